/*
 * Callback that shows CPOnSPage over the held activity with the StatusLabels status label. It does
 * so only when the presenter's isRestrictedUserGroup check accepts the given integer; otherwise it
 * returns with no effect.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.a.style.CPOnSPage

import unnamed.StatusLabels
import unnamed.StringDecoder

internal class PreloadUnLockShowKPALambda1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : Function1<Int, kotlin.Unit> {
    override fun invoke(t: Int) {
        // The presenter is passed explicitly to the static check together with t.
        if (DramaPlayPresenter.isRestrictedUserGroup(presenter, t)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val originalString = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val aggregatedData = StatusLabels
            val logMessage = originalString + aggregatedData.getStatusLabel()
            CPOnSPage.show(activity, aggregatedData.getStatusLabel())
        }
    }
}
