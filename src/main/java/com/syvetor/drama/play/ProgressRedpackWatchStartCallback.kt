/*
 * Starts a progress red packet ad: it shows the loading animation, then asks the presenter to
 * watch the ad for this packet's id. It passes a loading callback and a
 * ProgressRedpackWatchVideoCallback that wraps the caller's startWatchVideo, so the caller's
 * function runs only once a URL arrives.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean

class ProgressRedpackWatchStartCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) : ((String?) -> Unit) -> Unit {
    override fun invoke(startWatchVideo: (String?) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.redpackId.toInt(), -2,
            ProgressRedpackLoadingCallback(
                activity
            ), ProgressRedpackWatchVideoCallback(
                activity, startWatchVideo
            )
        )
    }

}
