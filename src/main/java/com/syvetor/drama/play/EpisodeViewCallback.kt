/*
 * Takes a flag and a user type and decides which reward or purchase flow to start for the given
 * episode; a false flag ends it at once. Type 1106 users get a new-user award, and eligible type
 * 15 users an UnlockAwardObserver, once fresh statistics show enough viewed episodes. Other
 * eligible users get a BuyEpisodeObserver, and ineligible users an immediate award.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.ValueFetcher

/**
 * 剧集页面回调
 * 功能：监听奖励信息
 */
internal class EpisodeViewCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (!p1) return
        val userType: Int = p2

        if (UserUtil.isUserType1106(userType)) {
            DataCenter.getInstance().requestUserStatisticalData { statisticalDataBean ->
                if (episodeIndex >1 )  {
                    val drama = DataCenter.getInstance().getCachedDramaInfo()
                    if (drama != null) {
                        val remainingEpisodes: Int = statisticalDataBean.totalViewEpisode
                        if (remainingEpisodes >= drama.firstUnlockAwardEpisodeNo) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            activity.presenter.receiveAwardNewUser()
                        }
                    }
                }
            }

        } else {
            // Captured once here, so the observers below get this item even if activity.dramaItem
            // is reassigned before the statistics callback runs.
            val drama: DramaItem? = activity.dramaItem
            if (drama != null) {
                val mActivity: DramaPlayActivity = activity
                val viewEpisodeNo: Int = episodeIndex
                if (ValueFetcher.instance.isUserEligible(userType)) {
                    if (UserUtil.isUserType15(userType)) {
                        DataCenter.getInstance().requestUserStatisticalData { statisticalDataBean ->
                            if (episodeIndex >1) {
                                val cachedDrama = DataCenter.getInstance().getCachedDramaInfo()
                                if (cachedDrama != null) {
                                    val remainingEpisodes = statisticalDataBean.totalViewEpisode
                                    if (remainingEpisodes >= cachedDrama.firstUnlockAwardEpisodeNo) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ValueFetcher.instance.observe(
                                            UnlockAwardObserver(mActivity, drama,episodeIndex)
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        ValueFetcher.instance.observe(
                            BuyEpisodeObserver(mActivity, drama, viewEpisodeNo)
                        )
                    }
                } else {
                    // The red pocket flag is cleared before the award request for ineligible
                    // users.
                    UserUtil.setRedPocketShown(false)
                    activity.presenter.receiveAward(drama, viewEpisodeNo)
                }
            }
        }
    }
}
