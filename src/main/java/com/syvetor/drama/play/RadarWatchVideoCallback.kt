package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

/**
 * Called with the result of the radar red-packet watch-video request:
 * - If an ad unit id is returned: dismiss loading and forward it to startWatchVideoFunctionIt
 * - Otherwise: show loading and hide it after 1 s
 * Always posts VideoStatusEvent(0).
 */
class RadarWatchVideoCallback(
    private val activity: DramaPlayActivity,
    private val startWatchVideoFunctionIt: (String) -> Unit
) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        if (p1 == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            val handler = activity.loadingV2DialogNoADHandler
            handler.postDelayed(Runnable {
                activity.hideLoading()
            }, 1000L)
        } else {
            activity.hideLoading()
            startWatchVideoFunctionIt.invoke(p1)
        }
        EventBus.getDefault().post(VideoStatusEvent(0))
    }
}
