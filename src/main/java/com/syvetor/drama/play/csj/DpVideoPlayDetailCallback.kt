/*
 * Runs when an episode's detail arrives at playback start. It tells the fragment's callback that
 * the player is ready, records the play with DramaTracker and posts VideoStatusEvent(1). If an
 * episode is given, a locked one goes to onMovieTicketUsed and an unlocked one to onPlayCompleted.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.VideoStatusEvent

class DpVideoPlayDetailCallback(val `this$0`: CSJDramaPlayFragment, val `$dramaItem`: DramaItem) : Lambda<Unit>(1), Function1<DramaItem.Episode?, Unit> {
    override operator fun invoke(episode: DramaItem.Episode?) {
        run lambda@{
            `this$0`.dramaPlayCallBack?.onPlayerReady()
            DramaTracker.trackDramaPlay(`$dramaItem`, `this$0`.moduleName, `this$0`.moduleOrder, `this$0`.searchKeywords)
            EventBus.getDefault().post(VideoStatusEvent(1))
            // With hasVersionName the widget index moves for every episode, locked or not. In the
            // else branch only unlocked episodes move it.
            if (UserGroupTestManager.getInstance().hasVersionName()) {
                if (episode != null) {
                    `this$0`.gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex.toInt())
                    if (episode.locked) {
                        `this$0`.dramaPlayCallBack?.onMovieTicketUsed(episode)
                    } else {
                        `this$0`.dramaPlayCallBack?.onPlayCompleted()
                    }
                }
            } else if (episode != null) if (episode.locked) {
                `this$0`.dramaPlayCallBack?.onMovieTicketUsed(episode)
            } else {
                `this$0`.gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex.toInt())
                `this$0`.dramaPlayCallBack?.onPlayCompleted()
            }
        }
    }
}
