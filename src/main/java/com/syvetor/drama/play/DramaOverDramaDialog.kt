/*
 * Shows a dialog that the back key and outside taps cannot cancel, with open and close buttons.
 * Each button stores its matching caller-supplied Runnable, dismisses the dialog and reports the
 * click to Sensors analytics. The stored action runs in callDismiss after the base class's
 * version.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaOverDramaDialog(
    var activity: Activity
) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    fun setOpenRunnable(value: Runnable?) {
        openRunnable = value
    }

    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setOpenRunnable above.
     */
    @set:JvmName("openRunnableAssign")
    var openRunnable: Runnable? = null
    fun setCloseRunnable(value: Runnable?) {
        closeRunnable = value
    }

    @set:JvmName("closeRunnableAssign")
    var closeRunnable: Runnable? = null
    // Action chosen by the clicked button, run once the dialog has been dismissed
    private var runnable: Runnable? = null

    private var title: TextView? = null

    override fun callDismiss() {
        super.callDismiss()
        // Null unless a button was clicked, so dismissal without a click runs nothing.
        runnable?.run()
    }

    override fun getLayoutResource() = R.layout.gz_drama_over_drama_dialog

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        title = findViewById<TextView>(R.id.tv_title)
        title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            // Assigned before dismiss so callDismiss finds the chosen action.
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
