package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TextStyler
import unnamed.UserProfile

class UpLevelDramaDialog(activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var tvLevel: TextView? = null

    @JvmField
    var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null

    @JvmField
    var tvDesc: TextView? = null

    @JvmField
    var tvISee: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var ivClose: View? = null
    /**
     * Holds the callback chosen by the most recently clicked button, and stays null until a button
     * is clicked.
     */
    private var runnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null

    fun setCloseRunnable(value: ((gotoWithdrawPage: Boolean) -> Unit)?) {
        closeRunnable = value
    }

    @set:JvmName("closeRunnableAssign")
    var closeRunnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null

    fun setISeeRunnable(value: ((gotoWithdrawPage: Boolean) -> Unit)?) {
        iSeeRunnable = value
    }

    @set:JvmName("iSeeRunnableAssign")
    var iSeeRunnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null

    /**
     * Reset to false at each onStart, then set by the level comparison once the level callback
     * runs.
     */
    @JvmField
    var gotoWithdrawPage = false

    var activity: Activity = activity
    private var withdrawInfo: UserProfile.WithdrawInfo? = null

    /**
     * The stored callback runs before the base dismissal and receives the flag as it stands at
     * that moment.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    /**
     * Only stores the info; the views show it at the next onStart.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserProfile.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }

    override fun getLayoutResource(): Int = R.layout.up_level_drama_dialog

    override fun init() {
        // The dialog is not cancelable, so the two click listeners below are the dialog's own ways
        // to close it.
        setCancelable(false)
        val levelView = findViewById<TextView>(R.id.tv_level)
        tvLevel = levelView
        TextStyler.applyStyle(
            levelView,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTargetLevel = findViewById<TextView>(R.id.tv_target_level)
        tvTargetQian = findViewById<TextView>(R.id.tv_target_qian)
        tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvISee = findViewById<TextView>(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById<TextView>(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById<View>(R.id.iv_close)
        ivClose?.apply {
            // The callback is stored before dismiss() is called, so runnable already reflects this
            // button when callDismiss reads it.
            setOnClickListener {
                runnable = closeRunnable
                this@UpLevelDramaDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            this@UpLevelDramaDialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Clears any result left over from an earlier showing before the callbacks recompute it.
        gotoWithdrawPage = false
        DataCenter.getInstance().getUserExpAndLevel { exp, level ->
            tvLevel?.setText(level.toString())
        }
        // Skipped entirely when refreshWithdrawInfo was never called, leaving the amount, target
        // and description views as inflated.
        withdrawInfo?.apply info@{
            tvTargetQian?.setText(amount.toString())
            DataCenter.getInstance().getUserExpAndLevel { exp, level ->
                withdrawConditions?.let {
                    // An empty condition list returns from the lambda, which leaves
                    // gotoWithdrawPage false.
                    if (it.isEmpty()) {
                        return@getUserExpAndLevel
                    }
                    val withdrawInfo = withdrawConditions!![0]
                    withdrawInfo.apply {
                        tvTargetLevel?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetNum)
                        // With level 5 and targetNum 3, the target is reached and the flag becomes
                        // true. With level 2 and targetNum 5, the flag stays false and the
                        // description includes the remaining 3 levels followed by the amount.
                        if (level >= this.targetNum) {
                            tvDesc?.setText(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + this@info.amount + ""
                            )
                            tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            gotoWithdrawPage = false
                            tvDesc?.setText(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + (this.targetNum - level) + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + this@info.amount + ""
                            )
                        }
                    }
                }

            }
        }

    }


}
