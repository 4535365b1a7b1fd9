/*
 * When invoked, this stops the radar animation, resets the red pocket views and flies
 * bigPocketView along both axes at once. The X and Y animators run from the "End" translation
 * values to the "Start" values, each over 500 ms. When the set finishes or is cancelled,
 * AniStartAnimatorListener takes over with the same radarView and showRadarRedPacket. Any earlier
 * bigPocketAnimSet is cancelled first, so only one set drives the pocket's translation.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class AniStartAnimationAction(
    private val radarView: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) : () -> Unit {
    override fun invoke() {
        with(radarView) {

            // This check must come before the cancel below, because a cancelled set no longer
            // reports isRunning. flAni's background is reset only if the radar was still running.
            if (radarAnimSet?.isRunning == true) {
                flAni.setBackgroundColor(
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            }

            radarAnimSet?.cancel()
            //红包点击状态重置

            lottieView?.visibility = View.INVISIBLE
            lightView?.visibility = View.INVISIBLE
            bigPocketView?.visibility = View.VISIBLE

            //红包位移动画
            bigPocketAnimSet?.cancel()
            // The new set replaces the field, so a later invoke can cancel it in turn.
            bigPocketAnimSet = AnimatorSet().apply {
                val basePocketAniXAnimator =
                    ValueAnimator.ofFloat(
                        ivRedPocketTempAniEndTranslationX,
                        ivRedPocketTempAniStartTranslationX
                    ).apply {
                        // The acceleration makes the pocket start slowly and speed up. Both axes
                        // use the same 500 ms, so they arrive together.
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        // If bigPocketView is null, the updates are dropped, but the set still
                        // runs and its listener still fires.
                        addUpdateListener { valueAnimator ->
                            bigPocketView?.translationX = valueAnimator.animatedValue as Float
                        }
                    }

                val basePocketAniYAnimator =
                    ValueAnimator.ofFloat(
                        ivRedPocketTempAniEndTranslationY,
                        ivRedPocketTempAniStartTranslationY
                    ).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener { valueAnimator ->
                            bigPocketView?.translationY = valueAnimator.animatedValue as Float
                        }
                    }


                playTogether(basePocketAniXAnimator, basePocketAniYAnimator)
                // Inside apply, this is the AnimatorSet, so the outer radarView is named
                // explicitly.
                addListener(AniStartAnimatorListener(this@AniStartAnimationAction.radarView, showRadarRedPacket))
                start()
            }
        }
    }

}
