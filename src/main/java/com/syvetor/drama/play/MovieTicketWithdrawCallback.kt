/*
 * Handles whether to go to the withdraw page. On yes, it tracks a click, marks the activity so a
 * usable movie ticket leads to the withdraw page, and requests the ticket. On no, it acts like
 * MovieTicketGuideCallback, except that the click is tracked only on the request path and not when
 * the bean is locked.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

class MovieTicketWithdrawCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : (Boolean) -> Unit {

    override fun invoke(needToWithdrawPage: Boolean) {
        if (needToWithdrawPage) {
            DramaTracker.trackDramaClick(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Set before the request, so the flag is already true when requestUserMovieTicket
            // runs.
            dramaActivity.whenCanUserMovieTicketGotoWithdrawPage = true
            (dramaActivity.presenter as DramaPlayPresenter)
                .requestUserMovieTicket(episode, movieTicketBalanceBean)

        } else {
            if (dramaActivity.withdrawGuideTest8ShowGuide()) {
                // Ties the bean to this episode and keeps it as the activity's last locked bean;
                // no ticket is requested on this path.
                movieTicketBalanceBean.isLocked = true
                movieTicketBalanceBean.episode = episode
                dramaActivity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean

                dramaActivity.dramaBalanceView.updateBalance(null, null, null, movieTicketBalanceBean)
            } else {
                DramaTracker.trackDramaClick(
                    dramaActivity.dramaItem,
                    dramaActivity.moduleName,
                    dramaActivity.moduleOrder,
                    dramaActivity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Only source type 1 posts VideoStatusEvent(1) before the request.
                if (dramaActivity.dramaSourceType == 1) {
                    EventBus.getDefault().post(VideoStatusEvent(1))
                }
                (dramaActivity.presenter as DramaPlayPresenter)
                    .requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
}
