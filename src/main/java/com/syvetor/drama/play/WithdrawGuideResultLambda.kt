/*
 * Closes out the first unlock dialog once the withdraw-guide group is known. Users in the test
 * group with zero added tickets also get a popup-click report. The same steps as the second
 * dialog's close handler then run against the first dialog's stored record.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.VideoStatusEvent

internal class WithdrawGuideResultLambda(
    private val userStatistics: UserProfile.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isTestGroup: Boolean) {
        // A user outside the test group, or with one or more added tickets, skips the popup
        // report.
        if (isTestGroup && userStatistics.totalAddTicketTimes == 0) {
            SensorsEventReporter.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(VideoStatusEvent(1))
        activity.resumeScanRedPacked()
        val track50Data: DramaTracker.TrackData? =
            activity.lastUnlockDramaDialogShowTrack50Data
        if (track50Data != null) {
            val track51Data = DramaTracker.Track51Data(track50Data)
            track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.track51Event(track51Data)
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
