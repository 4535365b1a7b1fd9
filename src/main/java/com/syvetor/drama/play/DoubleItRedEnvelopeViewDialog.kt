/*
 * A variant of the same dialog that is driven by a ProgressRedpackBean and adds a give-up link.
 * The give-up link reports where the pocket image sits in the window. onStart uses the last entry
 * of progress.amounts, formatted by DecimalUtils, for the "+" amount and as the give-up text
 * suffix. It uses the bean's own amount for the bottom button label. Each of the three actions
 * dismisses the dialog and then calls its optional callback, and the rotation runs only between
 * onStart and onStop.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewRectHelper

/**
 * 双倍红包弹框
 */
class DoubleItRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    fun setProgressRedpackBean(value: ProgressRedpackBean?) {
        progressRedpackBean = value
    }

    @set:JvmName("progressRedpackBeanAssign")
    var progressRedpackBean: ProgressRedpackBean? = null
    var watchVideoRunnable: (() -> Unit)? = null
    fun setCloseRunnable(value: (() -> Unit)?) {
        closeRunnable = value
    }

    @set:JvmName("closeRunnableAssign")
    var closeRunnable: (() -> Unit)? = null
    /**
     * Receives the pocket image's rect from ViewRectHelper, or null when that view is missing from
     * the layout.
     */
    var giveUpRunnable: ((rect: IntArray?) -> Unit)? = null

    override fun getLayoutResource() = R.layout.gz_drama_doubleit_red_envelope_dialog
    private val ivRedPack by lazy { findViewById<View>(R.id.iv_red_pack_ani) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvGiveUup by lazy { findViewById<TextView>(R.id.give_up) }

    private val tvRedEnvelopeBottom by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }
    private var animator: ValueAnimator? = null


    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_balance_unit)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //设置Animator转动动画上面的红包
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator() // 确保动画匀速旋转
            repeatCount = ValueAnimator.INFINITE
            duration = 10000L
            addUpdateListener { valueAnimator ->
                val fraction = valueAnimator.animatedFraction
                val angle = 360f * fraction
                ivRedPack?.rotation = angle
            }
        }


        //点击按钮观看视频
        findViewById<View?>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()

            watchVideoRunnable?.invoke()
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            dismiss()

            closeRunnable?.invoke()
        }
        tvGiveUup?.setOnClickListener {
            // Stays null if ivRedPocket is absent, and is passed to the callback as it is.
            var location: IntArray? = null

            ivRedPocket?.let {
                // Measured before dismiss(), so the position is taken while the dialog is still on
                // screen.
                val rectInWindow = ViewRectHelper.getRectInWindow(it)
                location = rectInWindow
            }

            dismiss()

            giveUpRunnable?.invoke(location)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let {

            // A null progress, a null amounts list or an empty list skips both texts and leaves
            // the layout defaults.
            it.progress?.amounts?.let { values ->
                if (values.isNotEmpty()) {
                    // Only the last entry is used: for amounts [0.1, 0.2, 0.5] the text shows "+"
                    // followed by the formatted 0.5.
                    val addBalance = values.get(values.size - 1)
                    val formatDouble = DecimalUtils.formatDouble(addBalance)
                    tvBalanceNum?.text = "+${formatDouble}"
                    // A decoded prefix followed by the same formatted amount. Appending "" changes
                    // nothing.
                    tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatDouble + ""
                }
            }

            //设置红包金额
            tvRedEnvelopeBottom?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(it.amount) + ""
        }


        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops the update listener, so it no longer rotates the view after the dialog
        // leaves the screen.
        animator?.cancel()
    }

}
