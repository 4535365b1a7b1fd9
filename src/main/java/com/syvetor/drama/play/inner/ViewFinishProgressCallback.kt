/*
 * Schedules a detail request for the item's gzZpDrama to fire when playback reaches the given
 * fraction of the video. Any request still pending from an earlier call is replaced.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadPoster

class ViewFinishProgressCallback(
    private val fragment: InnerDramaPlayFragment,
    private val playView: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : (Double) -> Unit {

    override fun invoke(progress: Double) {
        // Time left until playback reaches the given fraction of the video.
        fragment.currentViewFinishEpisode = (progress * playView.duration).toLong() - playView.currentPosition

        // Example: progress 0.9, duration 100000 and position 30000 give a delay of 60000 ms, so
        // delaySeconds is 60.
        fragment.currentViewFinishEpisode?.let { delayMs ->
            val delaySeconds = delayMs / 1000

            // Removing the old runnable first keeps only one request pending at a time.
            if (fragment.viewDramaFinishRunnable != null) {
                MainThreadPoster.removeCallbacks(fragment.viewDramaFinishRunnable)
            }

            fragment.viewDramaFinishRunnable = Runnable {
                // If gzZpDrama is null when the runnable fires, nothing is requested.
                dramaItem.gzZpDrama?.let { topDramaConfig ->
                    DataCenter.getInstance().requestDramaDetail(
                        dramaItem,
                        topDramaConfig.dramaId,
                        topDramaConfig.current,
                        2,
                        topDramaConfig.dramaName,
                        topDramaConfig.typeName,
                        3,
                        DramaDetailSuccessCallback(
                            dramaItem, topDramaConfig, fragment, delaySeconds
                        ),
                        NoOpStringCallback
                    )
                }
            }

            MainThreadPoster.postDelayed(fragment.viewDramaFinishRunnable, delayMs)
        }
    }
}
