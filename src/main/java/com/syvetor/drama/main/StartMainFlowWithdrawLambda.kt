/*
 * On success, either shows CPOnSPage and then runs the new-user drama flow, or refreshes the
 * presenter's tabs. Which path runs depends on UserUtil.isUserType1106 for the withdraw guide test
 * value.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil

import unnamed.StatusLabels
import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class StartMainFlowWithdrawLambda(private val withdrawGuideTest: Int, private val activity: Activity, private val presenter: DramaMainPresenter) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(isSuc: Boolean, index: Int): Unit {
        if (isSuc) {
            if (UserUtil.isUserType1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val url = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + StatusLabels.groupLabel
                CPOnSPage.show(activity, StatusLabels.groupLabel)
                // StartMainFlowDramaLambda receives the isNewUser result and opens the first drama
                // only when that result is true.
                UserUtil.isNewUser(StartMainFlowDramaLambda(activity))
            } else {
                presenter.refreshTabs()
            }
        }
    }
}
