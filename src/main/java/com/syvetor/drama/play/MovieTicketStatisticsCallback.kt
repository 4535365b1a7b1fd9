/*
 * Second step of the chain. It builds a MovieTicketRedPocketCallback carrying the user's
 * statistics and every value this callback was built with, then hands it to
 * UserUtil.needShowNewUserRedPocket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback
import unnamed.UserProfile

class MovieTicketStatisticsCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val keyword: String?,
    private val successDialog: AnimationDialog3,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : (UserProfile.UserStatistics) -> Unit {

    /**
     * Nothing is acted on here; the statistics are only captured for the next callback.
     */
    override fun invoke(userStatisticalData: UserProfile.UserStatistics) {
        UserUtil.needShowNewUserRedPocket(
            MovieTicketRedPocketCallback(
                userStatisticalData, movieTicketBalanceBean, keyword,
                successDialog, dramaActivity, episode, successRunnable
            )
        )
    }
}
