/*
 * Routes a guide-type integer to one of three outcomes for a movie ticket balance. Types 4 and 5
 * ask DataCenter for withdraw info and leave the rest to MovieTicketWithdrawInfoCallback. Other
 * types either start a loading state with a delayed ad, or animate the balance view and request
 * the user's movie tickets. Every step reads or writes state on the DramaPlayActivity passed in,
 * including its presenter, balance view and current episode fields.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

/**
 * Used as a plain function value that takes the guide type; the two IntArray locations are passed
 * unchanged to updateBalance as the animation's start and end points.
 */
class MovieTicketCountCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTicketLocation: IntArray,
    private val ivRedPocketLocation: IntArray,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        val guideType = p1
        // 类型4、5先查询提现信息再处理
        if (guideType == 4 || guideType == 5) {
            // For these types nothing else happens here; the work continues only when DataCenter
            // invokes the withdraw-info callback.
            DataCenter.getInstance().findCurrentMaxWithdraw(
                movieTicketBalanceBean,
                MovieTicketWithdrawInfoCallback(
                    movieTicketBalanceBean,
                    activity,
                    episode,
                    ivMoveTicketLocation,
                    ivRedPocketLocation
                )
            )
        } else {
            // The value from getRedPocketAmount is treated as a user type name by the two UserUtil
            // checks.
            val userTypeName = DataCenter.getInstance().getRedPocketAmount()
            if (UserUtil.isUserType1102(userTypeName) || UserUtil.isUserType1104(userTypeName)) {
                // The source is checked only for these two user types; any other user always takes
                // the balance path below.
                if (movieTicketBalanceBean.source == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The episode is stored on the activity before the ad is requested, so it is
                    // already set when the loading callback runs.
                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                    activity.presenter.showAdWithFiveSecondDelay(
                        activity,
                        MovieTicketCountLoadingCallback(
                            activity,
                            episode,
                            movieTicketBalanceBean
                        )
                    )
                } else {
                    activity.dramaBalanceView.updateBalance(
                        activity.flAni,
                        ivMoveTicketLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    // A dramaSourceType of 1 also posts VideoStatusEvent(1), between the balance
                    // update and the ticket request.
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(VideoStatusEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(
                        episode, movieTicketBalanceBean
                    )
                }
            } else {
                activity.dramaBalanceView.updateBalance(
                    activity.flAni,
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(VideoStatusEvent(1))
                }
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }

}
