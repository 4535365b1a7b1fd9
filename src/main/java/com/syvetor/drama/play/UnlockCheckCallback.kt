/*
 * Chooses how an episode is unlocked once the member's FastAdConfig, possibly null, arrives. When
 * checkWatchVideo returns false, it shows loading, records the episode on the activity and has the
 * presenter show an ad whose events go to UnlockAdCallback, which is given addBalanceHalf as its
 * balance. Otherwise it sends the user to a rewarded-video unlock and passes addBalance only in
 * the variant for four user types.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfile.FastAdConfig
import unnamed.StringDecoder

class UnlockCheckCallback( val addBalance: String,
    val activity: DramaPlayActivity,
                          val unlockEpisode: DramaItem.Episode,
    val addBalanceHalf: String) : (FastAdConfig?) -> Unit {
    override fun invoke(memberLevel: FastAdConfig?) {
        val shouldWatchVideo = CanNotUserMovieTicketAction.checkWatchVideo(memberLevel)
        if (!shouldWatchVideo) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // 记录当前要解锁的剧集
            activity.isWithdrawGuideTest3CurrentEpisode = unlockEpisode
            (activity.presenter as DramaPlayPresenter).showUnLockShowKPA6(
            activity,
            UnlockAdCallback(activity, unlockEpisode, addBalanceHalf)
)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            
            // 检查用户类型，根据不同类型选择不同的激励视频方法
            val redPocketAmount = DataCenter.getInstance().redPocketAmount
            // These are the same four user-type checks as in UnlockAdCallback.onAdClosed, so both
            // paths split users alike.
            if (UserUtil.isUserType1103(redPocketAmount) ||
                UserUtil.isUserType1107(redPocketAmount) ||
                UserUtil.isUserType1106(redPocketAmount)||
                UserUtil.isUserType1108(redPocketAmount)){
                CanNotUserMovieTicketAction.watchVideoUnlock1102(activity, unlockEpisode, addBalance)
            } else {
                CanNotUserMovieTicketAction.watchVideoUnlock(activity, unlockEpisode)
            }
        }
    }
}
