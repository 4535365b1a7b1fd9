package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

/**
 * Back from the purchase page with the profile fresh: a member gets the locked episode unlocked,
 * else the episode stays locked.
 */
internal class InnerBuyDoneRefreshCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {

    override fun invoke(refreshed: Boolean) {
        DataCenter.getInstance().isMemberUser { isMember ->
            if (isMember) {
                activity.dramaRewardArrived(unLockEpisode, null)
            } else {
                activity.dramaRewardArrivedFail(unLockEpisode)
            }
        }
    }
}
