/*
 * Shows a non-cancelable reward dialog with the awarded amount and the user's balance, and offers
 * a close button and a go button. Callers set awardNumber and the two callbacks before showing it.
 * init wires the buttons, and onStart fills the award text and asks DataCenter for balance info.
 * Each button reads the red pocket view's window rect, dismisses the dialog, passes the rect to
 * its callback and then reports the click to Sensors Data.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ViewRectHelper

  class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context,
  R.style.drama_common_animation_dialog2) {
    /**
     * The property setter is renamed with JvmName because on the JVM it would otherwise have the
     * same signature as this explicit method.
     */
    fun setAwardNumber(value: String?) {
        awardNumber = value
    }

    @set:JvmName("awardNumberAssign")
    var awardNumber: String? = null
    fun setCloseRunnable(value: ((IntArray?) -> Unit)?) {
        closeRunnable = value
    }

    @set:JvmName("closeRunnableAssign")
    var closeRunnable : ((IntArray?) -> Unit)? = null
    fun setGoRunnable(value: ((IntArray?) -> Unit)?) {
        goRunnable = value
    }

    @set:JvmName("goRunnableAssign")
    var goRunnable : ((IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog

    override fun init() {
      super.init()
      // With both calls off, back presses and outside taps cannot close the dialog, so the dialog
      // closes itself only from the two buttons.
      setCancelable(false)
      setCanceledOnTouchOutside(false)

      tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      findViewById<View>(R.id.iv_close)?.setOnClickListener {
        // The rect is read before dismiss so it reflects the view while the dialog is still
        // showing. It is null if the view is missing.
        val rectInWindow = ivRedPocket?.let { it1 -> ViewRectHelper.getRectInWindow(it1) }
        dismiss()
        closeRunnable?.invoke(rectInWindow)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }

      findViewById<View>(R.id.iv_go)?.setOnClickListener {
        val rectInWindow = ivRedPocket?.let { it1 -> ViewRectHelper.getRectInWindow(it1) }
        dismiss()
        goRunnable?.invoke(rectInWindow)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }
    }

    /**
     * Each lazy lookup caches its first result, including null, so the first access must come
     * after the layout is set.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }


    @SuppressLint("")
    override fun onStart() {
      super.onStart()

      // A null awardNumber leaves the layout's text unchanged.
      awardNumber?.let { tvBalanceNum?.text = it }

      DataCenter.getInstance().getBalanceInfo { info: UserProfile.BalanceInfo ->
        //展示余额，差额大于 0 时展示差额
        tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.showBalance + ""
        // differenceMoney is withdrawMinMoney minus showBalance. For example, 30 and 12.5 give
        // 17.5, which is then shown. A balance of 30 or more gives zero or less.
        val differenceMoney = DecimalUtils.subtractToBigDecimal(info.withdrawMinMoney
            .toString(), info.showBalance).toDouble()
        if (differenceMoney>0) {
          tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(differenceMoney) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
          // The text is cleared because onStart runs on every show, so text from an earlier show
          // would otherwise stay.
          tvTotalBalanceDesc?.text = ""
        }
      }
    }

  }
