/*
 * Shows a reward dialog for a movie-ticket balance that cannot be cancelled, and reports the
 * on-screen position of its ticket image when it closes. initView binds the views once.
 * onPrepareShow measures the ticket and may start a balance animation in the balance view. onStart
 * picks the title style from the params, then fills in the amount and the remaining gap to the
 * withdrawal threshold once balance info arrives. The close button and the countdown both go
 * through onCountdownFinished, which picks onConfirm, while the go button picks onCancel;
 * onDismiss then invokes whichever was picked with anchorRect and moveTicketRect.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.MovieTicketBalanceBean
import unnamed.AnimationDialog3
import unnamed.StringDecoder
import unnamed.DimenUtil
import unnamed.DecimalUtils
import unnamed.TwoArgCallback
import unnamed.UserProfile

class SuccessMovieTicketDramaDialog6(activity: Activity) :
    AnimationDialog3(activity) {
    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var successOverTitle: ImageView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goButton: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var ivMoveTicket: ImageView? = null
    private var dramaBalanceView: DramaBalanceView? = null
    private var countdownDisposable: Disposable? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Window-space rectangles stored as [x, y, width, height], as built by computeViewRect; null
     * when the view had no size at the moment it was measured.
     */
    private var anchorRect: IntArray? = null
    private var moveTicketRect: IntArray? = null

    /**
     * Assigned just before dismiss() by the close, countdown or go path, and receives anchorRect
     * then moveTicketRect; while it is null, onDismiss invokes nothing.
     */
    private var onDismissCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun initView() {
        super.initView()
        // These two calls stop back-press and outside taps from closing the dialog. It then closes
        // only through the close button, the go button or the countdown, each of which first
        // chooses onDismissCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ivMoveTicket = findViewById(R.id.iv_move_tickect2)

        expUnitView = findViewById(R.id.tv_exp_unit2)
        if (expUnitView != null) {
            expUnitView!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        expNumView = findViewById(R.id.tv_exp_num2)

        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        if (autoCloseTimeView != null) {
            autoCloseTimeView!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        dramaBalanceView = findViewById(R.id.drama_balance_view)
        if (dramaBalanceView != null) {
            // The balance view is only displayed here, so its own click handling is switched off.
            dramaBalanceView!!.setClickEnabled(false)
        }

        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        if (goButton != null) {
            goButton!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            goButton!!.setOnClickListener { v: View? -> onGoClick(v) }
        }
        // The ?. call means a layout without iv_close simply gets no close listener instead of
        // failing.
        findViewById<View?>(R.id.iv_close)?.setOnClickListener { v: View? -> onCloseClick(v) }
        if (ivMoveTicket != null) {
            ivMoveTicket!!.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
    }

    override fun onPrepareShow() {
        super.onPrepareShow()

        if (ivMoveTicket != null) {
            // The ticket is measured before showing so the balance animation has a target. If the
            // ticket image has not been laid out yet (zero width or height), the rect is null and
            // updateBalance receives null.
            moveTicketRect = computeViewRect(ivMoveTicket)
        }
        val params: MovieTicketBalanceBean? = params
        if (params == null) {
            return
        }
        // The balance animation runs inside aniContainer when the params say hasJump, or when
        // status matches the decoded value. Without params nothing runs.
        if (params.hasJump) {
            if (aniContainer != null && dramaBalanceView != null) {
                dramaBalanceView!!.updateBalance(aniContainer!!, null, moveTicketRect, params)
            }
        }
        if (params.status == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            if (aniContainer != null && dramaBalanceView != null) {
                dramaBalanceView!!.updateBalance(aniContainer!!, null, moveTicketRect, params)
            }
        }
    }

    override fun onDismiss() {
        countdownDisposable?.dispose()

        // The ticket is measured again at dismiss because it may have moved or been laid out since
        // onPrepareShow, and the callback should get the current value.
        if (ivMoveTicket != null) {
            moveTicketRect = computeViewRect(ivMoveTicket)
        }

        // The chosen callback runs before super.onDismiss is called.
        if (onDismissCallback != null) {
            onDismissCallback!!.invoke(anchorRect, moveTicketRect)
        }
        super.onDismiss()
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        val params: MovieTicketBalanceBean? = params
        if (params == null) {
            return
        }

        // isOver selects one of two title styles. When not over, the title is 205x40 dp and
        // successOverTitle is hidden with INVISIBLE, so its space is kept. When over, the title is
        // 175x40 dp and successOverTitle is shown. requestLayout is needed for the in-place
        // layoutParams change to take effect.
        if (!params.isOver) {
            if (titleImage != null) {
                val imageLayoutParam =
                    titleImage!!.layoutParams
                imageLayoutParam.width =
                    DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_205)
                imageLayoutParam.height =
                    DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                titleImage!!.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                titleImage!!.requestLayout()
            }
            // The go button's label depends on hasJump only in the not-over case.
            if (params.hasJump) {
                if (goButton != null) {
                    goButton!!.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                if (goButton != null) {
                    goButton!!.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            if (successOverTitle != null) {
                successOverTitle!!.visibility = View.INVISIBLE
            }
        } else {
            if (titleImage != null) {
                val imageLayoutParam =
                    titleImage!!.getLayoutParams()
                imageLayoutParam.width =
                    DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_175)
                imageLayoutParam.height =
                    DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                titleImage!!.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                titleImage!!.requestLayout()
            }

            if (goButton != null) {
                goButton!!.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            if (successOverTitle != null) {
                successOverTitle!!.visibility = View.VISIBLE
            }
        }

        // The views are filled in only when balance info reaches this lambda. Until then, the
        // ticket image, unit text and description keep the visibility set in the layout.
        DataCenter.getInstanceHolder()
            .getBalanceInfo { balanceInfo: UserProfile.BalanceInfo ->
                if (ivMoveTicket != null) {
                    ivMoveTicket!!.visibility = View.VISIBLE
                }
                if (expUnitView != null) {
                    expUnitView!!.visibility = View.VISIBLE
                }
                if (balanceDescView != null) {
                    balanceDescView!!.visibility = View.VISIBLE
                }
                if (expUnitView != null) {
                    expUnitView!!.text = "+" + params.amount
                }
                if (balanceDescView != null) {
                    balanceDescView!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                // 距离提现门槛还差的金额
                val subtractDouble = DecimalUtils.subtractDouble(
                    balanceInfo.withdrawMinMoney, params.balance
                )
                // The gap is withdrawMinMoney minus params.balance. For example, 10.0 - 7.5 = 2.5
                // is positive, so the formatted 2.5 is shown between two decoded strings. For 10.0
                // - 12.0 = -2.0, or exactly 0, the text is cleared and hidden with INVISIBLE so
                // the layout does not shift.
                if ((subtractDouble) > 0) {
                    if (expNumView != null) {
                        expNumView!!.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + DecimalUtils.formatDouble(subtractDouble) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    if (expNumView != null) {
                        expNumView!!.visibility = View.VISIBLE
                    }
                } else {
                    if (expNumView != null) {
                        expNumView!!.text = ""
                    }
                    if (expNumView != null) {
                        expNumView!!.visibility = View.INVISIBLE
                    }
                }
            }
    }

    /**
     * Shared exit for the close button and the countdown. It selects onConfirm, and dismiss() then
     * leads to onDismiss, which invokes it.
     */
    private fun onCountdownFinished() {
        onDismissCallback = onConfirm
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View?) {
        // The balance view is hidden before dismissal on both button paths.
        if (dramaBalanceView != null) {
            dramaBalanceView!!.visibility = View.INVISIBLE
        }
        onCountdownFinished()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View?) {
        // The go button selects onCancel rather than onConfirm, so the caller can tell the two
        // exits apart by which callback fires.
        onDismissCallback = onCancel
        if (dramaBalanceView != null) {
            dramaBalanceView!!.visibility = View.INVISIBLE
        }
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // 3 秒倒计时，结束后自动关闭
    @SuppressLint("")
    private fun startCountdown() {
        // Any running countdown is disposed first, so repeated calls leave only one timer.
        countdownDisposable?.dispose()
        // interval(0, 1s) emits 0 at once, then 1, 2 and 3 one second apart, and observeOn
        // delivers each tick on the main thread. The label reads 3, 2, 1, 0 in turn. On tick 3,
        // about three seconds in, the timer is disposed and the dialog closes through
        // onCountdownFinished.
        countdownDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { time ->
                    if (autoCloseTimeView != null) {
                        autoCloseTimeView!!.text =
                            (3 - time)
                                .toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    if (time >= 3) {
                        countdownDisposable?.dispose()
                        onCountdownFinished()
                    }
                }
    }

    /**
     * Returns the view's window position and size as [x, y, width, height], or null when width or
     * height is zero, such as before the first layout pass. The view must be non-null because v!!
     * throws otherwise, so callers check it first.
     */
    private fun computeViewRect(v: View?): IntArray? {
        val loc = IntArray(2)
        if (v!!.getWidth() > 0 && v.getHeight() > 0) {
            v.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], v.getWidth(), v.getHeight())
        }
        return null
    }

}
