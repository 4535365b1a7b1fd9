/*
 * Settles the dialog's style and three follow-up flags from the withdraw guide test group and the
 * Boolean it receives, writes the style into the balance bean, then shows the dialog. The flags go
 * unchanged into the confirm, cancel and operate-mode callbacks, so they must be final before
 * those callbacks are built. The bean is set on the dialog only after every style change.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog3
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

/**
 * Fills the movie ticket dialog according to the user's withdraw guide test group and shows it.
 */
class MovieTicketDialogShowCallback(
    private val movieTicketBalanceBean:MovieTicketBalanceBean,
    private val withdrawGuideTest:Int,
    private val successMovieTicketDramaDialog : AnimationDialog3,
    private val activity : DramaPlayActivity
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Starts true only for user type 2; later branches can turn it off, so the last branch
        // that runs decides. Example: user type 2, p1 true and an auto-withdraw group ends with
        // useNewUserStyle false.
        movieTicketBalanceBean.useNewUserStyle = UserUtil.getUserType() == 2
        var needShowAdBanner = false
        var needAddAutoWithdraw = false
        var isNeedRequestPermission = false
        // The permission and auto-withdraw flags can only be set when invoked with true; the ad
        // banner check below ignores the argument.
        if (p1){
            if (UserUtil
                    .isPermissionTest1(withdrawGuideTest) ||
                UserUtil.isAutoWithdrawTest(withdrawGuideTest) ||
                UserUtil .isPermissionTest2(withdrawGuideTest)
            ){
                isNeedRequestPermission = true
            }
            // Auto-withdraw groups have already set the permission flag above, and here they also
            // switch the dialog from new-user style to the withdraw guide.
            if (UserUtil.isAutoWithdrawTest(withdrawGuideTest)){
                needAddAutoWithdraw = true
                movieTicketBalanceBean.useNewUserStyle = false
                movieTicketBalanceBean.showWithdrawGuide = true
            }
        }
        // Any of the eight ad banner groups forces the withdraw guide style whatever p1 is,
        // overriding user type 2.
        if (UserUtil
                .isAdBannerTest1(withdrawGuideTest) ||
            UserUtil.isAdBannerTest2(withdrawGuideTest) ||
            UserUtil.isAdBannerTest3(withdrawGuideTest) ||
            UserUtil.isAdBannerTest4(withdrawGuideTest) ||
            UserUtil.isAdBannerTest5(withdrawGuideTest) ||
            UserUtil.isAdBannerTest6(withdrawGuideTest) ||
            UserUtil.isAdBannerTest7(withdrawGuideTest)||
            UserUtil.isAdBannerTest8(withdrawGuideTest)
        ){
            needShowAdBanner = true
            movieTicketBalanceBean.useNewUserStyle = false
            movieTicketBalanceBean.showWithdrawGuide = true
        }
        // Must come after all bean changes so the dialog gets the final style values.
        successMovieTicketDramaDialog.setParams(movieTicketBalanceBean)
        // The same runnable is shared by the confirm and cancel callbacks
        val successMovieTicketDramaDialogRunnable = SuccessMovieTicketDramaDialogRunnable(
            activity,
            movieTicketBalanceBean
        )
        // Confirm and cancel receive the same flags and runnable, so both ways out of the dialog
        // lead to the same follow-up.
        successMovieTicketDramaDialog.setOnConfirm(
            DialogDismissCallback(
                activity,
                needAddAutoWithdraw,
                needShowAdBanner,
                isNeedRequestPermission,
                successMovieTicketDramaDialogRunnable
            )
        )
        successMovieTicketDramaDialog.setOnCancel(
            DialogCancelCallback(
                activity,
                needAddAutoWithdraw,
                needShowAdBanner,
                isNeedRequestPermission,
                successMovieTicketDramaDialogRunnable
            )
        )
        // The event and the show tracking both happen before show() is called.
        EventBus.getDefault().post(VideoStatusEvent(0))
        DramaTracker.trackDialogShow(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // The operate-mode request is made only after show() returns, with the same flags the
        // dialog callbacks received.
        OperateModeUtil.getInstance().getOperateMode(
            OperateModeCallback(
                activity,
                movieTicketBalanceBean,
                needAddAutoWithdraw,
                needShowAdBanner,
                isNeedRequestPermission
            )
        )
    }

}
