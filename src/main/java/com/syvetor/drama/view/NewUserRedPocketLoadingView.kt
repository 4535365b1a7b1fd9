/*
 * Overlay that inflates its loading layout into itself, sets the description text and plays a
 * Lottie animation when asked. Child views are looked up lazily from the inflated root, so they
 * must only be touched after the init block has assigned it.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Resolved on first use and then cached; it is null if the layout lacks the id, which the safe
     * calls tolerate.
     */
    private val lottieAnimationView: LottieAnimationView? by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    private val tvDesc: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    /**
     * With attachToRoot true, inflate returns this FrameLayout itself, so lookups search its own
     * children.
     */
    private lateinit var rootView: View

    var listener: ((needStart: Boolean) -> Unit)? = null

    private val activity: Activity?
        get() {
            var activity1: Activity? = null
            activity1 = if (context is Activity) {
                context as Activity
            } else {
                null
            }

            // A context that is already an Activity is used directly; otherwise the utility
            // resolves one from the context.
            return activity1?:ActivityUtils.getActivityByContext(context)
        }

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Swallows clicks so they don't reach the views beneath.
        rootView.setOnClickListener {
        }
    }

    /**
     * Does nothing when the animation view could not be found.
     */
    fun playLottie() {
        lottieAnimationView?.playAnimation()
    }
}
