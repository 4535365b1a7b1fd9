/*
 * When its Boolean is true, starts the new-user inner-screen ad flow on the main service; it
 * ignores the Int.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class StartMainFlowCallback5(private val presenter: DramaMainPresenter, private val activity: Activity) :
    TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            ComponentManager.getInstance().mainService.execute {
                presenter.newUserView?.showNewUserRedPocketLoadingView2()
                // Stored on the presenter just before the ad load starts, as the start time of
                // this flow.
                presenter.startTimeMillis = System.currentTimeMillis()
                presenter.callLoadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ShowAdResultCallback(presenter, activity),
                    ShowAdFailCallback(presenter)
                )
                // The load and the timer start together. The presenter then drives the follow-up
                // through whichever of ShowAdResultCallback, ShowAdFailCallback or
                // ShowAdTimeoutCallback it invokes.
                presenter.callStartNewUserInnerScreenAdTimer(ShowAdTimeoutCallback(presenter, activity))
            }
        }
    }
}
