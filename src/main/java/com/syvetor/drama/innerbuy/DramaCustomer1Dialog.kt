/*
 * A full-screen overlay with two stacked panels: bindData slides the first panel up from below,
 * and the first panel's button swaps in the second, whose confirm button stays disabled behind a
 * three-second countdown. showWebPage stores the activity and close callback and loads a routed
 * fragment into the first panel; bindData relies on that stored activity to load the second
 * panel's fragment and to set the nav bar color, and skips both without it. Confirming at zero
 * hides the overlay and runs the callback, while the close views or hide() slide the visible panel
 * away.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import unnamed.DimenUtil
import unnamed.SensorsTracker
import unnamed.StringDecoder
import unnamed.UserProfile

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads  constructor(context: Context, attrs: AttributeSet?=null): FrameLayout(context,attrs) {

    /**
     * Set by bindData and passed to every tracking call; when null, no fragment is loaded into the
     * second panel.
     */
    private var customerInfo: UserProfile.MemberInfo.MemberGoods?=null

    private var closeCallback: Runnable?=null

    private var activity: FragmentActivity?=null

    private var sourceId: String?=null

    private val viewOne by lazy { findViewById<View>(R.id.view_one) }

    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title) }

    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title) }

    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button) }

    private val oneVClose by lazy { findViewById<View>(R.id.one_v_close) }

    private val viewTwo by lazy { findViewById<View>(R.id.view_two) }

    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button) }

    private val twoVClose by lazy { findViewById<View>(R.id.two_v_close) }

    init {
        View.inflate(context, R.layout.gz_dialog_drama_customer_1,this)

        // A clickable view consumes touches, so taps on the overlay do not reach the views beneath
        // it.
        isClickable = true

        oneVClose.setOnClickListener {
            hide()
        }

        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        viewOneButton.setOnClickListener {

            viewOne.visibility = INVISIBLE

            viewTwo.visibility = VISIBLE

            SensorsTracker.trackActivityShow(customerInfo,sourceId)

            // Resetting to 3 makes every switch restart the countdown: the text shows 3, 2 and 1 a
            // second apart, then the enabled state at 0.
            countdown=3

            // Half alpha marks the confirm button as disabled until the countdown reaches 0.
            viewTwoButton.alpha = 0.5f

            updateCountdown()
        }

        viewTwoButton.setOnClickListener {
            // Taps are ignored while the countdown is running.
            if (countdown == 0) {
                // Hides at once without the slide-out animation that hide() uses.
                visibility = INVISIBLE
                closeCallback?.run()
                SensorsTracker.trackActivityEnd(customerInfo,sourceId)
            }
        }

        twoVClose.setOnClickListener {
            hide()
        }

        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName+StringDecoder.decode(byteArrayOf(), byteArrayOf())+appName+StringDecoder.decode(byteArrayOf(), byteArrayOf())

        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        visibility = INVISIBLE
    }

    private var countdown = 3

    /**
     * Created lazily on first use, which is inside a click listener, so it is bound to that
     * thread's looper; the !! throws if the thread has no looper.
     */
    private val countdownHandler by lazy { Handler(Looper.myLooper()!!)}

    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha=1.0f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +countdown + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Clears any pending tick first, so repeated taps on the first panel's button cannot
            // start parallel chains that would count down faster.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }

    /**
     * commitAllowingStateLoss lets the fragment replacement go through even after the activity has
     * saved its state, instead of throwing.
     */
    fun showWebPage(activity: FragmentActivity, closeCallback: Runnable) {
        this.closeCallback=closeCallback
        this.activity=activity
        val fragment: Fragment= ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildUserRoute())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),false)
            .navigation() as Fragment
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView,fragment)
            .commitAllowingStateLoss()
    }

    fun bindData(customerInfo: UserProfile.MemberInfo.MemberGoods?, sourceId: String) {
        this.customerInfo=customerInfo
        this.sourceId=sourceId

        customerInfo?.let {
            var fragment: Fragment= ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildWebRoute(it.commodityId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),false)
                .navigation() as Fragment
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView,fragment)?.commitAllowingStateLoss()
        }

        visibility = VISIBLE

        // The first panel starts one fixed offset below its resting place and animates back to 0
        // over 300 ms; hide() slides it out to the same offset.
        viewOne.translationY = DimenUtil.getDimension(R.dimen.gz_dp_400)
        viewOne.visibility = VISIBLE

        viewTwo.translationY = 0F
        viewTwo.visibility = INVISIBLE

        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context,R.color.color_ffffff))
        }

        // Cancelling and clearing the listener stops an unfinished hide animation's end callback
        // from setting the overlay INVISIBLE right after it is shown again.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0F).setDuration(300).start()

        SensorsTracker.trackActivityStart(this.customerInfo,sourceId)
    }

    /**
     * Returns true only when a slide-out was started; returns false when the overlay is already
     * hidden or neither panel is visible, so a caller can tell whether the call consumed the
     * request.
     */
    fun hide(): Boolean {
        if (visibility == VISIBLE) {
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Slides the second panel down by its own height; the overlay becomes INVISIBLE
                // and the nav bar turns dark only when the animation ends.
                viewTwo.animate().translationY(viewTwo.height.toFloat()).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)

                        visibility = INVISIBLE

                        activity?.let {
                            BarUtils.setNavBarColor(it, ContextCompat.getColor(context,R.color.color_000000))
                        }
                    }
                }).start()
            } else if (viewOne.visibility == VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate().translationY(DimenUtil.getDimension(R.dimen.gz_dp_400)).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)

                        visibility = INVISIBLE

                        activity?.let {
                            BarUtils.setNavBarColor(it, ContextCompat.getColor(context,R.color.color_000000))
                        }
                    }
                }).start()
            } else {
                return false
            }

            return true
        } else {
            return false
        }
    }

}
