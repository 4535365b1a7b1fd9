/*
 * Handles the withdraw-info result for guide types 4 and 5. A null result leads to the same
 * choices as MovieTicketCountCallback, plus a branch where withdrawGuideTest8ShowGuide marks the
 * bean as shown, locks it to the episode and stores it on the activity without requesting tickets.
 * A non-null result gives upLevelDramaDialog its guide callbacks and the info, then posts the
 * dialog runnable. After that, a matching source shows CPOnSPage; any other source updates the
 * balance and posts the runnable again, once at once and once after 800 ms.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.StatusLabels
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.VideoStatusEvent

class MovieTicketWithdrawInfoCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTicketLocation: IntArray,
    private val ivRedPocketLocation: IntArray,
) : (UserProfile.WithdrawInfo?) -> Unit {

    override fun invoke(p1: UserProfile.WithdrawInfo?) {
        val withdrawInfo = p1
        // A null result reuses the source check from the count callback, with the extra guide
        // branch on the balance side.
        if (withdrawInfo == null) {
            if (movieTicketBalanceBean.source == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.isWithdrawGuideTest3CurrentEpisode = episode
                activity.presenter.showAdWithFiveSecondDelay(
                    activity,
                    MovieTicketShowLoadingCallback(
                        activity,
                        episode,
                        movieTicketBalanceBean
                    )
                )
            } else {

                // When the guide is shown, guideShown, lockedEpisode and the activity's
                // lastLockMovieTicketBalanceBean are set together; requestUserMovieTicket is not
                // called on this path.
                if (activity.withdrawGuideTest8ShowGuide()) {
                    movieTicketBalanceBean.guideShown = true
                    movieTicketBalanceBean.lockedEpisode = episode
                    activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                    activity.dramaBalanceView.updateBalance(
                        activity.flAni,
                        ivMoveTicketLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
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
                    activity.presenter.requestUserMovieTicket(
                        episode, movieTicketBalanceBean
                    )
                }
            }
        } else {

            activity.upLevelDramaDialog.setCloseRunnable(
                MovieTicketGuideCallback(
                    activity,
                    movieTicketBalanceBean,
                    episode
                )
            )

            activity.upLevelDramaDialog.setISeeRunnable(
                MovieTicketGuideCallback(
                    activity,
                    movieTicketBalanceBean,
                    episode
                )
            )

            // The dialog is given the info before its runnable is first posted.
            activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)

            MainThreadPoster.post(
                activity.upLevelDramaDialogRunnable
            )

            if (movieTicketBalanceBean.source == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // This MovieTicketGuideCallback is built with only the activity, unlike the
                // three-argument ones given to the dialog.
                CPOnSPage.show(
                    activity,
                    StatusLabels.statusLabel,
                    MovieTicketGuideCallback(
                        activity
                    )
                )
            } else {
                activity.dramaBalanceView.updateBalance(
                    activity.flAni,
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )

                // On this branch upLevelDramaDialogRunnable is posted three times in total: once
                // above, once here and once after 800 ms.
                MainThreadPoster.post(
                    activity.upLevelDramaDialogRunnable
                )

                MainThreadPoster.postDelayed(
                    activity.upLevelDramaDialogRunnable, 800
                )
            }
        }
    }

}
