package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

/**
 * A locked episode is reached: with the profile fresh, a member gets it unlocked at once,
 * others get the unlock dialog (ad, ticket or membership).
 */
internal class ShowAdIfNeededAction(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {

    override fun invoke(refreshed: Boolean) {
        DataCenter.getInstance().isMemberUser { isMember ->
            if (isMember) {
                activity.dramaRewardArrived(episode, null)
            } else {
                activity.canNotUserMovieTicket(episode)
            }
        }
    }
}
