/*
 * Handles a successful movie-ticket add by sending withdraw-guide users to a web page instead of
 * the success dialog. Both branches log the same unlock-drama event. The guide branch also logs a
 * popup click and stores the episode and balance on the activity, while the other branch forwards
 * the two arrays to the wrapped callback. The flag is read from a shared Ref.BooleanRef at invoke
 * time.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class AddMovieTicketSuccessGuideCallback(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean : MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable : TwoArgCallback<IntArray?, IntArray?, Unit>,
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        if (isWithdrawGuideTest3.element) {
            DramaTracker.trackUnlockDrama(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup)  StringDecoder.decode(byteArrayOf(),  byteArrayOf()) else StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),  byteArrayOf())
            )
            SensorsEventReporter.trackPopupClick(
                StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                activity.dramaItem)
            // The episode and balance are stored on the activity before the page opens, so they
            // outlive this callback; openPage itself receives only the drama id.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean =  movieTicketBalanceBean
            // This opens the common web view for the current drama. Neither the wrapped callback
            // nor any ticket request runs on this path.
            DramaCommonWebView.instance().openPage(3, 0, activity.dramaId)
        } else {
            // This repeats the guide branch's tracking call, so both branches log the unlock
            // before acting.
            DramaTracker.trackUnlockDrama(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup)  StringDecoder.decode(byteArrayOf(),  byteArrayOf()) else StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),  byteArrayOf())
            )
            successMovieTicketDramaDialogRunnable.invoke(p1, p2)
        }
    }
}
