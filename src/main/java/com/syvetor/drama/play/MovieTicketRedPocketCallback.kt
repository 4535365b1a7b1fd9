package com.syvetor.drama.play

import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback
import unnamed.UserProfile

/** 是否新用户红包及提现引导分组已知后, 填充并展示领券成功弹窗 (MovieTicketUserStatisticsCallback) */
class MovieTicketRedPocketCallback(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val keyword: String?,
    private val successDialog: AnimationDialog3,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(show: Boolean, withdrawGuideTest: Int) {
        MovieTicketUserStatisticsCallback(
            userStatisticalData, withdrawGuideTest, movieTicketBalanceBean, keyword,
            successDialog, dramaActivity, episode, successRunnable
        ).invoke(show)
    }
}
