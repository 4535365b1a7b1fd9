/*
 * On success, runs a main-service task that shows the new-user red pocket loading view and stamps
 * the presenter's start time. It then requests the new-user inner screen ad and starts its timer.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager

import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class StartMainFlowTimerLambda(private val presenter: DramaMainPresenter, private val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(isSuc: Boolean, selectPosition: Int): Unit {
        if (isSuc) {
            ComponentManager.getInstance().getMainService().runTask {
                presenter.getNewUserView()?.showNewUserRedPocketLoadingView()
                // The time is stored before the ad request and the timer start.
                presenter.setStartTimeMillis(System.currentTimeMillis())
                presenter.callLoadAndShowNewUserInnerScreenAd(
                    activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), ShowAdResultCallback(presenter, activity), ShowAdFailCallback(presenter)
                )
                // The timer starts after the ad request. Its timeout callback gets the same
                // presenter and activity as the result callback.
                presenter.callStartNewUserInnerScreenAdTimer(ShowAdTimeoutCallback(presenter, activity))
            }
        }
    }
}
