/*
 * Shows a new-user red packet reward as an overlay view that callers add to a hierarchy and later
 * remove. Construction inflates the layout into this view, fills fixed labels and routes the go
 * and close buttons to callbacks set from outside. Attaching to a window starts a looping Lottie
 * animation and asks for popup permission; once that request calls back, fast ad config is fetched
 * and a positive auto-open time starts a per-second countdown that calls the go callback at zero.
 * hideAndRemove stops the timer and animation before detaching.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads

import unnamed.DecimalUtils
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleRes: Int=0
): FrameLayout(context, attrs, defStyleRes){

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Because inflate attaches to this view, it returns this view, so lookups through rootView and
     * plain findViewById search the same tree.
     */
    private lateinit var rootView: View
    private var goCallback: (()->Unit)? = null
    private var closeCallback: (()->Unit)? = null
    /**
     * Lazily looked up and nullable, so a missing id leaves the field null and every use below is
     * null-safe.
     */
    private val ivGo: RegularTextView? by lazy { rootView.findViewById<RegularTextView>(R.id.iv_go) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val animationView: LottieAnimationView? by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }

    private val ivClose: ImageView? by lazy { rootView.findViewById<ImageView>(R.id.iv_close) }

    private val tvBalanceNumDesc: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val autoCloseTimeTv: TextView? by lazy { findViewById<TextView>(R.id.auto_close_time_tv) }

    /**
     * Kept so a running countdown can be ended on restart, on reaching zero or from
     * stopCountdownAndAnimation.
     */
    private var timerDisposable: Disposable? = null

    init {
        //加载布局
        rootView =  LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2,  this, true)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        rootView.setOnClickListener {
            //防止穿透其它地方
        }
        ivGo?.setOnClickListener {
            goCallback?.invoke()
        }
        ivClose?.setOnClickListener {
            //关闭
            closeCallback?.invoke()
        }
    }

    fun playLottieAnimation() {
        animationView?.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Loops until cancelAnimation is called in stopCountdownAndAnimation.
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    /**
     * Leaves both callbacks in place; only the timer and animation stop.
     */
    fun stopCountdownAndAnimation() {
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    fun setCloseCallback(closeCallback: (()->Unit)?) {
        this.closeCallback = closeCallback
    }
    fun getCloseCallback() : (()->Unit)? {
        return this.closeCallback
    }

    fun setGoCallback(goCallback: (()->Unit)?) {
        this.goCallback = goCallback
    }

    /**
     * The string is shown exactly as given, with no formatting.
     */
    fun setBalanceNum(num: String) {
        tvBalanceNum?.text = num
    }

    /**
     * The countdown reads the callback through this getter when it fires, so a callback set after
     * the countdown starts is still used.
     */
    fun getGoCallback() : (()->Unit)? {
        return this.goCallback
    }


    fun hideAndRemove() {
        stopCountdownAndAnimation()
        visibility = View.GONE
        // If there is no parent or it is not a ViewGroup, the safe cast gives null and removal is
        // skipped.
        parent.let { (it as? ViewGroup)?.removeView(this) }
    }

    @SuppressLint("")
    private fun startCountdown() {
        DataCenter.getInstance().getFastAdConfig {
            // A null config skips the countdown entirely.
            it?.let {
                val autoOpenRedPacketTimeSec = it.redPacketAutoOpenSec
                if(autoOpenRedPacketTimeSec > 0) {
                    //倒计时
                    timerDisposable?.dispose()
                    // The interval emits 0 at once and then 1, 2, … each second; with 5 seconds
                    // the label shows 5, 4, 3, 2, 1, 0 followed by a fixed suffix, and at tick 5
                    // the timer is disposed and the go callback runs.
                    timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                            autoCloseTimeTv?.text = DecimalUtils.formatWithPattern(autoOpenRedPacketTimeSec - it) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            //关闭红包
                            if(it >= autoOpenRedPacketTimeSec) {
                                timerDisposable?.dispose()
                                getGoCallback()?.invoke()
                            }
                        }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playLottieAnimation()
        // Each attach restarts the animation, but the countdown starts only when this permission
        // request invokes its lambda.
        ComponentManager.getInstance().reportModuleComponentProvider().requestPopupPermissionAfterForeground {
            startCountdown()
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to find one
     * behind it, and may still be null.
     */
    private val activity: Activity?
        get() {
            var result: Activity? = null
            if (context is Activity) {
                result = context as Activity
            }
            if (result == null) {
                result = ActivityUtils.getActivityByContext(context)
            }
            return result
        }
}
