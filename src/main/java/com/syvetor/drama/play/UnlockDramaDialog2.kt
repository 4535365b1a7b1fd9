/*
 * Shows an unlock dialog that cannot be cancelled. Each clickable view stores one of the
 * caller-supplied runnables (open, double or close) and dismisses the dialog, and callDismiss then
 * runs the stored one. Callers set the runnables, addBalance/addBalanceHalf and kpEcpm/jlEcpm,
 * then call show or show2. Those store the item and episode and set needIvNoWatchA before showing.
 * onStart fills the balance and double texts through dealShowRebate callbacks, using the supplied
 * addBalance strings when addBalance is non-empty and otherwise a value fetched with
 * requestMinEcpm together with the ecpm fields.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler

class UnlockDramaDialog2(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Holds the action picked by the last button click. It stays null until a button is clicked,
     * so a dismissal without a click runs nothing in callDismiss.
     */
    private var runnable: Runnable? = null
    fun setOpenRunnable(value: Runnable?) {
        openRunnable = value
    }

    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setOpenRunnable above. Kotlin callers can still assign the property directly.
     */
    @set:JvmName("openRunnableAssign")
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    fun setCloseRunnable(value: Runnable?) {
        closeRunnable = value
    }

    /**
     * Renamed for the same JVM signature clash with setCloseRunnable.
     */
    @set:JvmName("closeRunnableAssign")
    var closeRunnable: Runnable? = null
    fun setAddBalance(value: String?) {
        addBalance = value
    }

    /**
     * Renamed for the same clash with setAddBalance. A null or empty value makes onStart fetch
     * amounts instead of using this string.
     */
    @set:JvmName("addBalanceAssign")
    var addBalance: String? = null
    /**
     * Read only when addBalance is non-empty and needIvNoWatchA is true. It then supplies the main
     * balance text, and if it is null that text is left unchanged.
     */
    var addBalanceHalf: String? = null
    /**
     * Set to true by show and false by show2. It decides which path fills tvBalanceNum in onStart
     * and whether ivNoWatchA is visible.
     */
    private var needIvNoWatchA = true
    /**
     * Read only when addBalance is empty. kpEcpm feeds the main balance text and jlEcpm the double
     * text, and a value of 0.0 or below falls back to the fetched minimum value.
     */
    var kpEcpm = 0.0
    var jlEcpm = 0.0

    /**
     * Lazy delegates defer each findViewById to first use in init or onStart instead of running it
     * at construction.
     */
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle by lazy { findViewById<TextView?>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View?>(R.id.iv_close) }


    /**
     * Runs the action chosen by the clicked button once the dialog is dismissed.
     */
    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base class dismissal work, so the chosen action starts with the dialog
        // already closing.
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }
    override fun init() {
        super.init()
        // With back-press and outside-touch dismissal off, the user can close the dialog only
        // through the clickable views, each of which picks a runnable first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View?>(R.id.iv_open)?.setOnClickListener {
            // The action is stored before dismiss() so callDismiss can find it. Click tracking
            // comes after.
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View?>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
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
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // TextUtils.isEmpty treats null and an empty string alike. Both send onStart down the
        // fetch path.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.instance.requestMinEcpm { value ->
                if (needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val order = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // Example: with kpEcpm 0.0 the balance comes from the fetched value through
                    // divideStringDefault. With kpEcpm 2.0 the else branch passes
                    // divideDouble(2.0, 1000.0) as a string to dealShowRebate.
                    if (kpEcpm <= 0.0) {
                        DataCenter.instance.dealShowRebate(
                            DecimalUtils.divideStringDefault(
                                value,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        val ecpmItem =
                            DecimalUtils.divideDouble(kpEcpm, 1000.toDouble())
                        DataCenter.instance.dealShowRebate(
                            ecpmItem.toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val order = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // In show2 mode the kpEcpm block above is skipped, so when jlEcpm is at or below
                // zero the balance text must be filled here from the fetched value.
                if (jlEcpm <= 0.0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!needIvNoWatchA) {
                        DataCenter.instance.dealShowRebate(
                            DecimalUtils.divideStringDefault(
                                value,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    }

                } else {
                    val ecpmItem =
                        DecimalUtils.divideDouble(jlEcpm, 1000.toDouble())
                    DataCenter.instance.dealShowRebate(
                        ecpmItem.toString()
                    ) { result ->
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.text = DecimalUtils.formatString(
                                DecimalUtils.divideString(
                                    result,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    4
                                )
                            )
                        }
                        tvDouble?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$result"
                    }
                }
            }
        } else {

            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val order = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                val half = addBalanceHalf
                if (half != null) {
                    // dealShowRebate runs only for a non-null half. Otherwise tvBalanceNum keeps
                    // its previous text.
                    DataCenter.instance.dealShowRebate(half) {
                        tvBalanceNum?.text = it
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val order = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            val balance = addBalance
            if (balance != null) {
                DataCenter.instance.dealShowRebate(balance) { result ->
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.text = DecimalUtils.formatString(
                            DecimalUtils.divideString(
                                result,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                4
                            )
                        )
                    }
                    tvDouble?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$result"
                }
            }
        }

        // INVISIBLE, unlike GONE, keeps the image's layout space, so the other views keep their
        // positions in both modes.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }

    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        // The fields are set before show() so the onStart it triggers reads the new item, episode
        // and flag.
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        // This is the only difference from show. It hides ivNoWatchA and moves the main balance
        // text onto the jlEcpm or addBalance result.
        needIvNoWatchA = false
        show()
    }
}
