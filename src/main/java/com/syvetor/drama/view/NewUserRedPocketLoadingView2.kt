/*
 * Shows a loading overlay made of a Lottie animation and a description text, inflated into this
 * frame in the three-argument constructor, which also sets the text and a click handler. The child
 * views are looked up lazily from rootView, so they work only after that constructor has assigned
 * it.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 : FrameLayout {

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation happens exactly
     * once whichever is used.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    private lateinit var rootView: View

    private val lottieView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    private val descView by lazy { rootView.findViewById<TextView>(R.id.tv_desc) }

    companion object {
        @JvmField
        val placeholderText = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(context, attrs, defStyleRes) {
        // With attachToRoot true, inflate returns the parent, so rootView is this view itself and
        // the click listener covers the whole overlay.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Consumes clicks on the overlay; only reports them for analytics
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // First access of descView runs its lazy lookup; the safe call skips the text if the id is
        // absent.
        descView?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Returns the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one from it, which may yield null.
     */
    private fun getActivity(): Activity? {
        return if (context is Activity)
            context as Activity
        else {
            ActivityUtils.getActivityByContext(context)
        }
    }


    fun playLottieAnimation() {
        lottieView?.playAnimation()
    }

    var callback: ((Boolean) -> Unit)? = null

}
