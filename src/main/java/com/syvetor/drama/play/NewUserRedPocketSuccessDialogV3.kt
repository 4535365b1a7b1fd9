/*
 * Shows a new-user red pocket success dialog, fills in the award balance when the dialog starts,
 * and reports its display to SensorsEventReporter. The close button, the go button and the back
 * key each stop the view's countdown and animation, dismiss the dialog, record a popup click and
 * post VideoStatusEvent(1) on EventBus. The two buttons also open the withdraw guide first.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.AwardResult
import unnamed.MainThreadPoster
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

class NewUserRedPocketSuccessDialogV3(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    fun setReceiveAwardBean(value: AwardResult?) {
        receiveAwardBean = value
    }

    /**
     * The JVM setter is renamed so that it does not clash with the explicit setReceiveAwardBean
     * method, which has the same signature.
     */
    @set:JvmName("receiveAwardBeanAssign")
    var receiveAwardBean: AwardResult? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()

        setCancelable(true)
        // The back key can close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false)

        // If the layout has no view with this id, no callbacks are set and only the back key
        // closes the dialog.
        weakNetEarnNewUserRedPocketSuccessView =
            findViewById(R.id.success_View)

        weakNetEarnNewUserRedPocketSuccessView?.let {
            it.setCloseCallback {
                SensorsEventReporter.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )

                DramaRouterPath.jumpToWithDrawGuide(activity, true)
                it.stopCountdownAndAnimation()
                //移除弹框
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                // The status event is sent 300 ms after dismissal on this path, while the back-key
                // path sends it at once.
                MainThreadPoster.postDelayed({
                    EventBus.getDefault().post(VideoStatusEvent(1))
                }, 300)
            }

            it.setGoCallback {
                SensorsEventReporter.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )

                DramaRouterPath.jumpToWithDrawGuide(activity, true)
                it.stopCountdownAndAnimation()
                //移除弹框
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadPoster.postDelayed({
                    EventBus.getDefault().post(VideoStatusEvent(1))
                }, 300)
            }
        }
    }

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        weakNetEarnNewUserRedPocketSuccessView?.stopCountdownAndAnimation()
        dismissWeakNetEarnNewUserRedPocketSuccessView()

        SensorsEventReporter.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )

        EventBus.getDefault().post(VideoStatusEvent(1))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // A null award leaves the view's balance unchanged, so set the award before showing the
        // dialog.
        receiveAwardBean?.let {
            weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(it.balance.toString())
        }
    }

    override fun show() {
        super.show()
        // Reporting runs after super.show(), so it happens only once the dialog is actually shown.
        SensorsEventReporter.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    }
}
