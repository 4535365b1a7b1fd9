package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

/**
 * An image view that runs two linear 0-to-360 animators: one counts passes of the given seconds
 * and fires onRepeat on each repeat, the other spins the view six times as fast.
 */
class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Only its repeat events are used; its animated value is never read.
     */
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null
    /**
     * Set by destory so repeat callbacks that arrive after cancelling are ignored.
     */
    private var isDestory = false
    private var sweepAngle = 0f

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    /**
     * Both animators are paused and resumed together so the spin and the pass count stay in step.
     */
    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    /**
     * Example: second = 5 gives a 5000 ms pass and an 833 ms spin, since 5000 / 6 is truncated.
     */
    fun start(second: Int, totalCircle: Int, onRepeat: () -> Unit) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            this.setDuration(second * 1000L)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isDestory) {
                        return
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) {
                        return
                    }
                    // Fires once per finished pass, because repeatCount is INFINITE and
                    // onAnimationEnd adds nothing.
                    onRepeat.invoke()
                }
            })
            this.repeatCount = ValueAnimator.INFINITE
        }
        visibility = VISIBLE
        animator?.start()
        startScanMode(second)
    }

    fun addCircle() {
        animator?.let {
            // Raising repeatCount adds one more pass, and start() restarts the current pass from
            // 0.
            it.repeatCount = it.repeatCount + 1
            it.start()
        }
    }

    fun subCircle() {
        animator?.let {
            // With INFINITE (-1) this gives -2, which is clamped to 0, so the current pass becomes
            // the last.
            var zongs = it.repeatCount - 1
            if (zongs < 0) {
                zongs = 0
            }
            it.repeatCount = zongs
        }
    }

    private fun startScanMode(second: Int) {
        // Cancelling the earlier spin stops repeated start calls from stacking two animators on
        // rotation.
        onlyRotation?.cancel()
        rotation = 0f
        visibility = VISIBLE
        onlyRotation = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                // animatedFraction runs from 0 to 1, so 0.25 becomes a 90 degree rotation.
                sweepAngle = (it.animatedFraction * 360).toFloat()
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // one full rotation takes a sixth of the countdown
            duration = second * 1000 / 6L
            start()
        }
    }

}
