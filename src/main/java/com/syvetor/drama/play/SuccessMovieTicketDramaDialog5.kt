/*
 * Shows a dialog that cannot be cancelled. Depending on the fields of params, it displays either
 * an experience-only reward or a balance-plus-ticket reward, picks a title image and button text,
 * and can close itself after a three-second countdown. onStart fills the views from params and
 * from DataCenter callbacks, while onPrepareShow and onDismiss both record the window rectangles
 * of the reward images through captureRect. Each exit path stores onCancel or onConfirm in
 * resultCallback before dismissing, and onDismiss invokes the stored callback with the red pocket
 * and ticket rectangles. startCountdown and onDismiss share the countdown disposable, so a
 * dismissed dialog stops ticking.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.StringDecoder
import unnamed.DimenUtil
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog5(mActivity: Activity) : AnimationDialog3(mActivity) {
    /**
     * Window rectangle as [x, y, width, height] from captureRect; it keeps its last captured value
     * because nothing here resets it to null.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    /**
     * Set just before dismiss, to onCancel by the go button or to onConfirm by
     * dismissWithCallback; while it is null, onDismiss calls nothing.
     */
    private var resultCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null
    /**
     * Kept so startCountdown can replace a running timer and onDismiss can stop it.
     */
    private var countdownDisposable: Disposable? = null

    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var ticketTitleText: TextView? = null
    private var balanceDescText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var animContainer: ViewGroup? = null
    private var goButton: TextView? = null
    /**
     * Looked up on first access and then cached; whatever that first lookup returns, null
     * included, is kept for the life of the dialog.
     */
    private val balanceGroupLazy by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    private val expGroupLazy by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    private fun getBalanceGroup(): Group? = balanceGroupLazy

    private fun getExpGroup(): Group? = expGroupLazy

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initView() {
        super.initView()
        // Back presses and outside touches cannot close the dialog, so the go button, the close
        // button and the countdown are the exits here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // Display only; its balance animation is driven from onPrepareShow.
        balanceView?.setClickEnabled(false)
        animContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // onCancel is stored before dismiss because onDismiss reads resultCallback; balanceView is
        // hidden before dismissing.
        goButton?.setOnClickListener {
            resultCallback = onCancel
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        // Close takes the same path as the finished countdown and ends with onConfirm.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }

        // These image resources are fixed here; onStart only toggles the views' visibility.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }


    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier timer means a second call restarts the countdown instead of
        // running two timers that would both dismiss.
        countdownDisposable?.dispose()
        // interval(0, 1 s) emits 0 at once, then 1, 2 and 3 a second apart, so the label reads 3,
        // 2, 1, 0; ticks are produced off the main thread and delivered on it for the TextView
        // updates.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { v ->
                autoCloseTimeText?.text = "${3 - v}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // close automatically once three seconds have passed
                if (v >= 3) {
                    // At v = 3, about three seconds in, the timer is stopped before dismissing so
                    // no later tick can call dismiss again.
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With null params, onStart leaves every view as initView set it and starts no countdown.
        params?.let { params ->
            if (params.isFromAward) {
                // Only openings with isFromAward show the countdown label and close automatically.
                autoCloseTimeText?.visibility = View.VISIBLE
                startCountdown()
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            // Runs when DataCenter delivers the award factor; the shown figure is ticketBalance
            // times that factor passed through toInt, so a product of 2.5 displays as 2.
            DataCenter.instance.getEpisodeBalanceAward() {
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (params.ticketBalance * it).toInt() + ""
            }
            // hasJump is tested before isOver, so when both are true the success title is used.
            if (params.hasJump) {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.getDimensionPixel(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.getDimensionPixel(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    // The layout params are edited in place, so requestLayout is needed for the
                    // new size to take effect.
                    requestLayout()
                }
                var hasRedPocket = false
                // The value from getRedPocketAmount goes through four UserUtil checks; passing any
                // one of them selects the second button text.
                val userType = DataCenter.instance.getRedPocketAmount()
                if (UserUtil.isUserType12(userType) ||
                    UserUtil.isUserType13(userType) ||
                    UserUtil.isUserType14(userType) ||
                    UserUtil.isUserType15(userType)
                ) {
                    hasRedPocket = true
                }
                if (!hasRedPocket) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.INVISIBLE
            } else if (params.isOver) {
                titleImage?.apply {
                    // The over title is narrower, 175 by 40 against 205 by 40 in the other two
                    // branches.
                    layoutParams.width = DimenUtil.getDimensionPixel(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.getDimensionPixel(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Only this branch shows the extra over title image.
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.getDimensionPixel(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.getDimensionPixel(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.INVISIBLE
            }
            // The layout is chosen inside this DataCenter callback, so visibility and texts change
            // only once it answers.
            DataCenter.instance.getBalanceInfo { userInfo ->
                if (params.amount <= 0.0) {
                    // An amount of zero or less shows only the experience set (moveTicket2Image,
                    // expNum2Text, expUnit2Text and the exp group); a positive amount shows the
                    // balance set instead.
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    getBalanceGroup()?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE
                    getExpGroup()?.visibility = View.VISIBLE
                    moveTicket2Image?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicket2Image?.visibility = View.INVISIBLE
                    getExpGroup()?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE
                    getBalanceGroup()?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }
                // Texts are written in both cases, and views hidden above keep their text without
                // showing it; expNum2Text and balanceNumText both show ticketNum, so 5 becomes +5.
                expNum2Text?.text = "+" + params.ticketNum
                expNumText?.text = "+" + params.balanceAdd
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+" + params.ticketNum
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    override fun onDismiss() {
        // Stopped first so a pending tick cannot call dismissWithCallback again during dismissal.
        countdownDisposable?.dispose()
        // Rectangles are captured only while the balance group is visible; captureRect yields null
        // for a view with zero width or height.
        getBalanceGroup()?.let { it ->
            if (it.visibility == View.VISIBLE) {
                moveTicketImage?.let {
                    moveTicketRect = captureRect(it)
                }
                redPocketImage?.let {
                    redPocketRect = captureRect(it)
                }
            }
        }
        var hasExp = false
        getExpGroup()?.let { it ->
            if (it.visibility == View.VISIBLE) {
                hasExp = true
            }
        }
        // This runs after the balance capture, so when either group is visible, moveTicketRect is
        // replaced by moveTicket2Image's rectangle.
        if (getBalanceGroup()?.visibility == View.VISIBLE || hasExp) {
            moveTicket2Image?.let {
                moveTicketRect = captureRect(it)
            }
        }
        // The red pocket rectangle is passed first, then the ticket rectangle; either may be null
        // or hold a value from an earlier capture.
        resultCallback?.invoke(redPocketRect, moveTicketRect)
        super.onDismiss()
    }

    /**
     * Takes the same captures as onDismiss, with the same precedence for moveTicket2Image, before
     * starting the balance animation.
     */
    override fun onPrepareShow() {
        super.onPrepareShow()
        getBalanceGroup()?.let { balanceGroup ->
            if (balanceGroup.visibility == View.VISIBLE) {
                moveTicketImage?.let {
                    moveTicketRect = captureRect(it)
                }
                redPocketImage?.let {
                    redPocketRect = captureRect(it)
                }
            }
        }
        var hasExp = false
        getExpGroup()?.let { expGroup ->
            if (expGroup.visibility == View.VISIBLE) {
                hasExp = true
            }
        }
        if (getBalanceGroup()?.visibility == View.VISIBLE || hasExp) {
            moveTicket2Image?.let {
                moveTicketRect = captureRect(it)
            }
        }
        // No animation runs without params, without a matching status, or without animContainer.
        params?.let { params ->
            if (params.status == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                animContainer?.let { animContainer ->
                    balanceView?.updateBalance(animContainer, moveTicketRect, redPocketRect, params)
                }
            }
        }
    }

    /**
     * Shared by the close button and the countdown; the callback must be set before dismiss
     * because onDismiss reads it.
     */
    private fun dismissWithCallback() {
        resultCallback = onConfirm
        dismiss()
    }

    /**
     * Returns [x, y, width, height] in window coordinates, so a 120 by 80 view at (40, 300) gives
     * [40, 300, 120, 80]; it returns null if the view has no size yet.
     */
    private fun captureRect(view: View): IntArray? {
        var targetRect: IntArray? = null
        val width = view.width
        val height = view.height
        if (width > 0 && height > 0) {
            val locationInWindow = IntArray(2)
            view.getLocationInWindow(locationInWindow)
            targetRect = intArrayOf(locationInWindow[0], locationInWindow[1], width, height)
        }
        return targetRect
    }
}
