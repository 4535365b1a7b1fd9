/*
 * Reacts to the second unlock dialog being closed. It posts playback status event 1 and resumes
 * red-packet scanning. The dialog's stored show record becomes a button event and is cleared, and
 * the episode is reported as not rewarded.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.VideoStatusEvent

internal class CloseDialogLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        EventBus.getDefault().post(VideoStatusEvent(1))
        activity.resumeScanRedPacked()
        val track50Data: DramaTracker.TrackData? =
            activity.lastUnlockDramaDialog2ShowTrack50Data
        if (track50Data != null) {
            val track51Data: DramaTracker.Track51Data = DramaTracker.Track51Data(track50Data)
            track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.track51Event(track51Data)
            // Cleared so a repeated close cannot report the same show twice.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
