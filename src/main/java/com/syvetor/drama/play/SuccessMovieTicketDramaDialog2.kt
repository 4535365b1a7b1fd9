/*
 * Shows a reward result dialog that, based on its params, displays either a ticket/experience
 * amount or a balance amount, and can count down three seconds and then close itself. onInitView
 * finds the views and wires the close and go buttons. onStart fills the title and texts and
 * chooses which group is visible. onPrepareShow and onDismissing record the window bounds of the
 * source icons. The close button and the countdown select onConfirm, the go button selects
 * onCancel, and the selected callback receives the red-pocket and ticket bounds while the dialog
 * is dismissing. When params.hasJump is set, onPrepareShow also passes those bounds to the balance
 * view.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * 电影票剧的成功弹窗
 */
class SuccessMovieTicketDramaDialog2(activity: Activity) : AnimationDialog3(activity) {
    private var autoCloseTimeText: TextView? = null

    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var balanceDescText: TextView? = null

    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null
    private var ticketTitleText: TextView? = null

    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var successOverTitleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var aniContainer: ViewGroup? = null
    private var goText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * Holds the callback chosen by the button or countdown that closed the dialog. onDismissing
     * invokes it with (redPocketBounds, ticketBounds). It stays null, so nothing is called, if the
     * dialog is dismissed without either path running.
     */
    private var onCloseCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null
    /**
     * Both groups are looked up once, on first access, and then cached. Their visibility later
     * decides which icons have their bounds captured.
     */
    private val balanceGroup by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup by lazy { findViewById<Group>(R.id.g_exp) }

    /**
     * Kept so the timer can be stopped on dismissal or replaced on a restart.
     */
    private var countdownDisposable: Disposable? = null

    @SuppressLint("")
    private fun startCountdown() {
        // Cancels any earlier timer first, so a second call never leaves two countdowns updating
        // the same text.
        countdownDisposable?.dispose()
        countdownDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { remaining ->
                val secs = 3 - remaining
                autoCloseTimeText?.text = "${secs}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                // At the fourth tick (remaining = 3, text showing 0) the timer stops itself and
                // closes the dialog the same way the close button does.
                if (remaining >= 3) {
                    countdownDisposable?.dispose()
                    finishWithResult()
                }
            }
    }

    /**
     * Closing here selects onConfirm as the result before dismissing. The choice must be made
     * first, because onDismissing reads the field.
     */
    private fun finishWithResult() {
        onCloseCallback = onConfirm
        dismiss()
    }

    /**
     * Both arrays are [x, y, width, height] in window coordinates, as built by captureBounds. They
     * are rewritten on every capture, not only when first set.
     */
    private var redPocketBounds: IntArray? = null
    private var ticketBounds: IntArray? = null

    /**
     * Returns null for a view with zero width or height, for example one not yet laid out. A view
     * at 40,300 sized 120x80 gives [40, 300, 120, 80]. Visibility is not checked, so an INVISIBLE
     * view that still has a size yields bounds.
     */
    private fun captureBounds(view: View): IntArray? {
        val loc = IntArray(2)
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(loc)
        return intArrayOf(loc[0], loc[1], view.width, view.height)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Hides the balance view before dismissing, which is the same step the go button takes.
        balanceView?.visibility = View.INVISIBLE
        finishWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog2

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // The go button selects onCancel, unlike the close button and the countdown, which select
        // onConfirm.
        onCloseCallback = onCancel
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onInitView() {
        super.onInitView()
        // Back key and outside taps are disabled, so the close button, the go button and the
        // countdown are the ways to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById<ViewGroup>(R.id.container)
        successOverTitleImage = findViewById<ImageView>(R.id.iv_success_over_title)
        titleImage = findViewById<ImageView>(R.id.iv_title)
        moveTicketImage = findViewById<ImageView>(R.id.iv_move_tickect)
        moveTicket2Image = findViewById<ImageView>(R.id.iv_move_tickect2)
        redPocketImage = findViewById<ImageView>(R.id.iv_red_pocket)
        expNumText = findViewById<TextView>(R.id.tv_exp_num)
        expUnitText = findViewById<TextView>(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById<TextView>(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById<TextView>(R.id.tv_exp_num2)
        balanceNumText = findViewById<TextView>(R.id.tv_balance_num)
        balanceUnitText = findViewById<TextView>(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById<TextView>(R.id.tv_tickect_title)
        balanceDescText = findViewById<TextView>(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)
        balanceView?.setClickEnabled(false)
        aniContainer = findViewById<ViewGroup>(R.id.fl_ani)
        goText = findViewById<TextView>(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { onGoClick(it) }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }

        // The second ticket icon and the red-pocket icon both get the experience drawable, while
        // the first ticket icon gets the red-pocket drawable.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onDismissing() {
        // Stops the countdown so it cannot call finishWithResult again during dismissal.
        countdownDisposable?.dispose()
        /**
         * 如果显示了金币  在dismiss前取坐标
         */
        if(balanceGroup?.visibility == View.VISIBLE){
            moveTicketImage?.let {
                ticketBounds = captureBounds(it)
            }
            redPocketImage?.let {
                redPocketBounds = captureBounds(it)
            }
        }

        val balanceVisible = balanceGroup?.visibility == View.VISIBLE
        val expVisible = expGroup?.visibility == View.VISIBLE
        // When both checks pass, this capture replaces the ticketBounds taken just above with the
        // second ticket icon's bounds. It replaces them even when the result is null, which
        // happens if that icon has zero size.
        if(balanceVisible || expVisible){
            moveTicket2Image?.let {
                ticketBounds = captureBounds(it)
            }
        }
        // Bounds are taken before super.onDismissing so the views still have their layout.
        onCloseCallback?.invoke(redPocketBounds,ticketBounds)
        super.onDismissing()
    }

    override fun onPrepareShow() {
        super.onPrepareShow()
        // 提前捕获源图标坐标，供后续动画使用
        if (balanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketBounds = captureBounds(it) }
            redPocketImage?.let { redPocketBounds = captureBounds(it) }
        }
        val balanceVisible = balanceGroup?.visibility == View.VISIBLE
        val expVisible = expGroup?.visibility == View.VISIBLE
        if (balanceVisible || expVisible) {
            moveTicket2Image?.let { ticketBounds = captureBounds(it) }
        }
        // 立即播放动画
        val i = params
        // Only the jump case animates here. If the animation container or the balance view is
        // missing, the method returns without animating.
        if (i != null && i.hasJump) {
            val fl = aniContainer ?: return
            val bv = balanceView ?: return
            bv.updateBalance(fl, ticketBounds, redPocketBounds, i)
        }
    }

    @Override
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without params nothing is filled in: no countdown, no texts and no visibility changes.
        val i = params ?: return

        if (i.isFromAward) {
            autoCloseTimeText?.visibility = View.VISIBLE
            startCountdown()
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }

        DataCenter.getInstance().getEpisodeBalanceAward { base ->
            val reward = (base * i.ticketBalance).toInt()
            balanceDescText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${reward}"
        }

        // The jump branch and the default branch set the same 205x40 title and hide the over-title
        // image. Only isOver uses the narrower 175 width, its own title and a visible over-title
        // image.
        if (i.hasJump) {
            titleImage?.apply {
                layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        } else if (i.isOver) {
            titleImage?.apply {
                layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_175)
                layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.apply {
                layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        }

        DataCenter.getInstance().getBalanceInfo { balanceInfo ->

            val hasMovie = i.amount <= 0.0

            if (hasMovie) {
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumText?.visibility = View.INVISIBLE
                balanceUnitText?.visibility = View.INVISIBLE
                ticketTitleText?.visibility = View.INVISIBLE
                balanceGroup?.visibility = View.INVISIBLE
                expUnitText?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE

                expGroup?.visibility = View.VISIBLE
                moveTicket2Image?.visibility = View.VISIBLE
                expNum2Text?.visibility = View.VISIBLE
                expUnit2Text?.visibility = View.VISIBLE
            } else {
                ticketTitleText?.visibility = View.INVISIBLE
                moveTicket2Image?.visibility = View.INVISIBLE
                expGroup?.visibility = View.INVISIBLE
                expNum2Text?.visibility = View.INVISIBLE
                expUnit2Text?.visibility = View.INVISIBLE

                balanceGroup?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNumText?.visibility = View.VISIBLE
                balanceUnitText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
            }

            // 所有情况都设置金额文本
            expNum2Text?.text = "+${i.ticketNum}"
            expNumText?.text = "+${i.balanceAdd}"
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumText?.text = "+${i.ticketNum}"
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
