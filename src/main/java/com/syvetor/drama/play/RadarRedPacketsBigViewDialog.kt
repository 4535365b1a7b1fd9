/*
 * Shows a reward dialog. Its root layout scales in from the center of a rect given through xy, and
 * the go button keeps pulsing. When close or go is clicked, the dialog records the red-packet
 * view's rect in the window and hands it to the matching callback. Callers should set addBalance,
 * xy and both callbacks before showing, since onStart and the click listeners read them.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import kotlin.math.abs
import unnamed.StringDecoder
import unnamed.ViewRectHelper

class RadarRedPacketsBigViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {


    fun setAddBalance(value: String?) {
        addBalance = value
    }

    /**
     * The setter gets a renamed JVM name so it does not clash with the explicit setAddBalance
     * function, which has the same JVM signature. The two callback properties below use the same
     * pattern.
     */
    @set:JvmName("addBalanceAssign")
    var addBalance: String? = null
    /**
     * Read as x, y, width and height (indices 0 to 3) in onStart, so it must hold at least four
     * entries.
     */
    private var xy: IntArray? = null
    fun setCloseRunnable(value: ((IntArray?) -> Unit)?) {
        closeRunnable = value
    }

    @set:JvmName("closeRunnableAssign")
    var closeRunnable: ((IntArray?) -> Unit)? = null
    fun setGoRunnable(value: ((IntArray?) -> Unit)?) {
        goRunnable = value
    }

    @set:JvmName("goRunnableAssign")
    var goRunnable: ((IntArray?) -> Unit)? = null

    /** Sets the rect (x, y, width, height) whose center the dialog scales in from. */
    fun xy(it: IntArray) {
        xy = it
    }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    /**
     * Set on each click only when ivRedPocket exists. Otherwise it keeps its earlier value, which
     * starts as null.
     */
    private var ivRedPocketPosition: IntArray? = null

    private val clRoot by lazy { findViewById<View?>(R.id.cl_root) }
    private val ivGo by lazy { findViewById<View?>(R.id.iv_go) }
    private val ivRedPocket by lazy { findViewById<View?>(R.id.iv_red_pocket) }

    private val tvBalanceNum by lazy { findViewById<TextView?>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView?>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView?>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView?>(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc by lazy { findViewById<TextView?>(R.id.tv_balance_bottom_desc) }


    override fun init() {
        super.init()
        // Back and outside touches cannot dismiss the dialog, so only the two buttons below close
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            // The rect is taken before dismissal, while the view is still attached and laid out.
            ivRedPocket?.let { pocket ->
                ivRedPocketPosition = ViewRectHelper.getRectInWindow(pocket)
            }

            // Shrinks the root to zero over 300 ms, then dismisses and reports. If clRoot is
            // missing, the click does nothing and the dialog stays open.
            clRoot?.let { root ->
                root.animate().setDuration(300).scaleX(0f).scaleY(0f)
                    .setListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationEnd(p0: Animator?) {
                            super.onAnimationEnd(p0)
                            dismissNoAnimation()
                            // Clears the listener so a later animate() on the same view does not
                            // run this dismissal again.
                            root.animate().setListener(null)
                            closeRunnable?.invoke(ivRedPocketPosition)
                        }

                    }).start()
            }
        }

        findViewById<View?>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { pocket ->
                ivRedPocketPosition = ViewRectHelper.getRectInWindow(pocket)
            }
            // Unlike close, go dismisses at once with no shrink.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }
        clRoot?.let {
            it.scaleX = 0f
            it.scaleY = 0f
            xy?.let { xy ->
                it.pivotX = xy[0] + abs(xy[2].toFloat()) / 2f
                it.pivotY = xy[1] + abs(xy[3].toFloat()) / 2f
            }


            clRootAni?.cancel()
            val animatorSet = AnimatorSet()

            // Linear over 300 ms, so the scale reaches 1.2 at 150 ms and settles back to 1 at 300
            // ms.
            val scaleAnimatorSet = ValueAnimator.ofFloat(0f, 1.2f, 1f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        clRoot?.scaleX = value
                        clRoot?.scaleY = value
                    }

                }

            animatorSet.playTogether(scaleAnimatorSet)

            animatorSet.start()

            clRootAni = animatorSet
        }

        ivGoAni?.cancel()
        val animatorSet = AnimatorSet()
        val scaleAnimatorSet = ValueAnimator.ofFloat(0f, 1.2f, 1f)
            .apply {
                interpolator = LinearInterpolator()
                duration = 300
                addUpdateListener {
                    val value = it.animatedValue as Float
                    ivGo?.scaleX = value
                    ivGo?.scaleY = value
                }

            }

        // Repeats every 880 ms between 1 and 1.2 with no end, until onStop or the next onStart
        // cancels ivGoAni. During the first 300 ms, both animators write ivGo's scale.
        val intervalAnimatorSet = ValueAnimator.ofFloat(1f, 1.2f, 1f)
            .apply {
                interpolator = LinearInterpolator()
                duration = 880
                repeatCount = Animation.INFINITE
                addUpdateListener {
                    val value = it.animatedValue as Float
                    ivGo?.scaleX = value
                    ivGo?.scaleY = value
                }

            }

        animatorSet.playTogether(scaleAnimatorSet, intervalAnimatorSet)

        animatorSet.start()

        ivGoAni = animatorSet

    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the endless pulse once the dialog is no longer visible.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * Both animation getters return null. The visible entrance and exit come from the scale
     * animations in onStart and in the close click.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }
}
