/*
 * Schedules a view-finish report when a playback fraction arrives. The delay is the remaining
 * watch time in milliseconds. Any report still pending from an earlier call is cancelled first, so
 * this path leaves at most one report queued on the fragment.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.MainThreadPoster

class DpVideoPlayFinishCallback(val `this$0`: CSJDramaPlayFragment, val `$videoDuration`: Int, val `$dramaItem`: DramaItem, val `$current`: Int) : Lambda<Unit>(1), Function1<Double, Unit> {
    override operator fun invoke(percent: Double) {
        run lambda@{
            // Example: 0.5 of a 60-second video gives 30000 ms, and subtracting a
            // cumulativeViewsMiss of 5000 leaves 25000 ms.
            `this$0`.currentViewFinishEpisode = (percent * `$videoDuration` * 1000).toLong() - `this$0`.cumulativeViewsMiss
            var viewFinishEpisode = `this$0`.currentViewFinishEpisode!!
            // Whole seconds of that delay, 25 in the example, handed to the result callback.
            val viewFinishMovies = viewFinishEpisode / 1000
            if (`this$0`.viewDramaFinishRunnable != null) MainThreadPoster.removeCallbacks(`this$0`.viewDramaFinishRunnable)
            val currentViewFinishEpisodeDuration = `this$0`.currentViewFinishEpisode ?: return@lambda
            // Replace any pending report with one that runs after currentViewFinishEpisode milliseconds
            `this$0`.viewDramaFinishRunnable = Runnable {
                // No report is sent when the item has no gzdpDrama.
                `$dramaItem`.gzdpDrama?.also { gzdpDrama ->
                    DataCenter.getInstance().reportViewFinish(`$dramaItem`, gzdpDrama.dramaId.toString(), `$current`, 2, gzdpDrama.title, gzdpDrama.type, 1, DpVideoPlayResultCallback(`$dramaItem`, `$current`, `this$0`, viewFinishMovies), DpVideoPlayEmptyStringCallback.INSTANCE)
                }
            }
            MainThreadPoster.postDelayed(`this$0`.viewDramaFinishRunnable, currentViewFinishEpisodeDuration)
        }
    }
}
