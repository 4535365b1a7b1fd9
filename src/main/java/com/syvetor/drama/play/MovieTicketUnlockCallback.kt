package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Unlocks an episode with a movie ticket.
 * a) If unlocked and no ticket was added before (totalAddTicketTimes == 0), reports an event.
 * b) If an unlock dialog track is pending, sends the button track and clears it.
 * c) Then shows loading and asks the presenter to unlock the episode.
 */
class MovieTicketUnlockCallback(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {

    override fun invoke(unlocked: Boolean) {
        if (unlocked && userStatisticalData.totalAddTicketTimes == 0) {
            SensorsEventReporter.report(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }

        // Flush the pending track of a previously shown unlock dialog, if any
        val lastUnlockDramaDialogShowTrack50Data = activity.lastUnlockDramaDialogShowTrack50Data
        if (lastUnlockDramaDialogShowTrack50Data != null) {
            val track51Data = DramaTracker.Track51Data(lastUnlockDramaDialogShowTrack50Data)
            track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.trackDialogButton(track51Data)
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }

        val data = activity.dramaItem
        if (data != null) {
            activity.showLoadingWithAni()
            val presenter = activity.presenter as DramaPlayPresenter
            val totalCount = data.totalCount
            val loadingCallback = MovieTicketLoadingCallback(activity)
            presenter.watchUnlockMovieSkitAdNoTag(data, totalCount, unLockEpisode, loadingCallback)
        }
    }
}
