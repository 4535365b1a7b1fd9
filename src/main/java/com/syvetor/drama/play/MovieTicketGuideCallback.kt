/*
 * Reacts to the user's choice in the movie ticket guide. It records a click, then either locks the
 * balance bean to the current episode and refreshes the balance view, or asks the presenter for a
 * user movie ticket for the episode. Which path runs depends only on withdrawGuideTest8ShowGuide
 * on the activity.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

class MovieTicketGuideCallback(
    private val dramaActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {

    override fun invoke(withdrawPageOpened: Boolean) {
        // The click is tracked before the branch, so it is recorded on both paths.
        DramaTracker.trackDramaClick(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (dramaActivity.withdrawGuideTest8ShowGuide()) {
            // Locking stores the episode on the bean and keeps the bean as
            // lastLockMovieTicketBalanceBean; the view then redraws from it with no animation
            // frame.
            movieTicketBalanceBean.isLocked = true
            movieTicketBalanceBean.episode = episode
            dramaActivity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            dramaActivity.dramaBalanceView.updateBalance(null, null, null, movieTicketBalanceBean)
        } else {
            // For source type 1, a VideoStatusEvent(1) is posted before the request. The presenter
            // must be a DramaPlayPresenter, or the cast throws ClassCastException.
            if (dramaActivity.dramaSourceType == 1) {
                EventBus.getDefault().post(VideoStatusEvent(1))
            }
            (dramaActivity.presenter as DramaPlayPresenter)
                .requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
