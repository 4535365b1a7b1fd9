package com.syvetor.drama.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

/**
 * A toast in a dialog window: shows the message after a delay and closes itself after a while.
 */
class DramaToastDialogView(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private var dialog: Dialog? = null

    fun show(message: String?, showDelayMillis: Long, durationMillis: Long) {
        if (message.isNullOrEmpty()) {
            return
        }
        handler.postDelayed({
            val density = context.resources.displayMetrics.density
            val textView = TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
                textSize = 15f
                gravity = Gravity.CENTER
                val padH = (20 * density).toInt()
                val padV = (12 * density).toInt()
                setPadding(padH, padV, padH, padV)
                background = GradientDrawable().apply {
                    setColor(Color.argb(0xCC, 0, 0, 0))
                    cornerRadius = 8 * density
                }
            }
            val toast = Dialog(context)
            toast.setContentView(textView)
            toast.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            toast.window?.setDimAmount(0f)
            try {
                toast.show()
                dialog = toast
            } catch (e: Exception) {
                return@postDelayed
            }
            handler.postDelayed({ dismiss() }, durationMillis)
        }, showDelayMillis)
    }

    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        try {
            dialog?.dismiss()
        } catch (ignored: Exception) {
        }
        dialog = null
    }
}
