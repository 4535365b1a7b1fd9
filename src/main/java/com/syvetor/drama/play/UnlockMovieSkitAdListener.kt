/*
 * Handles the events of a rewarded ad that unlocks a drama episode, reporting the outcome to the
 * caller and the presenter. A loaded ad reports true through the callback and an error reports
 * false. When the ad closes, the presenter is asked to grant a movie ticket, and which call it
 * uses depends on ticketText. When the ad shows, the next ad is preloaded, and a toast may appear
 * depending on the operate mode and the user's red pocket amount. The presenter's pageHost and
 * cancelToastRunnable are the state that all of these handlers share.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener3
import unnamed.AdManager
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.ToastUtil

/**
 * index and episode.episodeIndex are always passed together to the presenter or page host, so they
 * must describe the same episode of drama.
 */
class UnlockMovieSkitAdListener(
    val callback: (Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val index: Int,
    val episode: DramaItem.Episode,
    val adManager: AdManager,
    val ticketText: String,
    val drama: DramaItem
) : AdListener3() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        callback.invoke(true)
        // The callback fires before the operate mode lookup starts, so the caller learns of the
        // load whatever the mode handler does later.
        OperateModeUtil.getInstance().getOperateMode(WatchUnlockAdLoadedLambda(adManager, presenter))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // ticketText cannot be null, so only an empty string chooses the plain addMovieTicket
        // path.
        if (TextUtils.isEmpty(ticketText)) {
            presenter.addMovieTicket(drama, index, episode.episodeIndex)
        } else {
            // The ad id is read from adManager at close time and sent as a string, tagged with the
            // reward video source type; AdClosedHandler is handed over as the handler for this
            // request.
            presenter.addMovieTicket1102(
                drama,
                index,
                episode.episodeIndex,
                ticketText,
                adManager.getAdInfo().getAdId().toString(),
                AInfoAdSourceType.REWARD_VIDEO.type,
                AdClosedHandler
            )
        }
    }

    override fun onAdError(s: String?) {
        super.onAdError(s)
        // A false result tells the caller that no ad will be shown for this unlock.
        callback.invoke(false)
        val pageHost = presenter.pageHost()
        // If the page host is gone, the safe call skips the error report, but the callback above
        // has still run.
        pageHost?.addMovieTicketError(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            index,
            episode
        )
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // The next ad is preloaded before the toast logic runs, whatever the operate mode turns
        // out to be.
        presenter.preloadCurrentAd()
        // Each operate mode shows the toast only for its own user groups
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode == 5) {
                val redPocketAmount = DataCenter.getInstance().redPocketAmount
                if (UserUtil.isUserType2001(redPocketAmount) && presenter.pageHost() != null) {
                    val presenter = presenter
                    val cancelToastCallback = presenter.cancelToastRunnable
                    // Posting the cancel first clears any earlier toast before the new one is
                    // shown; the second post 3000 ms later ends this one.
                    MainThreadPoster.post({ cancelToastCallback.invoke() })
                    ToastUtil.show(
                        presenter.pageHost()?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val cancelToastCallback1 = presenter.cancelToastRunnable
                    MainThreadPoster.postDelayed({ cancelToastCallback1.invoke() }, 3000)
                }
            } else if (mode == 4) {
                val presenter = presenter
                val redPocketAmount = DataCenter.getInstance().redPocketAmount
                // For this mode, the user group check is done by the presenter's own static helper
                // instead of a single UserUtil predicate.
                if (DramaPlayPresenter.isRestrictedUserGroup(presenter, redPocketAmount)) {
                    if (presenter.pageHost() != null) {
                        val cancelToastCallback = presenter.cancelToastRunnable
                        MainThreadPoster.post({ cancelToastCallback.invoke() })
                        ToastUtil.show(
                            presenter.pageHost()?.activity,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        val cancelToastCallback1 = presenter.cancelToastRunnable
                        MainThreadPoster.postDelayed({ cancelToastCallback1.invoke() }, 3000)
                    }
                }
            } else if (mode == 1) {
                val redPocketAmount = DataCenter.getInstance().redPocketAmount
                val presenter = presenter
                // Any one of these six user type checks is enough, but a toast is shown only while
                // a page host exists.
                if ((UserUtil.isUserType1102(redPocketAmount) ||
                            UserUtil.isUserType1103(redPocketAmount) ||
                            UserUtil.isUserType1107(redPocketAmount) ||
                            UserUtil.isUserType1106(redPocketAmount) ||
                            UserUtil.isUserType1108(redPocketAmount) ||
                            UserUtil.isUserType1104(redPocketAmount)) && presenter.pageHost() != null
                ) {
                    val cancelToastCallback = presenter.cancelToastRunnable
                    MainThreadPoster.post({ cancelToastCallback.invoke() })
                    ToastUtil.show(
                        presenter.pageHost()?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val cancelToastCallback1 = presenter.cancelToastRunnable
                    MainThreadPoster.postDelayed({ cancelToastCallback1.invoke() }, 3000)
                }
            }
        }
    }
}
