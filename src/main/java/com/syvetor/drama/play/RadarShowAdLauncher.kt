package com.syvetor.drama.play

import unnamed.AdManager

/**
 * Shows loading and asks the presenter to load the radar red-packet ad,
 * handing the result to the given show function.
 */
class RadarShowAdLauncher(private val activity: DramaPlayActivity) : ((AdManager?) -> Unit) -> Unit {

    override fun invoke(redPacketAdReadyShowFunction: (AdManager?) -> Unit) {
        activity.showLoadingWithAni()
        val presenter = activity.presenter as DramaPlayPresenter
        val loadUnlockAdCallback = RadarAdReadyCallback(activity, redPacketAdReadyShowFunction)
        presenter.loadUnlockAd(loadUnlockAdCallback)
    }
}
