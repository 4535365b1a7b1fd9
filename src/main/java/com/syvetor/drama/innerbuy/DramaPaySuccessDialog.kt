/*
 * Shows a purchase-success notice in which both the close icon and the confirm button dismiss the
 * dialog. closeRunnable runs after the base handling of a back press and of callDismiss.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

import unnamed.StringDecoder

/**
 * 短剧内部购买成功提示弹窗。
 */
class DramaPaySuccessDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /** 关闭回调 */
    @set:JvmName("closeRunnableAssign")
    var closeRunnable: Runnable? = null

    /**
     * Wraps the lambda in a Runnable and replaces any closeRunnable set earlier.
     */
    fun setCloseRunnable(callback: () -> Unit) {
        closeRunnable = Runnable { callback() }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val closeIv: View? = findViewById(R.id.close_iv)
        closeIv?.setOnClickListener {
            dismiss()
        }
        val sureTv: TextView? = findViewById(R.id.sure_tv)
        // The confirm label is a decoded string, and tapping it only dismisses the dialog.
        sureTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        sureTv?.setOnClickListener {
            dismiss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeRunnable?.run()
    }

    /**
     * closeRunnable runs after super.callDismiss, the same order as in onBackPressed.
     */
    override fun callDismiss() {
        super.callDismiss()
        closeRunnable?.run()
    }
}
