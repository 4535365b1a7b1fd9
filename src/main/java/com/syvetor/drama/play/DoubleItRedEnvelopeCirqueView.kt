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
 * The ring of the double-it red envelope: turns once per step, reports every full turn and the end
 * after the given number of turns.
 */
class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var cancelled = false

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    /**
     * @param secondsPerCircle time of one turn
     * @param circles turns to make after the first
     * @param onCircle after each turn but the last
     * @param onEnd after the last turn
     */
    fun startAnimation(secondsPerCircle: Int, circles: Int, onCircle: () -> Unit, onEnd: () -> Unit) {
        animator?.cancel()
        cancelled = false
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            duration = secondsPerCircle * 1000L
            repeatCount = if (circles > 0) circles else 0
            addUpdateListener { rotation = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    if (!cancelled) {
                        onCircle()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) {
                        onEnd()
                    }
                }
            })
            start()
        }
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun cancelAnimation() {
        animator?.cancel()
        rotation = 0f
    }
}
