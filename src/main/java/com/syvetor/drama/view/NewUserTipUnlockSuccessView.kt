/*
 * A view that inflates its layout into itself, reports a show event through DramaTracker each time
 * it is attached to a window, and reports a click event when its close view is tapped. It never
 * removes itself: dismiss only passes it to the registered DismissListener, which decides what to
 * do. While it is built, it also sets the host activity's navigation bar colour when an activity
 * can be found from the context.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init before any lazy lookup below runs; reading those lookups earlier would make
     * lateinit throw.
     */
    private lateinit var rootView: View
    private val tipRootLayout: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val closeView: View? by lazy { rootView.findViewById(R.id.close_v) }

    /**
     * Declared non-null, unlike the two lookups above, so the layout must contain animator_view.
     */
    private val animatorView: KSNewUserTipAnimatorView by lazy { rootView.findViewById(R.id.animator_view) }
    var listener: DismissListener? = null
        set(value) {
            field = value
        }

    init {
        // With attachToRoot true, inflate returns the root passed in, so rootView ends up being
        // this view itself.
        LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true).apply {
            this@NewUserTipUnlockSuccessView.rootView = this
            // Consume clicks on the tip body so they don't reach the views underneath
            tipRootLayout?.setOnClickListener {
            }
            // The click is tracked before dismiss(), so the event is reported even if the listener
            // detaches the view.
            closeView?.setOnClickListener {
                DramaTracker.trackClick(
                    DramaItem().apply { scene = 2 },
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0,
                    "",
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                dismiss()
            }

            //设置底部导航栏颜色
            getActivity()?.let {
                BarUtils.setNavBarColor(
                    it, ContextCompat.getColor(context, R.color.color_000000)
                )
            }
        }
    }

    private fun getActivity(): Activity? {
        return if (context is Activity) {
            context as Activity
        } else {
            // May return null, in which case the navigation bar colour is left unchanged.
            ActivityUtils.getActivityByContext(context)
        }
    }



    fun setAnimatorTopMargin(topMargin: Int) {
        val params = animatorView.layoutParams as ConstraintLayout.LayoutParams
        // Offsets by the stroke width so the visible edge sits at the requested margin, e.g. 100
        // with a stroke of 4 gives 96; toInt drops any fraction.
        params.topMargin = (topMargin - animatorView.strokeWidth).toInt()
        animatorView.layoutParams = params
    }

    fun dismiss() {
        // With no listener set, nothing happens and the view stays shown.
        listener?.onDismiss(this)
    }

    interface DismissListener {
        fun onDismiss(selfView: View)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach, so removing and re-adding the view reports another show.
        DramaTracker.trackShow(
            DramaItem().apply { scene = 2 },
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }

    companion object {
        /**
         * Exposes the value to Java as a plain static field, computed once when the class loads.
         */
        @JvmField
        val TIP_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
