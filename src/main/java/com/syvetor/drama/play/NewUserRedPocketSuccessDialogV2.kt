/*
 * Shows a dialog telling a new user the amount they just received and their total balance. Callers
 * set awardNumber and the callbacks before the dialog starts. init wires the close and go buttons,
 * and onStart fills in the award and then asks DataCenter for balance info, updating the totals in
 * its callback. Both buttons pass the red pocket view's screen location to their callback after
 * dismissing.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.ViewRectHelper

/**
 * 新用户成功领取金额弹窗
 */
class NewUserRedPocketSuccessDialogV2(context: Context) :
        NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Each view is looked up on first access, once the layout is inflated, and is null if the
     * layout lacks that id.
     */
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }

    /**
     * The explicit setters sit beside properties whose generated setters are renamed with JvmName,
     * so the two JVM signatures do not clash.
     */
    fun setAwardNumber(value: String?) {
        awardNumber = value
    }

    @set:JvmName("awardNumberAssign")
    var awardNumber: String? = null
    fun setCloseRunnable(value: ((location: IntArray?) -> Unit)?) {
        closeRunnable = value
    }

    @set:JvmName("closeRunnableAssign")
    var closeRunnable: ((location: IntArray?) -> Unit)? = null
    fun setGoRunnable(value: ((location: IntArray?) -> Unit)?) {
        goRunnable = value
    }

    @set:JvmName("goRunnableAssign")
    var goRunnable: ((location: IntArray?) -> Unit)? = null
    fun setBackPressedRunnable(value: (() -> Unit)?) {
        backPressedRunnable = value
    }

    @set:JvmName("backPressedRunnableAssign")
    var backPressedRunnable: (() -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        // The back key can close the dialog, but a touch outside it cannot.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The location is read before dismiss, while the dialog is still showing, and is null
            // if the red pocket view is absent.
            val ivRedPocketLocation = ivRedPocket?.let { ViewRectHelper.Companion.getViewLocation(it) }
            dismiss()
            closeRunnable?.invoke(ivRedPocketLocation)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val ivRedPocketLocation = ivRedPocket?.let { ViewRectHelper.Companion.getViewLocation(it) }
            dismiss()
            goRunnable?.invoke(ivRedPocketLocation)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The callback runs after the default back handling, which cancels the dialog.
        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null award leaves the layout's default text in place.
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        // Every onStart sends a new balance request, and the views update whenever the answer
        // arrives.
        DataCenter.getInstance().getBalanceInfo { balance ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance.showBalance + ""
            // This is the amount still needed to reach the withdrawal minimum. With a minimum of
            // 0.3 and a balance of 0.1 it is 0.2, so the shortfall is shown. With a balance of 0.5
            // it is -0.2, and the description is cleared.
            var compareTo = DecimalUtils.subtractToBigDecimal(balance.withdrawMinMoney.toString(), balance.showBalance).toDouble()
            if (compareTo > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(compareTo) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
