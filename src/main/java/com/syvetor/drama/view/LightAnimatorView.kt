/*
 * Shows a light image sweeping diagonally across the view while a Lottie animation plays. The
 * layout is inflated into this FrameLayout when the view is created. playAnimation creates the
 * translate animation and looks up the Lottie view on its first call, then reuses them on later
 * calls. stopAnimation halts both.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var contentView: View? = null
    private var translateAnimation: Animation? = null
    /**
     * Resolved on first access and cached, including a null result; contentView is already set in
     * init before any call can reach this.
     */
    private val lightImageLazy by lazy {
        contentView?.findViewById<ImageView?>(R.id.light_iv)
    }
    private var lottieView: LottieAnimationView? = null

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
        contentView = inflate

    }

    private fun getLightImage(): ImageView? {
        return lightImageLazy
    }

    fun stopAnimation() {
        getLightImage()?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun playAnimation() {
        if (translateAnimation == null) {
            // Moves from one full own width and height up and to the left to one full width and
            // height down and to the right, so the image crosses its own area diagonally every 3
            // seconds.
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
            translateAnimation?.duration = 3000
            translateAnimation?.repeatCount = Animation.INFINITE
            translateAnimation?.repeatMode = Animation.RESTART

        }
        getLightImage()?.startAnimation(translateAnimation)
        if (lottieView == null) {
            lottieView =
                contentView?.findViewById<LottieAnimationView>(R.id.lottie_animation_view)?.apply {
                    // The animation asset depends on whether the guide status equals 1. It is
                    // chosen only when the view is first looked up, so later status changes do not
                    // affect it.
                    if (UserUtil.getGuideStatus() == 1) {
                        setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                }
        }
        lottieView?.playAnimation()
    }
}
