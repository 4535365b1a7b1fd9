/*
 * Shows a non-cancelable reward dialog and, when it closes, reports where its reward images sat on
 * screen. initView binds the views, fills fixed labels and picks images and margins by operate
 * mode. onStart reads params, sets the title, then inside the balance-info and operate-mode
 * callbacks picks one of four section layouts from the mode and the sign of bean.amount and fills
 * their figures. A button click stores onCancel or onConfirm in resultCallback and dismisses;
 * onDismissing then measures the images tied to the visible groups and hands the rectangles to
 * that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AnimationDialog3
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * The params, onCancel, onConfirm and onDismissing used below come from AnimationDialog3.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : AnimationDialog3(activity) {

    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    /**
     * In operate mode 4 or 5 this view gets the red-pocket drawable and redPocketImage gets the
     * experience drawable, which matches the argument swap in onDismissing.
     */
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var ticketNum: TextView? = null
    private var ticketNum2: TextView? = null
    private var expNum: TextView? = null
    private var expUnit: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum2: TextView? = null
    private var balanceNum: TextView? = null
    private var ticketTitle: TextView? = null
    private var ticketTitle2: TextView? = null
    private var balanceUnit: TextView? = null

    /**
     * Shown only when bean.isOver is true; otherwise set INVISIBLE in onStart.
     */
    private var successOverTitle: ImageView? = null
    private var balanceDesc: TextView? = null
    private var ticketDesc: TextView? = null
    private var ticketDesc2: TextView? = null
    private var goButton: TextView? = null

    /**
     * Window rectangles as [x, y, width, height], filled in onDismissing; each stays null unless a
     * matching group is visible and its image has a nonzero size.
     */
    private var ticketRect: IntArray? = null
    private var expRect: IntArray? = null
    /**
     * Set by the go or close handler just before dismiss; if the dialog is dismissed any other way
     * it stays null and the safe call in onDismissing reports nothing.
     */
    private var resultCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null

    // 分组
    private val ticketBalanceGroupLazy: Lazy<Group?>  = lazy { findViewById<Group?>(R.id.g_tickect_balance) }
    /**
     * Each group is looked up once, on its first access through the resolve helpers, and the same
     * reference is reused afterwards.
     */
    private val expBalanceGroupLazy: Lazy<Group?>  = lazy { findViewById<Group?>(R.id.g_exp_balance) }

    private val expGroupLazy: Lazy<Group?>  = lazy { findViewById<Group?>(R.id.g_exp) }

    private val ticketGroupLazy: Lazy<Group?>  = lazy { findViewById<Group?>(R.id.g_tickect) }


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun initView() {
        super.initView()
        // With back and outside-tap cancel disabled, the user closes the dialog through the go and
        // close buttons, which set resultCallback before dismissing.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)

        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)

        ticketTitle2 = findViewById(R.id.tv_tickect_title2)
        // Fixed labels come from StringDecoder here; expUnit, balanceUnit and goButton are set
        // again in onStart.
        ticketTitle2?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        ticketDesc2 = findViewById(R.id.tv_tickect_desc2)
        ticketDesc2?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        expNum = findViewById(R.id.tv_exp_num)

        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )


        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)

        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        balanceDesc = findViewById(R.id.tv_balance_desc)
        ticketDesc = findViewById(R.id.tv_tickect_desc)

        ticketDesc?.text =  StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        ticketTitle = findViewById(R.id.tv_tickect_title)
        ticketTitle?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        goButton = findViewById(R.id.iv_go)
        goButton?.text =  StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Both clicks go to companion handlers that receive this dialog and the clicked view.
        goButton?.setOnClickListener { view ->
            onGoClicked(this, view)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            onCloseClicked(this, view)
        }


        // Mode 4 or 5 puts the experience drawable on the second ticket image and the red pocket,
        // moves the red-pocket drawable onto the first ticket image and uses the 100dp top margin;
        // other modes restore ticket and red-pocket drawables with the 88dp margin. The casts
        // assume both images are direct children of a ConstraintLayout; any other params type
        // would throw.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 4 || operateMode == 5) {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.toPx(R.dimen.gz_dp_100)
                (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.toPx(R.dimen.gz_dp_100)
            } else {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.toPx(R.dimen.gz_dp_88)
                (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.toPx(R.dimen.gz_dp_88)
            }
        }
    }

    /**
     * Rectangles are captured first, and the base onDismissing only runs afterwards inside the
     * operate-mode callback.
     */
    override fun onDismissing() {
        // Either balance section visible means the first ticket image and the red pocket are
        // measured.
        if (resolveTicketBalanceGroup()?.visibility == View.VISIBLE || resolveExpBalanceGroup()?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = computeViewRect(it)
            }
            redPocketImage?.let {
                expRect = computeViewRect(it)
            }
        }

        // An experience section visible means the second ticket image is measured. With the
        // experience-balance group visible both blocks run, so this one replaces the ticketRect
        // taken above.
        if (resolveExpBalanceGroup()?.visibility == View.VISIBLE || resolveExpGroup()?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketRect = computeViewRect(it)
            }
        }

        // Example: in mode 4 with the experience-balance group visible, expRect comes from
        // redPocketImage and ticketRect from moveTicketImage2, and the callback receives (expRect,
        // ticketRect); other modes pass (ticketRect, expRect).
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 4 || operateMode == 5) {
                resultCallback?.invoke(expRect, ticketRect)
            } else {
                resultCallback?.invoke(ticketRect, expRect)
            }
            // The base dismissal waits for the operate-mode callback, so it happens after
            // resultCallback has been invoked.
            super@SuccessMovieTicketDramaDialog1.onDismissing()
        }


    }

    /**
     * The lookups are nullable, so every caller uses safe calls and a missing group is skipped.
     */
    private fun resolveTicketBalanceGroup() = ticketBalanceGroupLazy.value
    private fun resolveExpBalanceGroup() = expBalanceGroupLazy.value

    private fun resolveExpGroup() = expGroupLazy.value
    private fun resolveTicketGroup() = ticketGroupLazy.value


    // 返回视图在窗口中的 [x, y, 宽, 高]，尚未布局时返回 null
    private fun computeViewRect(view: View): IntArray? {
        // A zero width or height, as for an unmeasured or GONE view, yields null rather than an
        // empty rectangle. An INVISIBLE view keeps its size and is still measured. Example: a
        // 120x80 view at window position (40, 300) gives [40, 300, 120, 80].
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(
                location[0], location[1], view.width, view.height
            )
        }
        return null
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without params onStart does nothing more, leaving the views as initView set them.
        val bean = this.params
        if (bean == null) {
            return
        }

        // When bean.isOver is true the title is a fixed 175x40dp image and the extra over-title
        // image is shown.
        if (bean.isOver) {
            titleImage?.let {
                it.layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenUtil.toPx(R.dimen.gz_dp_40)
                it.requestLayout()
            }

            titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
            goButton?.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            successOverTitle?.visibility = View.VISIBLE
        } else {
            // Otherwise the title height is 40dp and the width follows the mode: 205dp with the
            // second title image in mode 4 or 5, 142dp with the first otherwise.
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                titleImage?.let {
                    it.layoutParams.height = DimenUtil.toPx(R.dimen.gz_dp_40)

                    if (operateMode == 4 || operateMode == 5) {
                        it.layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_205)
                        titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    } else {
                        it.layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_142)
                        titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                    }

                    it.requestLayout()
                }
            }

            goButton?.text =  StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // INVISIBLE hides the over-title image but keeps its space in the layout.
            successOverTitle?.visibility = View.INVISIBLE

        }



        // Section visibility is set only after both the balance info and the operate mode arrive.
        // Mode 4 or 5 and whether bean.amount is at most zero pick one of four layouts. A NaN
        // amount fails the comparison and takes the positive branch.
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                if (operateMode == 4 ||  operateMode == 5) {
                    // Mode 4 or 5 with an amount of zero or less shows only the experience group:
                    // the second ticket image and its figure and unit.
                    if (bean.amount <= 0.0) {
                        resolveTicketBalanceGroup()?.visibility = View.INVISIBLE
                        moveTicketImage?.visibility = View.INVISIBLE
                        redPocketImage?.visibility = View.INVISIBLE
                        balanceNum?.visibility = View.INVISIBLE
                        balanceUnit?.visibility = View.INVISIBLE
                        ticketTitle?.visibility = View.INVISIBLE
                        ticketNum?.visibility = View.INVISIBLE
                        balanceDesc?.visibility = View.INVISIBLE
                        ticketDesc?.visibility = View.INVISIBLE

                        resolveExpBalanceGroup()?.visibility = View.INVISIBLE
                        expUnit?.visibility = View.INVISIBLE
                        expNum?.visibility = View.INVISIBLE

                        resolveTicketGroup()?.visibility = View.INVISIBLE
                        ticketNum2?.visibility = View.INVISIBLE
                        ticketTitle2?.visibility = View.INVISIBLE
                        ticketDesc2?.visibility = View.INVISIBLE

                        resolveExpGroup()?.visibility = View.VISIBLE
                        moveTicketImage2?.visibility = View.VISIBLE
                        expNum2?.visibility = View.VISIBLE
                        expUnit2?.visibility = View.VISIBLE
                    } else {
                        resolveTicketBalanceGroup()?.visibility = View.INVISIBLE
                        ticketTitle?.visibility = View.INVISIBLE
                        ticketNum?.visibility = View.INVISIBLE
                        balanceDesc?.visibility = View.INVISIBLE
                        ticketDesc?.visibility = View.INVISIBLE

                        resolveTicketGroup()?.visibility = View.INVISIBLE
                        moveTicketImage2?.visibility = View.INVISIBLE
                        ticketNum2?.visibility = View.INVISIBLE
                        ticketTitle2?.visibility = View.INVISIBLE
                        ticketDesc2?.visibility = View.INVISIBLE

                        resolveExpGroup()?.visibility = View.INVISIBLE
                        expNum2?.visibility = View.INVISIBLE
                        expUnit2?.visibility = View.INVISIBLE

                        resolveExpBalanceGroup()?.visibility = View.VISIBLE
                        moveTicketImage?.visibility = View.VISIBLE
                        redPocketImage?.visibility = View.VISIBLE
                        balanceNum?.visibility = View.VISIBLE
                        balanceUnit?.visibility = View.VISIBLE
                        expUnit?.visibility = View.VISIBLE
                        expNum?.visibility = View.VISIBLE
                    }

                    // Texts are filled whether or not their views are visible. Both the second
                    // figure and the balance figure show balanceAdd with a plus sign, so a
                    // balanceAdd of 3 reads "+3".
                    expNum2?.text = "+" + bean.balanceAdd
                    expNum?.text = "+" + bean.expNum
                    expUnit?.text =  StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    balanceNum?.text = "+" + bean.balanceAdd
                    balanceUnit?.text =  StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                } else {
                    // Other modes with an amount of zero or less show only the ticket group: the
                    // second ticket image, count, title and description.
                    if (bean.amount <= 0.0) {
                        resolveTicketBalanceGroup()?.visibility = View.INVISIBLE
                        moveTicketImage?.visibility = View.INVISIBLE
                        redPocketImage?.visibility = View.INVISIBLE
                        balanceNum?.visibility = View.INVISIBLE
                        balanceUnit?.visibility = View.INVISIBLE
                        ticketTitle?.visibility = View.INVISIBLE
                        ticketNum?.visibility = View.INVISIBLE
                        balanceDesc?.visibility = View.INVISIBLE
                        ticketDesc?.visibility = View.INVISIBLE

                        resolveExpBalanceGroup()?.visibility = View.INVISIBLE
                        expUnit?.visibility = View.INVISIBLE
                        expNum?.visibility = View.INVISIBLE

                        resolveExpGroup()?.visibility = View.INVISIBLE
                        expNum2?.visibility = View.INVISIBLE
                        expUnit2?.visibility = View.INVISIBLE

                        resolveTicketGroup()?.visibility = View.VISIBLE
                        moveTicketImage2?.visibility = View.VISIBLE
                        ticketNum2?.visibility = View.VISIBLE
                        ticketTitle2?.visibility = View.VISIBLE
                        ticketDesc2?.visibility = View.VISIBLE
                    } else {
                        resolveTicketGroup()?.visibility = View.INVISIBLE
                        moveTicketImage2?.visibility = View.INVISIBLE
                        ticketNum2?.visibility = View.INVISIBLE
                        ticketTitle2?.visibility = View.INVISIBLE
                        ticketDesc2?.visibility = View.INVISIBLE

                        resolveExpGroup()?.visibility = View.INVISIBLE
                        expNum2?.visibility = View.INVISIBLE
                        expUnit2?.visibility = View.INVISIBLE

                        resolveExpBalanceGroup()?.visibility = View.INVISIBLE
                        expUnit?.visibility = View.INVISIBLE
                        expNum?.visibility = View.INVISIBLE

                        resolveTicketBalanceGroup()?.visibility = View.VISIBLE
                        moveTicketImage?.visibility = View.VISIBLE
                        redPocketImage?.visibility = View.VISIBLE
                        balanceNum?.visibility = View.VISIBLE
                        balanceUnit?.visibility = View.VISIBLE
                        ticketTitle?.visibility = View.VISIBLE
                        ticketNum?.visibility = View.VISIBLE
                        balanceDesc?.visibility = View.VISIBLE
                        ticketDesc?.visibility = View.VISIBLE
                    }

                    // The counts get no sign, while the balance figure shows the experience number
                    // with a plus in these modes.
                    ticketNum?.text = "" + bean.ticketCount
                    ticketNum2?.text = "" + bean.ticketCount
                    balanceNum?.text = "+" + bean.expNum
                    balanceUnit?.text =  StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )

                    // The description depends on the value subtractDouble returns for
                    // withdrawMinMoney and bean.balance. A positive result is formatted between
                    // two decoded pieces; zero or below clears the text.
                    val value = DecimalUtils.subtractDouble(balanceInfo.withdrawMinMoney, bean.balance)
                    if (value > 0) {
                        balanceDesc?.text =  StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + DecimalUtils.formatDouble(value) + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    } else {
                        balanceDesc?.text = ""
                    }
                }
            }
        }
    }

    /**
     * The handlers take the dialog explicitly and carry the SensorsData instrumentation
     * annotation.
     */
    companion object {

        @JvmStatic
        @SensorsDataInstrumented
        private fun onGoClicked(
            dialog: SuccessMovieTicketDramaDialog1,
            viewEx: View
        ) {
            // Go stores onCancel as the result callback before dismissing, so onDismissing hands
            // the measured rectangles to it. The click is tracked after dismiss is called.
            dialog.resultCallback = dialog.onCancel
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(viewEx)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onCloseClicked(
            dialog: SuccessMovieTicketDramaDialog1,
            viewEx: View
        ) {
            // Close follows the same order but stores onConfirm, so the rectangles reach that
            // callback instead.
            dialog.resultCallback = dialog.onConfirm
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(viewEx)
        }
    }

}
