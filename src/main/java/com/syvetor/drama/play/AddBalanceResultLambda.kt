/*
 * Shows the unlock dialog once a rebate request returns a balance. It builds a dialog-show
 * tracking record marked auto-play, with the ad's ecpm as extra text, and stores it on the
 * activity for the close handlers. It then reports the record and hands the balance to the dialog
 * before showing it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

internal class AddBalanceResultLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val ecpm: Double
) : (String) -> Unit {
    override fun invoke(balance: String) {
        val track50Data = DramaTracker.TrackData()
        val rewardForWatchAd: Double = ecpm
        val totalAddTicketTimes: Int? =
            DataCenter.getInstance().cachedDramaInfo?.userStatisticalData?.totalAddTicketTimes
        track50Data.dramaItem = activity.dramaItem
        track50Data.moduleName = activity.moduleName
        track50Data.moduleOrder = activity.moduleOrder
        track50Data.searchKeywords = activity.searchKeywords
        track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track50Data.extraText = rewardForWatchAd.toString()
        track50Data.isAutoPlay = true
        // Same rule as the ad-load path: a null ticket count counts as 1, so 0 gives 1 and null
        // gives 2.
        track50Data.sourceType = (totalAddTicketTimes ?: 1) + 1
        activity.lastUnlockDramaDialogShowTrack50Data = track50Data
        DramaTracker.trackDialogShow(track50Data)
        // The balance is set ahead of show, while the no-ad path clears it with an empty string.
        activity.unlockDramaDialog.setAddBalance(balance)
        if (activity.ksDramaPlayFragment != null || UserGroupTestManager.getInstance()
                .hasVersionName()
        ) {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                2
            )
        } else {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                1
            )
        }
    }
}
