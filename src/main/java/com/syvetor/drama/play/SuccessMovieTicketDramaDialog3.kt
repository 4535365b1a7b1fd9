/*
 * Shows a reward dialog for a movie-ticket drama, filling its title, button text and amounts from
 * params when it starts, and removing the back-key and outside-touch exits. When shown, it
 * measures the ticket image and, for some awards, has DramaBalanceView animate the balance toward
 * it inside the animation container. Each close path first stores onConfirm or onCancel in
 * onDismissCallback. onDismiss then hands the start and end bounds to that callback, so the field
 * must be set before dismiss() runs.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog3
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog3(activity: Activity) : AnimationDialog3(activity) {

    /**
     * Four-int arrays in the getViewBounds layout, passed unchanged to onDismissCallback when the
     * dialog closes.
     */
    private var startBounds: IntArray? = null
    private var endBounds: IntArray? = null

    private var rootContainer: ViewGroup? = null
    private var successOverTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var goButton: TextView? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Set only by the close paths just before dismiss(). If it stays null, onDismiss invokes
     * nothing.
     */
    private var onDismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null


    // Ticks once per second and closes the dialog after three seconds.
    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCountdownTick(it) }
    }

    /**
     * Interval values 0, 1, 2 and 3 show 3, 2, 1 and 0 before the decoded suffix. At value 3 the
     * subscription is disposed so no further tick fires, and then the dialog closes.
     */
    private fun onCountdownTick(l: Long) {
        autoCloseTimeView?.text = "${3 - l}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (l >= 3) {
            countdownDisposable?.dispose()
            dismissAndCallback()
        }
    }

    /**
     * Routes this close to onConfirm. The callback must be stored before dismiss(), because
     * onDismiss reads it.
     */
    private fun dismissAndCallback() {
        onDismissCallback = this.onConfirm
        dismiss()
    }

    // Returns x, y, width and height in window coordinates, or null while the view has no size.
    private fun getViewBounds(view: View): IntArray? {
        val symbolId = IntArray(2)
        // A zero width or height means the view has not been laid out yet, for example before the
        // dialog is shown. Example: a view at window position (40, 120) that is 200 by 80 gives
        // [40, 120, 200, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(symbolId)
            return intArrayOf(symbolId[0], symbolId[1], view.width, view.height)
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun initView() {
        super.initView()
        // With both flags off, the dialog can close only through its buttons or an explicit
        // dismiss().
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        rootContainer = findViewById(R.id.container)
        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setClickEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button routes to onCancel, while the close button routes to onConfirm through
        // dismissAndCallback.
        goButton?.setOnClickListener {
            this.onDismissCallback = this.onCancel
            // Hides the balance view before closing so it does not stay visible during the
            // dismissal.
            balanceView?.visibility = View.INVISIBLE
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissAndCallback()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onShow() {
        super.onShow()
        // Measured here, after the dialog is shown, because getViewBounds returns null before
        // layout.
        moveTicketView?.let { endBounds = getViewBounds(it) }
        val dramaBalanceAward = params
        if (dramaBalanceAward != null) {
            // These two checks are independent, so when both hold, updateBalance runs twice with
            // the same arguments.
            if (dramaBalanceAward.hasJump) {
                aniContainer?.let { balanceView?.updateBalance(it, null, endBounds, dramaBalanceAward) }
            }
            if (dramaBalanceAward.status == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let { balanceView?.updateBalance(it, null, endBounds, dramaBalanceAward) }
            }
        }
    }

    override fun onDismiss() {
        countdownDisposable?.dispose()
        // Re-measures the ticket image, since its position may have changed after onShow.
        moveTicketView?.let { endBounds = getViewBounds(it) }
        // startBounds is passed as it stands. Callers must accept null for either bounds array.
        onDismissCallback?.invoke(startBounds, endBounds)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        params?.apply {
            // The awarded factor is multiplied by ticketBalance and truncated. For example, 0.5
            // times 30 shows 15.
            DataCenter.getInstance().getEpisodeBalanceAward {
                balanceDescView?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it * this.ticketBalance).toInt() + ""
            }
            val isOverle = this.isOver
            // Over and not-over states use different title images and widths: 175 dp versus 205
            // dp, both 40 dp tall.
            if (isOverle) {
                titleView?.apply {
                    layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.toPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // Needed because the layout params were changed in place.
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.VISIBLE
            } else {
                titleView?.apply {
                    layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.toPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                if (hasJump) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleView?.visibility = View.INVISIBLE
            }
            // The ticket and amount views are revealed only once balance info arrives. For
            // example, an amount of 50 shows +50.
            DataCenter.getInstance().getBalanceInfo {
                moveTicketView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + this.amount
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
