/*
 * Shows a modal dialog that offers to unlock an episode of a drama, with open, close, member and
 * back actions that hand off to Runnables supplied by the caller. The caller sets the Runnables
 * and flags, then calls show(item, episode, style); style picks both the layout and which title
 * texts are filled. Each closing action stores its callback in `runnable`, and callDismiss runs it
 * after dismissal, so only the last one chosen fires. An optional countdown, whose length comes
 * from the ad config, dismisses with openTimeOutRunnable when it reaches zero.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(
    activity,
    R.style.drama_common_animation_dialog2
) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
    private val tvSubTitle: TextView? by lazy { findViewById(R.id.tv_sub_title) }
    private val tvUnlockitle: TextView? by lazy { findViewById(R.id.tv_unlock_title) }
    private val tvTitleContent: TextView? by lazy { findViewById(R.id.tv_title_content) }
    private val ivLottieAnimationView: LottieAnimationView? by lazy { findViewById(R.id.iv_lottie_animation_view) }
    private val timberTv: TextView? by lazy { findViewById(R.id.timber_tv) }
    private val canGetMoneyTv: TextView? by lazy { findViewById(R.id.tv_can_get_money) }
    private val tvUnlockTitle1: TextView? by lazy { findViewById(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2: TextView? by lazy { findViewById(R.id.tv_unlock_title2) }
    private val ivOpen: ImageView? by lazy { findViewById(R.id.iv_open) }


    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Chooses the layout and title texts; show assigns it before calling super.show().
     */
    private var style = 1
    /**
     * Counts the ticks that have elapsed and is only ever incremented, so a second countdown on
     * the same dialog starts from the earlier count.
     */
    private var countDownSecond = 0.0
    private var countDownTotalSecond = 0.0
    /**
     * Read only by checkStartOpenTimber, which show calls, so it must be set before show.
     */
    private var isEnableStartOpenTimber = false
    /**
     * While true, ticks still arrive but are skipped, which freezes the count without cancelling
     * the interval.
     */
    private var pauseOpenCountDown = false
    private var openTimberDisposable: Disposable? = null
    fun setOpenRunnable(value: Runnable?) {
        openRunnable = value
    }

    /**
     * The renamed generated setter keeps its JVM name from clashing with the explicit
     * setOpenRunnable above; the other paired setters below follow the same pattern.
     */
    @set:JvmName("openRunnableAssign")
    var openRunnable: Runnable? = null
    fun setOpenTimeOutRunnable(value: Runnable?) {
        openTimeOutRunnable = value
    }

    @set:JvmName("openTimeOutRunnableAssign")
    var openTimeOutRunnable: Runnable? = null
    fun setCloseRunnable(value: Runnable?) {
        closeRunnable = value
    }

    @set:JvmName("closeRunnableAssign")
    var closeRunnable: Runnable? = null
    fun setGotoMemberRunnable(value: Runnable?) {
        gotoMemberRunnable = value
    }

    @set:JvmName("gotoMemberRunnableAssign")
    var gotoMemberRunnable: Runnable? = null
    fun setBackPressedRunnable(value: Runnable?) {
        backPressedRunnable = value
    }

    @set:JvmName("backPressedRunnableAssign")
    var backPressedRunnable: Runnable? = null
    fun setEnableBackPressedCancel(value: Boolean) {
        enableBackPressedCancel = value
    }

    @set:JvmName("enableBackPressedCancelAssign")
    var enableBackPressedCancel: Boolean = false

    fun setAddBalance(value: String?) {
        addBalance = value
    }

    @set:JvmName("addBalanceAssign")
    var addBalance: String? = null

    /**
     * Holds the callback to run once the dialog is dismissed; when it is null, dismissal runs
     * nothing.
     */
    private var runnable: Runnable? = null

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }


    /**
     * Disposing here stops any further tick from dismissing again; the pending action runs last.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        // Styles 2, 3, 4 and 7 have their own layouts, and every other value, including 1 and 8,
        // falls back to the default.
        return when (style) {
            2 -> {
                R.layout.gz_drama_un_lock_drama_dialog2
            }
            3 -> {
                R.layout.gz_drama_un_lock_drama_dialog3
            }
            4 -> {
                R.layout.gz_drama_un_lock_drama_dialog4
            }
            7 -> {
                R.layout.gz_drama_un_lock_drama_dialog7
            }
            else -> {
                R.layout.gz_drama_un_lock_drama_dialog
            }
        }
    }

    override fun init() {
        super.init()
        // This is the only place the flag is read, so changing it later does not change
        // cancelability.
        if (enableBackPressedCancel) {
            // 能用返回键取消
            setCancelable(true)
        }else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)

        // Style 3 leaves the subtitle as the layout defines it, style 4 sets the main title
        // instead of the unlock titles, and style 8 also swaps the open image.
        if (style == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else if (style == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else if (style == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else if (style == 8) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
        }
        else {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        // Open and close record their callback and then dismiss, so the callback runs from
        // callDismiss after the countdown is disposed.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        // Runs at once and keeps the dialog open; clearing the pending action means a later
        // dismissal that no other action sets runs nothing.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
        }
        // Fills the unlock title with the ticket count whenever DataCenter delivers it.
        DataCenter.getInstance().getGlobalAdAwardTicket() {
            tvUnlockitle?.text = it.toString()
        }
    }

    override fun onBackPressed() {
        // Set before super so that when the dialog is cancelable, the cancel leads through
        // dismissal to backPressedRunnable.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaName = dramaItem?.getName()
        // Names longer than 8 characters keep their first 7 plus a suffix; for example, a
        // 10-character name becomes 7 characters plus the suffix, while an 8-character name stays
        // whole.
        if (dramaName != null && dramaName.length > 8) {
            dramaName = dramaName.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        // A null balance leaves the money text untouched, an empty one shows a fixed text, and any
        // other value is placed between two fragments and rendered as HTML.
        addBalance?.also {
            val content =
                if (it == "") StringDecoder.decode(byteArrayOf(), byteArrayOf()) else (StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            canGetMoneyTv?.text = Html.fromHtml(content)
            canGetMoneyTv?.visibility = View.VISIBLE
        }


        if(tvTitleContent != null) {
            tvTitleContent?.text = "$dramaName ${episode?.text}"
        }
    }

    /**
     * Only sets the flag; the interval subscription stays alive, and resumeOpenTimber clears the
     * flag again.
     */
    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val pauseMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val pausedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val resumeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val resumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }


    /**
     * The item, episode and style are stored before super.show() so the layout choice, init and
     * onStart can read them.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        super.show()
        checkStartOpenTimber()
    }

    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // If the config is null, countDownTotalSecond keeps its previous value.
            DataCenter.getInstance().getFastAdConfig {
                it?.apply {
                    countDownTotalSecond = redPacketAutoOpenSec
                }

                // A zero or negative length hides the countdown text and starts no interval.
                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        // Shows the whole-second starting value; for example, 5.0 displays 5
                        // before the first tick arrives.
                        text = countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        startOpenTimber()
                    }
                } else {
                    timberTv?.visibility = View.GONE
                }
            }

        } else {
            timberTv?.visibility = View.GONE
        }
    }

    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // The interval first emits after one second, and ticks are moved to the main thread so
        // they can update views and dismiss.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tickMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                    // Remaining seconds equal the total minus one minus elapsed ticks, truncated;
                    // with a total of 5, ticks 0 to 3 show 4, 3, 2, 1, and tick 4 gives 0 and
                    // dismisses about five seconds after the start.
                    val currentSecond = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.text = currentSecond.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    if (currentSecond <= 0) {
                        openTimberDisposable?.dispose()
                        // Replaces any pending action so that dismissal runs the timeout callback.
                        runnable = openTimeOutRunnable
                        dismiss()
                        return@subscribe
                    }
                    countDownSecond++
                }
            }
    }
}
