/*
 * After an unlock, adds the current episode to hasUnLockList and clears the locked flag of the
 * episode at localIndex. It then reports a play event and notifies onEpisodeLocked with
 * topDramaConfig.current.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.UserProfile

class OnVideoPlayUnlockCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val topDramaConfig: UserProfile.ConfigInfo.TopDramaConfig
) : (Int) -> Unit {

    override fun invoke(episodeIndex: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(topDramaConfig.current))
        val localIndex = dramaItem.localIndex
        // With no localIndex, or no episode at that index, no flag changes.
        if (localIndex != null) {
            dramaItem.getEpisode(localIndex.toInt())?.locked = false
        }
        DramaTracker.reportPlay(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onEpisodeLocked(topDramaConfig.current)
    }
}
