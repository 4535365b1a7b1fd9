package com.syvetor.drama.play.csj

import unnamed.AwardResult
import unnamed.DramaItem

/**
 * The server has counted the CSJ episode as watched: the episode is marked finished on the drama, and an
 * award for it reaches the play page.
 */
class DpVideoPlayResultCallback(
    private val dramaItem: DramaItem,
    private val current: Int,
    private val fragment: CSJDramaPlayFragment,
    private val watchedSeconds: Long
) : (AwardResult?) -> Unit {

    override fun invoke(award: AwardResult?) {
        dramaItem.getEpisode(current)?.finished = true
        dramaItem.finishedNum = dramaItem.countFinishedEpisodes()
        dramaItem.finishedMaxNum = dramaItem.getMaxFinishedEpisodeIndex()
        if (award != null) {
            fragment.dramaPlayCallBack?.onRewardReceived()
        }
    }
}
