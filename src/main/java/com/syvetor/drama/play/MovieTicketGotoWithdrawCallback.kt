/*
 * Both answers first record a dialog click. Only the follow-up differs: accept leaves a flag on
 * the activity, and decline posts VideoStatusEvent(1) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

/**
 * Tracks the user's choice on the movie ticket dialog; on accept the withdraw page may be opened,
 * otherwise the video is resumed.
 */
class MovieTicketGotoWithdrawCallback(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            DramaTracker.trackDialogClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                , StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only a flag is set here; this callback opens no page itself.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaTracker.trackDialogClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                , StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Decline is the only branch that posts an event, so accept leaves the video status
            // untouched here.
            EventBus.getDefault().post(VideoStatusEvent(1))
        }
    }
}
