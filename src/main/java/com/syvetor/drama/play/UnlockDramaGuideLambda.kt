/*
 * Builds the handlers for the unlock-episode guide dialogs once ad eCPM values arrive as two
 * numbers. It sends a show track and copies the eCPM values, or the balance strings for two user
 * types, into both unlock dialogs. It then attaches shared double, open and close runnables to
 * each dialog and asks DataCenter for the fast ad config. The companion's watchKPUnlock shows
 * loading and requests a movie ticket through the presenter, picking the call by user type and
 * eCPM.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.AppStatusStore
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class UnlockDramaGuideLambda(
    private val activity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode
) : TwoArgCallback<Any?, Any?, Any?> {
    /**
     * Adapts the generic two-argument callback to the typed overload; a null or non-numeric
     * argument makes the cast throw before any dialog is touched.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        invoke((first as Number).toDouble(), (second as Number).toDouble())
        return Unit
    }

    fun invoke(kpEcpm: Double, jlEcpm: Double) {
        val trackData = DramaTracker.TrackData()

        val totalTicketAdCount = DataCenter.getInstance().cachedDramaInfo?.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = activity.dramaItem
        trackData.moduleName = activity.moduleName
        trackData.moduleOrder = activity.moduleOrder
        trackData.searchKeywords = activity.searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.extraText = ""
        trackData.isAutoPlay = false
        // A missing count counts as 1, so null gives 2 and a count of 3 gives 4.
        trackData.sourceType = (totalTicketAdCount ?: 1) + 1
        // Kept on the activity so the double action can send its click track from this show track
        // and then clear it.
        activity.lastUnlockDramaDialog2ShowTrack50Data = trackData

        DramaTracker.sendTrackData(trackData)
        activity.unlockDramaDialog2.kpEcpm = kpEcpm
        activity.unlockDramaDialog2.jlEcpm = jlEcpm

        activity.unlockDramaDialog3.kpEcpm = kpEcpm
        activity.unlockDramaDialog3.jlEcpm = jlEcpm
        // Read once here and captured by the open action; the double action reads the user type
        // again when it runs.
        val userType = DataCenter.getInstance().getUserType()
        val balance = addBalance
        if (balance != null) {
            val balanceHalf = addBalanceHalf
            if (UserUtil.instance.isUserType1102(userType)) {
                activity.unlockDramaDialog2.addBalance = balance
                activity.unlockDramaDialog2.addBalanceHalf = balanceHalf
                if (balanceHalf != null) {
                    activity.unlockDramaDialog2.kpEcpm = balanceHalf.toDouble()
                }
                activity.unlockDramaDialog2.jlEcpm = balance.toDouble()
            } else if (UserUtil.instance.isUserType1104(userType)) {
                activity.unlockDramaDialog3.addBalance = balance
                activity.unlockDramaDialog3.addBalanceHalf = balanceHalf
                if (balanceHalf != null) {
                    activity.unlockDramaDialog3.kpEcpm = balanceHalf.toDouble()
                }
                activity.unlockDramaDialog3.jlEcpm = balance.toDouble()
            }
        }

        // Dialog 3 swaps the roles of the double and open buttons relative to dialog 2.
        val doubleRunnable = Runnable {

            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaTracker.Track51Data(it)
                track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.sendTrack51(track51Data)
                // Clearing it means a second click sends no further track until a new show track
                // is stored.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }

            val currentUserType = DataCenter.getInstance().getUserType()
            if (!UserUtil.instance.isUserType1102(currentUserType) && !UserUtil.instance.isUserType1104(
                    currentUserType
                )
            ) {
                CanNotUserMovieTicketAction.watchVideoUnlock(activity, unLockEpisode)
            } else {
                CanNotUserMovieTicketAction.watchVideoUnlock1102(
                    activity, unLockEpisode, addBalance
                )
            }
        }
        activity.unlockDramaDialog2.doubleRunnable = doubleRunnable
        activity.unlockDramaDialog3.openRunnable = doubleRunnable

        // The same flag instance goes to both fast-ad-config callbacks, so a change made by one is
        // visible to the other.
        val ref = Ref.BooleanRef()
        val openRunnable = Runnable {
            DataCenter.getInstance().getFastAdConfig(
                WatchUnlockRunnableCallback(ref, activity, userType, addBalance, unLockEpisode, kpEcpm, addBalanceHalf)
            )
        }
        activity.unlockDramaDialog2.openRunnable = openRunnable
        activity.unlockDramaDialog3.doubleRunnable = openRunnable

        val closeRunnable = Runnable {

            // For the first episode, a missing count is treated as 0 here, unlike the show track.
            // That leads to the splash unlock, while any earlier count only leaves the screen.
            if (unLockEpisode.episodeIndex != 1) {
                DataCenter.getInstance().requestUserStatisticalData(CloseDialogLambda(activity, unLockEpisode))
            } else {
                val totalTicketAdCount =
                    DataCenter.getInstance().cachedDramaInfo?.userStatisticalData?.totalAddTicketTimes
                        ?: 0
                if (totalTicketAdCount == 0) {
                    watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                } else {
                    activity.onBackPressed()
                }
            }
        }
        activity.unlockDramaDialog2.closeRunnable = closeRunnable
        activity.unlockDramaDialog3.closeRunnable = closeRunnable

        // Issued after all three runnables are attached to both dialogs.
        DataCenter.getInstance().getFastAdConfig(
            GuideTestUnlockLambda(ref, activity, unLockEpisode)
        )
    }

    /**
     * The method takes the activity as a parameter, so it can run without an instance of this
     * callback.
     */
    companion object {
        /**
         * The close action passes addBalanceHalf as balance, and that value is used only on the
         * quota path.
         */
        fun watchKPUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            episode: DramaItem.Episode,
            balance: String?
        ) {
            // Without a drama item it returns before showing loading, so no request is made.
            val it = activity.dramaItem ?: return
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val leading = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val trailing = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adSourceType = AInfoAdSourceType.SPLASH
            val ecpmInfo = leading + kpEcpm + trailing + adSourceType + ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStatusStore.refresh()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val watchVideoBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatusStore.incrementCounter()
            // Loading is shown before any request, and every branch hands the activity to a
            // callback.
            activity.showLoading("")
            val userType = DataCenter.getInstance().getUserType()
            if (!UserUtil.instance.isUserType1102(userType) && !UserUtil.instance.isUserType1104(
                    userType
                )
            ) {
                // A positive eCPM adds the ticket directly. Zero or a negative value first asks
                // DataCenter for the minimum eCPM.
                if (kpEcpm > 0.0) {
                    activity.presenter.addMovieTicketWithCallbacks(
                        it,
                        it.totalCount,
                        episode.episodeIndex!!,
                        kpEcpm.toString(),
                        adSourceType.type,
                        MovieTicketLoadingCallback(activity)
                    )
                } else {
                    DataCenter.getInstance()
                        .requestMinEcpm(WatchKpUnlockMinEcpmCallback(activity, it, episode))
                }
            } else {
                // The listed user types always take the quota call, whatever kpEcpm is. A null
                // episode index throws here and on the direct path.
                activity.presenter.addMovieTicketWithQuota(
                    it,
                    it.totalCount,
                    episode.episodeIndex!!,
                    balance,
                    kpEcpm.toString(),
                    adSourceType.type,
                    MovieTicketLoadingCallback(activity)
                )
            }
        }
    }
}
