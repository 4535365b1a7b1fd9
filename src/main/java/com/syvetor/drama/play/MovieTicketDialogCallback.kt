/*
 * Fetches the user's statistics from DataCenter and passes them on to
 * MovieTicketStatisticsCallback, together with the ticket balance, keyword, dialog, activity,
 * episode and success callback, which continues the chain.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback

class MovieTicketDialogCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val keyword: String?,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : (AnimationDialog3) -> Unit {

    /**
     * Receives the success dialog but does not show it; the dialog only travels on through the
     * statistics request.
     */
    override fun invoke(successDialog: AnimationDialog3) {
        DataCenter.getInstance().requestUserStatisticalData(
            MovieTicketStatisticsCallback(
                movieTicketBalanceBean, keyword,
                successDialog, dramaActivity, episode, successRunnable
            )
        )
    }
}
