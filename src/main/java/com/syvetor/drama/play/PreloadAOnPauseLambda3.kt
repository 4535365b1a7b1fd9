/*
 * Callback that takes an integer and, when UserUtil classifies it as user type 2001, shows
 * CPOnSPage over the held activity with the level label from StatusLabels. Any other value does
 * nothing.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil

import unnamed.StatusLabels
import unnamed.StringDecoder

internal class PreloadAOnPauseLambda3(private val activity: Activity) : Function1<Int, kotlin.Unit> {
    override fun invoke(t: Int) {
        // Only the 2001 check gates the page, and the label shown is the level label rather than
        // the status label.
        if (UserUtil.instance.isUserType2001(t)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val originalString = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val aggregatedData = StatusLabels
            val logMessage = originalString + aggregatedData.getLevelLabel()
            CPOnSPage.show(activity, aggregatedData.getLevelLabel())
        }
    }
}
