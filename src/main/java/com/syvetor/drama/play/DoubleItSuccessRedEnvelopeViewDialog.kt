/*
 * Shows a dialog that cannot be cancelled, reporting the amount from a ProgressRedpackBean and the
 * total balance fetched from DataCenter. Callers set the callbacks, bean and optional button text
 * before showing it. init fixes the static texts and wires the close and go buttons. onStart
 * refreshes the figures each time the dialog starts. Each button reads the red pocket view's rect
 * in the window, dismisses, then passes that rect (or null if the view is missing) to its own
 * callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewRectHelper

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }

    private val tvTotalBalanceDesc by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }

    private val tvBalanceNumUnitLeft by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }

    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }

    private val tvBalanceNumDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }

    private val ivGo by lazy {
        findViewById<TextView>(R.id.iv_go)
    }

    fun setCloseRunnable(value: ((location: IntArray?) -> Unit)?) {
        closeRunnable = value
    }

    /**
     * Invoked by the close button after dismiss, with the red pocket rect from ViewRectHelper, or
     * null when the view is not found.
     */
    @set:JvmName("closeRunnableAssign")
    var closeRunnable: ((location: IntArray?) -> Unit)? = null
    fun setGoRunnable(value: ((location: IntArray?) -> Unit)?) {
        goRunnable = value
    }

    @set:JvmName("goRunnableAssign")
    var goRunnable: ((location: IntArray?) -> Unit)? = null
    fun setProgressRedpackBean(value: ProgressRedpackBean?) {
        progressRedpackBean = value
    }

    @set:JvmName("progressRedpackBeanAssign")
    var progressRedpackBean: ProgressRedpackBean? = null
    /**
     * Applied to the go button in onStart only when non-empty, so an empty value keeps the text
     * set in init.
     */
    var goTvText = ""
        private set
    fun setGoTvText(value: String) {
        goTvText = value
    }


    override fun getLayoutResource() = R.layout.gz_drama_doubleit_red_envelope_double_success_dialog

    override fun init() {
        super.init()
        // With back press and outside touches disabled, the dialog closes only through the two
        // buttons, so one of the callbacks runs on each close.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The rect is read before dismiss(), while the dialog's views are still showing.
            val location = ivRedPocket?.let {
                ViewRectHelper.getRectInWindow(it)
            }
            dismiss()
            closeRunnable?.invoke(location)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val location = ivRedPocket?.let {
                ViewRectHelper.getRectInWindow(it)
            }
            dismiss()
            goRunnable?.invoke(location)
        }
    }

    override fun onStart() {
        super.onStart()
        // 更新这个文案
        if (goTvText.isNotEmpty()) {
            // This runs on every start after init has set the default text, so a goTvText set
            // before show() replaces that default.
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }

        // A null bean leaves tvBalanceNum with whatever text it already had.
        val node = progressRedpackBean
        node?.let {
            tvBalanceNum?.text = DecimalUtils.formatDouble(it.amount).toString()
        }

        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.showBalance}"
            // The minimum withdrawal minus the shown balance is computed as a BigDecimal from
            // strings and then converted to a double. For example, a minimum of 1.0 and a balance
            // of 0.3 gives 0.7, which is shown between two decoded texts; a result of 0 or less
            // clears the description.
            val result = DecimalUtils.subtractToBigDecimal(
                it.withdrawMinMoney.toString(),
                it.showBalance
            ).toDouble()
            if (result > 0) {
                tvTotalBalanceDesc?.text =
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DecimalUtils.formatDouble(result)}${
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    }"
            } else {
                tvTotalBalanceDesc?.text =
                    ""
            }
        }
    }


}
