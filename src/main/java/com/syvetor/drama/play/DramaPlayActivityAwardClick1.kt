/*
 * Handles a click on the award dialog of the play screen for an integer code. It always records a
 * button click first, then sends code 5 to the default withdraw screen, or else picks a branch
 * from the withdraw-guide test flags in a fixed priority. The three flags are shared
 * Ref.BooleanRef holders, read when the click happens, so the caller may set them after building
 * the handler. When no earlier branch applies, the two saved screen locations go to the success
 * callback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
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
 * A function object taking one Int. The screen and the flag holders are kept by reference, and the
 * two IntArrays are only passed on to the callback.
 */
class DramaPlayActivityAwardClick1(
    val activity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>,
    val ivMoveTickectLocation: IntArray,
    val ivRedPocketLocation: IntArray
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // This runs before any branching, so every click is tracked exactly once, whatever the
        // code or flags.
        DramaTracker.trackButtonClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Only 5 is special. Any other value falls through to the flag checks.
        if (p1 == 5) {
            SensorsEventReporter.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            );

            // getActivityByContext can return null, in which case the jump is skipped but the
            // event below is still posted.
            ActivityUtils.getActivityByContext(activity)?.let { DramaRouterPath.jumpToWithDrawDefault(it) }
            EventBus.getDefault().post(VideoStatusEvent(1))
        } else {
            // Test2 is checked before Test4, so Test2 wins if both are set. Test123 is looked at
            // only when both are false.
            if (isWithdrawGuideTest2.element) {
                SensorsEventReporter.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                );
                // With Test2 set, nothing opens here. Only the popup tracking and the event
                // happen.
                EventBus.getDefault().post(VideoStatusEvent(1))
            } else if (isWithdrawGuideTest4.element) {
                SensorsEventReporter.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                );
                // The amount is read from DataCenter at click time, not when the handler is built.
                val redPocketAmount =
                    DataCenter.getUserInfo().redPocketAmount
                // If any of the four user-type checks accepts the amount, the withdraw guide
                // opens; otherwise the event is posted instead, so exactly one of the two happens.
                if (UserUtil.isUserType12(redPocketAmount)
                    || UserUtil.isUserType13(redPocketAmount)
                    || UserUtil.isUserType14(redPocketAmount)
                    || UserUtil.isUserType15(redPocketAmount)
                ) {
                    DramaCommonWebView.getInstance()
                        .openWithdrawGuide(activity)
                } else {
                    EventBus.getDefault().post(VideoStatusEvent(1))
                }
            } else {
                // Test123 only adds popup tracking. The callback below runs whether or not it is
                // set.
                if (isWithdrawGuideTest123.element) {
                    SensorsEventReporter.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity.dramaItem
                    );
                }
                // Reached when the code is not 5 and neither Test2 nor Test4 is set, for example
                // p1 = 3 with all flags false.
                successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
            }
        }
    }
}
