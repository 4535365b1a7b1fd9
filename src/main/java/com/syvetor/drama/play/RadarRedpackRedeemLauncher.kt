/*
 * Starts a radar red-packet reward by showing the loading animation, then passing the red-packet
 * id, the reward amount and two result callbacks to the presenter.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpackBean
import unnamed.TwoArgCallback

/**
 * Shows loading and hands the radar red-packet reward request to the presenter.
 */
class RadarRedpackRedeemLauncher(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : TwoArgCallback<Int, (String) -> Unit, Unit> {

    override fun invoke(rewardAmount: Int, startWatchVideoFunctionIt: (String) -> Unit) {
        activity.showLoadingWithAni()
        val presenter = activity.presenter as DramaPlayPresenter
        // RadarWatchVideoCallback later hides this loading, either at once or after 1 s when no ad
        // unit id comes back.
        presenter.watchRedEnvelopeAd(
            radarRedpackBean.redpackId.toInt(),
            rewardAmount,
            RadarRedpackRedeemLoadingCallback(activity),
            RadarWatchVideoCallback(activity, startWatchVideoFunctionIt)
        )
    }
}
