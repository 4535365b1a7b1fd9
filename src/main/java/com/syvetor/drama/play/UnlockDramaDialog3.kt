/*
 * A non-cancelable reward dialog that offers three actions (open, double open, close) and shows
 * the reward amounts for them. Each click stores one of three caller-supplied Runnables and
 * dismisses the dialog, and callDismiss runs the stored Runnable afterwards. onStart fills the
 * amount texts in one of two ways: from addBalance and addBalanceHalf when addBalance is set, or
 * else from jlEcpm and kpEcpm inside a DataCenter.requestMinEcpm callback. show and show2 differ
 * only in needIvNoWatchA, which changes how the double amount is formatted. The callbacks and
 * amount fields are read in init and onStart, so callers set them before calling show.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler

/**
 * 激励视频弹窗
 */
class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Setter for Java callers; the property setter is renamed to openRunnableAssign with JvmName,
     * so the two setters don't clash.
     */
    fun setOpenRunnable(value: Runnable?) {
        openRunnable = value
    }

    @set:JvmName("openRunnableAssign")
    var openRunnable: Runnable? = null
    /**
     * Run after dismissal when v_double_open is clicked; unlike the other two callbacks it has no
     * separate setter method.
     */
    var doubleRunnable: Runnable? = null
    /**
     * The callback picked by the most recent click. Nothing resets it, so it keeps its value until
     * another click replaces it.
     */
    private var runnable: Runnable? = null
    fun setCloseRunnable(value: Runnable?) {
        closeRunnable = value
    }

    @set:JvmName("closeRunnableAssign")
    var closeRunnable: Runnable? = null

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    private val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )


    /**
     * The chosen callback runs only after the base dismissal has been called.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_un_lock_drama_dialog6

    /**
     * Lazy lookups resolve on first use, after the layout is inflated; each is null if the id is
     * not in the layout.
     */
    private val ivClose: View? by lazy {
        findViewById(R.id.iv_close)
    }

    private val ivNoWatchA: ImageView? by lazy {
        findViewById(R.id.iv_no_watch_a)
    }

    /**
     * Back presses and outside touches cannot close the dialog, so it closes through one of the
     * three clickable views, and each of them first chooses which callback callDismiss will run.
     */
    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        tvTitle?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        tvTitleDesc?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        TextStyler.style(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyler.style(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // TextUtils.isEmpty treats both null and "" as empty, so either one takes the ecpm path.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.instance.requestMinEcpm(
                {
                    val TAG = StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    var balanceText = StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    balanceText += jlEcpm
                    // When jlEcpm is zero or less, the amount comes from the value handed to the
                    // requestMinEcpm callback, divided by a decoded divisor. Otherwise the ecpm is
                    // divided by 1000, for example 2500.0 becomes "2.5", and that string goes
                    // through dealShowRebate into tvBalanceNum.
                    if (jlEcpm <= 0) {
                        val balanceNum =
                            DecimalUtils.divideStringDefault(
                                it,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            )
                        DataCenter.instance.dealShowRebate(
                            balanceNum.toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        val jlRmEcpm = jlEcpm
                        val balance = DecimalUtils.divideDouble(jlRmEcpm, 1000.0).toString()
                        DataCenter.instance.dealShowRebate(
                            balance
                        ) {
                            tvBalanceNum?.text = it
                        }
                    }

                    if (!needIvNoWatchA) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    val TAG1 = StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    var doubleText = StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    doubleText += kpEcpm
                    // When kpEcpm is zero or less, tvDouble gets fixed text. Otherwise kpEcpm is
                    // divided by 1000 and passed through dealShowRebate.
                    if (kpEcpm <= 0) {
                        tvDouble?.text = StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    } else {
                        val kpRmEcpm = kpEcpm
                        DataCenter.instance
                            .dealShowRebate(DecimalUtils.divideDouble(kpRmEcpm, 1000.0).toString()
                            ) {
                                // With show (needIvNoWatchA true), the rebate string is appended
                                // as it is. With show2, it is first divided by a decoded divisor
                                // at 4 decimal places and then formatted.
                                if (needIvNoWatchA) {
                                    tvDouble?.text = StringDecoder.decode(
                                        byteArrayOf(), byteArrayOf()
                                    ) + it + ""
                                } else {
                                    tvDouble?.text = StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ) + DecimalUtils.formatString(
                                        DecimalUtils.divideString(
                                            it,
                                            StringDecoder.decode(
                                                byteArrayOf(), byteArrayOf()
                                            ), 4

                                        )
                                    ) + ""
                                }
                            }
                    }
                })

        } else {
            val TAG = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            val balanceText = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + addBalance
            // In this branch addBalance is non-empty, so let always runs and the rebate result
            // fills tvBalanceNum.
            addBalance?.let { balance ->
                DataCenter.instance
                    .dealShowRebate(balance) {
                        tvBalanceNum?.text = it
                    }
            }
            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            val TAG1 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            val tvDoubleStr = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + addBalanceHalf
            // When addBalanceHalf is null, tvDouble keeps whatever text it had before.
            addBalanceHalf?.let { balanceHalf ->
                DataCenter.instance.dealShowRebate(balanceHalf) {
                    tvDouble?.text = StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + it + ""
                }
            }
        }
        // Hidden on every start, whichever show method was used; INVISIBLE keeps the view's layout
        // space.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    /**
     * Setter for Java callers, paired with the addBalanceAssign JvmName setter.
     */
    fun setAddBalance(value: String?) {
        addBalance = value
    }

    @set:JvmName("addBalanceAssign")
    var addBalance: String? = null//解锁奖励1
    var addBalanceHalf: String? = null//解锁奖励2,翻倍
    /**
     * Read only in onStart when addBalance is empty; zero or less takes the fallback path.
     */
    var jlEcpm = 0.0 // 普通激励视频ecpm
    var kpEcpm = 0.0 // 开屏视频ecpm

    /**
     * Set by show or show2 right before the dialog appears, and read by onStart to pick the
     * tvDouble format.
     */
    var needIvNoWatchA = true


    /**
     * Sets the flag before show(), so onStart sees the appended-amount format.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show, except the flag is false, so the double amount gets the divided, formatted
     * form.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }

    val tvDouble: TextView? by lazy {
        findViewById(R.id.tv_double)
    }

    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title)
    }

    private val tvTitleDesc: TextView? by lazy {
        findViewById(R.id.tv_title_desc)
    }

    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }

}
