/*
 * Handles the video URL result of the red envelope ad request. With no URL it shows a loading
 * message that hides itself after one second. With a URL it hides loading, passes the URL to
 * startWatchVideo and tracks a play with the URL as content. Either way it then posts
 * VideoStatusEvent(0).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

class ProgressRedpackWatchVideoCallback(
    private val activity: DramaPlayActivity, private val startWatchVideo: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(content: String?) {
        val url = content
        if (url == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Pending callbacks are cleared first, so repeated null results keep only the latest
            // one-second hide instead of stacking several.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            }, 1000)
        } else {
            activity.hideLoading()
            // 开始观看视频
            startWatchVideo.invoke(url)
            DramaTracker.trackPlay(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                url,
            )
        }
        // Posted on both branches; on the URL branch it comes after startWatchVideo and the play
        // tracking.
        EventBus.getDefault().post(VideoStatusEvent(0))
    }

}
