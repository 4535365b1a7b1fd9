/*
 * Reacts to the result of adding a movie ticket. When isOver is true it wires up and shows the
 * drama-over dialog; otherwise it shows the success dialog for the tickets held. The dialog
 * callbacks are assigned before show(), so they are in place when the user acts.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

class DramaPlayActivityAddMovieTicketByOverSuccess(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
) : (Boolean) -> Unit {
    override fun invoke(isOver: Boolean) {
        if (isOver) {
            // Closing the over dialog posts VideoStatusEvent(1). Confirming navigates through
            // ARouter to a decoded route with one string extra, then finishes the activity.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(VideoStatusEvent(1))
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(
                    StringDecoder.decode(byteArrayOf(),  byteArrayOf())
                ).withString(
                    StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(),  byteArrayOf())
                ).navigation()
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // A zero ticketCount shows nothing and leaves dialogShown unchanged.
            if (movieTicketBalanceBean.ticketCount == 0) {
                return
            }
            // The bean is marked as shown before the dialog opens. Confirm and cancel each get
            // their own instance of the same callback with the same arguments.
            movieTicketBalanceBean.dialogShown = true
            activity.successMovieTicketDramaDialog {
                it.params = movieTicketBalanceBean
                it.onConfirm = AddMovieTicketByOverSuccessConfirmCallback(activity, movieTicketBalanceBean)
                it.onCancel = AddMovieTicketByOverSuccessConfirmCallback(activity, movieTicketBalanceBean)
                it.show()
            }
        }
    }
}
