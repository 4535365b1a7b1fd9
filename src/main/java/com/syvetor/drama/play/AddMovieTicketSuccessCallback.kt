/*
 * Handles a successful movie-ticket add in the drama player. It always records an unlock-drama
 * tracking event, then either takes the withdraw-guide path or hands off to the wrapped dialog
 * callback. isWithdrawGuideTest3 is a shared Ref.BooleanRef, so its value is read when invoke
 * runs, not when the object is built.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.VideoStatusEvent

class AddMovieTicketSuccessCallback(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3 : Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean : MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable : TwoArgCallback<IntArray?, IntArray?, Unit>,
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {

        // This runs before the branch, so the unlock event is logged on both paths. The fifth
        // argument is one of two decoded labels, chosen by unLockDramaDialogOptimizeGroup.
        DramaTracker.trackUnlockDrama(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup)  StringDecoder.decode(byteArrayOf(),  byteArrayOf()) else StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
            StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
        )

        if (isWithdrawGuideTest3.element) {
            SensorsEventReporter.trackPopupClick(
                StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                activity.dramaItem
            )
            // Only a dramaSourceType of 1 posts VideoStatusEvent(1) before tickets are requested.
            // The presenter must be a DramaPlayPresenter, or the cast below throws.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(VideoStatusEvent(1))
            }
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        } else {
            // Otherwise p1 and p2 pass unchanged to the wrapped callback.
            successMovieTicketDramaDialogRunnable.invoke(p1, p2)
        }
    }
}
