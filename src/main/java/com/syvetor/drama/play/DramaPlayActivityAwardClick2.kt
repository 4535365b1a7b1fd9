/*
 * Handles the same Int-coded award click as DramaPlayActivityAwardClick1, but its flag branches
 * open withdraw pages directly instead of posting the video status event. Button-click tracking
 * happens inside each of the four branches rather than once up front, so every path still records
 * it. Code 5 goes to the default withdraw screen and posts the event. Otherwise, Test2 opens the
 * withdraw page for the current drama and Test4 opens the withdraw guide. With neither flag set,
 * the two saved locations go to the success callback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.VideoStatusEvent

/**
 * The constructor parameters match DramaPlayActivityAwardClick1 exactly, so either class can be
 * built from the same arguments.
 */
class DramaPlayActivityAwardClick2(
    val activity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>,
    val ivMoveTickectLocation: IntArray,
    val ivRedPocketLocation: IntArray
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Only 5 is special. Every other code goes through the flag checks.
        if(p1 == 5){
            DramaTracker.trackButtonClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            SensorsEventReporter.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            );
            // A null activity lookup skips the jump, but the event is still posted.
            ActivityUtils.getActivityByContext(activity)?.let { DramaRouterPath.jumpToWithDrawDefault(it) }
            EventBus.getDefault().post(VideoStatusEvent(1))
        }else{
            // Test2 takes priority over Test4. Test123 is checked only when both are false.
            if(isWithdrawGuideTest2.element){
                DramaTracker.trackButtonClick(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                SensorsEventReporter.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem)
                // The values 2 and 1 are passed as they stand, together with the current dramaId.
                // No video status event is posted on this path.
                DramaCommonWebView.getInstance()
                    .openWithdrawPage(2, 1, activity.dramaId)
            }else if(isWithdrawGuideTest4.element){

                DramaTracker.trackButtonClick(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                SensorsEventReporter.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                );
                // There is no red-pocket amount check here, unlike DramaPlayActivityAwardClick1,
                // so a set Test4 always opens the guide.
                DramaCommonWebView.getInstance()
                    .openWithdrawGuide(activity)
            }else{
                DramaTracker.trackButtonClick(
                    activity.dramaItem,
                    activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Test123 only adds popup tracking. It does not change whether the callback runs.
                if(isWithdrawGuideTest123.element){
                    SensorsEventReporter.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity.dramaItem
                    );
                }
                // For example, p1 = 0 with Test2 and Test4 both false reaches here and passes both
                // location arrays on.
                successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
            }
        }
    }
}
