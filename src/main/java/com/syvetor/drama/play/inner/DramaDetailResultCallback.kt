/*
 * Handles the result of a drama detail request for InnerDramaPlayFragment. It signals that the
 * player is ready, reports the detail view, and resumes the video when no episode came back. When
 * an episode is returned, it switches the play view and fires onMovieTicketUsed for a locked
 * episode or onPlayCompleted for an unlocked one.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTracker

class DramaDetailResultCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {

    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onPlayerReady()

        DramaTracker.reportDetail(
            dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords
        )

        if (episode == null) {
            fragment.resumeVideo()
        }

        // When hasVersionName is true, the view switches episode even for a locked one; otherwise
        // a locked episode only triggers onMovieTicketUsed and the view stays put.
        if (UserGroupTestManager.getInstance().hasVersionName()) {
            episode?.let {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.changeEpisode(it.episodeIndex.toInt())
                if (it.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(it)
                } else {
                    fragment.dramaPlayCallBack?.onPlayCompleted()
                }
            }
        } else {
            episode?.let {
                if (it.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(it)
                } else {
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.changeEpisode(it.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onPlayCompleted()
                }
            }
        }
    }
}
