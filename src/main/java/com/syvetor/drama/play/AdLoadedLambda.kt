/*
 * Handles the result of an ad load for a locked episode. The loading indicator is hidden first. A
 * null manager or a null source id goes straight to the unlock dialog with an empty balance. A
 * loaded ad's ecpm is sent to DataCenter.dealShowRebate, and AddBalanceResultLambda then shows the
 * same dialog. Each path stores its show-tracking record on the activity, where the close handlers
 * read it later.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdManager
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

internal class AdLoadedLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (AdManager?) -> Unit {
    override fun invoke(adManager: AdManager?) {
        activity.hideLoading()
        if (adManager == null || adManager.adInfo.sourceId == null) {
            val track50Data = DramaTracker.TrackData()
            val totalAddTicketTimes: Int? =
                DataCenter.getInstance().cachedDramaInfo?.userStatisticalData?.totalAddTicketTimes
            track50Data.dramaItem = activity.dramaItem
            track50Data.moduleName = activity.moduleName
            track50Data.moduleOrder = activity.moduleOrder
            track50Data.searchKeywords = activity.searchKeywords
            track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            track50Data.extraText = ""
            track50Data.isAutoPlay = false
            // A null ticket count is taken as 1 before adding 1, so null gives 2, 0 gives 1 and 3
            // gives 4.
            track50Data.sourceType = (totalAddTicketTimes ?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = track50Data
            DramaTracker.trackDialogShow(track50Data)
            activity.unlockDramaDialog.setAddBalance("")
            // Mode 2 is used when activity.ksDramaPlayFragment is set or the test manager reports
            // a version name, and mode 1 otherwise.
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
            return
        }
        // The rebate amount passed on is the ecpm run through DecimalUtils.divideDouble with
        // 1000.0, as a string. The raw ecpm goes to the callback for tracking.
        val rewardForWatchAd: Double = adManager.adInfo.ecpm
        DataCenter.getInstance().dealShowRebate(
            DecimalUtils.divideDouble(rewardForWatchAd, 1000.0).toString(),
            AddBalanceResultLambda(
                activity,
                unLockEpisode,
                rewardForWatchAd
            )
        )
    }
}
