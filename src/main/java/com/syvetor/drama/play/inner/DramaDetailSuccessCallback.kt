package com.syvetor.drama.play.inner

import unnamed.AwardResult
import unnamed.DramaItem
import unnamed.UserProfile

/**
 * The server has counted the episode of the own drama as watched: the episode is marked finished, and an
 * award for it reaches the play page.
 */
class DramaDetailSuccessCallback(
    private val dramaItem: DramaItem,
    private val topDramaConfig: UserProfile.ConfigInfo.TopDramaConfig,
    private val fragment: InnerDramaPlayFragment,
    private val watchedSeconds: Long
) : (AwardResult?) -> Unit {

    override fun invoke(award: AwardResult?) {
        dramaItem.getEpisode(topDramaConfig.current)?.finished = true
        dramaItem.finishedNum = dramaItem.countFinishedEpisodes()
        dramaItem.finishedMaxNum = dramaItem.getMaxFinishedEpisodeIndex()
        if (award != null) {
            fragment.dramaPlayCallBack?.onRewardReceived()
        }
    }
}
