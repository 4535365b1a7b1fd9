/*
 * Callback that shows CPOnSPage over the held activity with the StatusLabels status label when the
 * given integer matches any one of six UserUtil user-type checks. A value matching none of them
 * leaves the page unshown.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil

import unnamed.StatusLabels
import unnamed.StringDecoder

internal class PreloadUnLockShowKPALambda3(private val activity: Activity) : Function1<Int, kotlin.Unit> {
    override fun invoke(t: Int) {
        val userUtil = UserUtil.instance
        // The checks are joined with short-circuit or, so evaluation stops at the first one that
        // returns true; their order does not change the outcome.
        if (userUtil.isUserType1102(t) || userUtil.isUserType1103(t) || userUtil.isUserType1107(
                t
            ) || userUtil.isUserType1106(t) || userUtil.isUserType1108(t) || userUtil.isUserType1104(
                t
            )
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val originalString = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val aggregatedData = StatusLabels
            val logMessage = originalString + aggregatedData.getStatusLabel()
            CPOnSPage.show(activity, aggregatedData.getStatusLabel())
        }
    }
}
