/*
 * Drives an on-screen progress red-envelope widget. start() reads a ProgressRedpackBean and runs
 * the ring animation on the cirque view. Each step advances currentCount and plays a reward
 * animation, and completion shows the full-state tip. Taps on the ring or full tip go through
 * clickDoubleView, which either shows a brief not-full hint or opens the doubling dialog; the
 * dialog's give-up and watch-video paths fetch balances from DataCenter and replay
 * showRewardAnimation. That method fades the balance row, slides a "+amount" tip, flies red
 * pockets into the balance icon and rolls the displayed number, while reset() cancels running
 * animations and clears the callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.MainThreadPoster
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.VideoStatusEvent
import unnamed.ViewRectHelper

/**
 * Starts INVISIBLE after inflation and becomes visible only when start() receives a type-0 bean
 * with a non-null progress.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * These listener slots are optional, are set through the public setters and are all cleared by
     * reset(); the ones taking a bean are passed the current log.
     */
    private var giveUpCallback: ((ProgressRedpackBean?) -> Unit)? = null

    private var successCallback: (() -> Unit)? = null

    private var finishCallback: (() -> Unit)? = null

    private var watchVideoCallback: ((ProgressRedpackBean?) -> Unit)? = null

    private var hideCallback: (() -> Unit)? = null

    private var showCallback: ((ProgressRedpackBean?) -> Unit)? = null


    private var rewardCallback: (() -> Unit)? = null

    private var resultCallback: ((String?) -> Unit)? = null

    private var closeCallback: ((ProgressRedpackBean?) -> Unit)? = null

    /**
     * Views that had a property animation started on them; as a set it stores a view once however
     * often it is tapped, and reset() cancels the animator of each stored view.
     */
    private val visibleViews = LinkedHashSet<View>()

    private val doubleItRedEnvelopeCirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvNoFullTip by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }

    /**
     * Runs the delayed hideTips for the not-full hint; its queue is cleared on each tap and by
     * reset().
     */
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }

    private val llBalanceNumHandler by lazy { Handler(Looper.getMainLooper()) }

    private val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }


    private val doubleItSuccessRedEnvelopeViewDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }

    /**
     * Vertical offset the "+amount" tip starts from before sliding back to translationY 0.
     */
    private val translateYPx = DimenUtil.dimenToPx(R.dimen.gz_dp_64).toFloat()


    /**
     * Bean from the latest start(); it is handed to dialogs and callbacks, and its id keys the
     * requestRangeText calls. reset() leaves it set.
     */
    private var log: ProgressRedpackBean? = null

    /**
     * Balance row fade set, kept so a new showRewardAnimation call can cancel the previous one
     * before starting its own.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Sequence for the "+amount" tip, cancelled and replaced in the same way.
     */
    private var animatorSet1: AnimatorSet? = null


    /**
     * Takes a completion lambda; startWatchVideo passes one that opens the success dialog only
     * when a non-null text comes back.
     */
    internal var videoRequester: (((String?) -> Unit) -> Unit)? = null

    /**
     * Steps completed out of totalCount; both are copied from the bean in start(), and the cirque
     * step callback then advances currentCount.
     */
    private var currentCount = 0
    private var totalCount = 0

    private fun iconClickListeners() {

        ivFullTip.setOnClickListener { onFullTipClick(it) }

        doubleItRedEnvelopeCirqueView.setOnClickListener { onCirqueClick(it) }

    }

    private fun scaleImage(view: ImageView, it: ValueAnimator) {
        view.scaleX = it.animatedValue as Float
        view.scaleY = it.animatedValue as Float
    }

    /**
     * Flies one temporary red-pocket image from the source rectangle to the centre of the target
     * rectangle while shrinking it to nothing over 500 ms. Both arrays are read as x, y, width,
     * height, and the image stays in flAni until the next showRewardAnimation or reset() clears
     * it.
     */
    private fun launchRedPocketFlight(
        source: IntArray,
        target: IntArray,
        ivBalanceNumFirstOver: Float,
        startDelay: Long

    ) {
        val iv = ImageView(context)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        iv.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        flAni.addView(iv, LayoutParams(source[2], source[3]))
        val startY = source[1].toFloat()
        // End positions shift the source-sized image so its centre lands on the target's centre;
        // for example, a 100 px tall image aimed at a 40 px tall target at y 300 ends at 300 -
        // (100 - 40) / 2 = 270.
        val endY = target[1] - (source[3] - target[3]) / 2f
        val startX = source[0].toFloat()
        val endX = target[0] - (source[2] - target[2]) / 2f
        val rewardAnimator = AnimatorSet()
        iv.translationY = startY
        iv.translationX = startX
        rewardAnimator.playTogether(
            ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { moveImageY(iv, it) }
            },
            ValueAnimator.ofFloat(startX, endX).apply {
                // Only the horizontal path overshoots, with the tension passed by the caller (8
                // for step rewards, 1 after doubling), so the flight curves against the linear
                // vertical move.
                interpolator = OvershootInterpolator(ivBalanceNumFirstOver)
                duration = 500
                addUpdateListener { moveImageX(iv, it) }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { scaleImage(iv, it) }
            }
        )

        rewardAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        rewardAnimator.startDelay = startDelay
        rewardAnimator.start()
    }

    /**
     * Does nothing when no requester is set; a null text from the requester leaves the success
     * dialog unshown.
     */
    private fun startWatchVideo() {
        videoRequester?.invoke {
            val text = it
            if (text != null) {
                dialogSetup(text)
            }
        }
    }

    /**
     * Close and go both finish the same way and carry the text from the video request as the
     * reward amount; rewardCallback fires before the dialog is shown.
     */
    private fun dialogSetup(text: String) {
        doubleItSuccessRedEnvelopeViewDialog.apply {
            progressRedpackBean = log
            closeRunnable = { ivRedPocketPosition ->
                doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, text)
            }
            goRunnable = { ivRedPocketPosition ->
                doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, text)
            }
        }
        rewardCallback?.invoke()
        doubleItSuccessRedEnvelopeViewDialog.show()
    }

    private fun doubleItSuccessRedEnvelopeViewDone(
        location: IntArray?,
        confirmBalance: String
    ) {
        // Posts status 1, as the exits of the doubling dialog in clickDoubleView also do, pairing
        // with the status 0 posted when that dialog opens.
        EventBus.getDefault().post(VideoStatusEvent(1))
        // The fetched balance already includes the reward, so the reward is subtracted to get the
        // starting number; for example, 15.00 minus 5.00 starts the display at 10.00 and the roll
        // ends at 15.00.
        DataCenter.instance().getBalanceInfo { balance ->
            val toString = DecimalUtils.subtractToBigDecimal(
                balance.showBalance,
                confirmBalance
            ).toString()
            showRewardAnimation(toString, confirmBalance, location, 1f)
        }
        // Invoked after the getBalanceInfo call returns, not from inside its callback.
        successCallback?.invoke()
    }

    private fun moveImageX(iv: ImageView, it: ValueAnimator) {
        iv.translationX = it.animatedValue as Float

    }

    private fun moveImageY(iv: ImageView, it: ValueAnimator) {
        iv.translationY = it.animatedValue as Float
    }

    private fun fadeOutBalanceNum(it: ValueAnimator) {
        llBalanceNum.alpha = it.animatedValue as Float
    }

    private fun fadeInBalanceNum(it: ValueAnimator) {
        llBalanceNum.alpha = it.animatedValue as Float
    }

    private fun fadeInBalanceAddTip(it: ValueAnimator) {
        llBalanceAddTip.alpha = it.animatedValue as Float
    }

    private fun fadeOutBalanceAddTip(it: ValueAnimator) {
        llBalanceAddTip.alpha = it.animatedValue as Float
    }

    private fun slideBalanceAddTip(it: ValueAnimator) {
        llBalanceAddTip.translationY = it.animatedValue as Float
    }

    private fun pulseBalanceIcon(it: ValueAnimator) {
        ivBalanceNum.scaleX = it.animatedValue as Float
        ivBalanceNum.scaleY = it.animatedValue as Float
    }

    /**
     * Called on each frame of the 0-to-1 rolling animator: the shown value is the base plus
     * addBalance times the animated fraction, held to the base string's length.
     */
    private fun rollBalanceNum(
        balanceShowAndUpdate: String,
        addBalance: String,
        it: ValueAnimator
    ) {
        var add: String? = null
        try {
            val ratio = it.animatedValue.toString()
            // If the multiplication throws, add stays null and this frame leaves the text
            // unchanged.
            add = DecimalUtils.multiplyToBigDecimal(addBalance, ratio).toString()
        } catch (e: Exception) {
        }
        add?.let {

            var update = DecimalUtils.addAndFormat(balanceShowAndUpdate, it)
            // Shorter results get trailing zeros and longer ones are cut; against base "10.00", a
            // result of "10.5" shows as "10.50" and "10.505" as "10.50".
            val delta = balanceShowAndUpdate.length - update.length
            if (delta > 0) {
                for (i in 0 until delta) {
                    update += "0"
                }
            } else {
                update = update.substring(0, balanceShowAndUpdate.length)
            }
            tvBalanceNum.text = update
        }
    }

    @SensorsDataInstrumented
    private fun onCirqueClick(v: View?) {
        clickDoubleView()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onFullTipClick(v: View?) {
        clickDoubleView()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * Runs 3 s after a not-full tap: fades the hint and its arrow out and dims the whole view back
     * to alpha 0.6.
     */
    private fun hideTips() {
        tvNoFullTip.animate().setDuration(300).alpha(0f).start()
        tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
        alpha = 0.6f
    }

    /**
     * Called after currentCount changes. While steps remain, it animates the reward for the step
     * just completed, and for any non-null progress it forwards requestRangeText's result for the
     * current step to resultCallback. The counter and hint text are refreshed even when progress
     * is null.
     */
    @SuppressLint("")
    private fun showBalanceNum(progress: ProgressRedpackBean.Progress?) {
        progress?.let {
            if (currentCount < totalCount) {
                DataCenter.instance().getBalanceInfo { balanceInfo ->
                    alpha = 0.6f
                    // After the increment, currentCount - 1 indexes the step just completed, so
                    // moving from 2 to 3 rewards amounts[2]; the step that reaches totalCount is
                    // not animated here.
                    DataCenter.instance().dealShowBalance(progress.amounts[currentCount - 1].toString()) { addBalance ->
                        //奖励余额
                        showRewardAnimation(
                            balanceInfo.showBalance,
                            addBalance,
                            ViewRectHelper.getRectInWindow(ivRedPocket),
                            8f
                        )
                    }
                }
            }
            log?.let {
                DataCenter.instance().requestRangeText(it.id, currentCount, 0) { result ->
                    resultCallback?.invoke(result)
                }
            }
        }

        tvCircle.text = "${currentCount}/${totalCount}"
        // The hint embeds the remaining step count; for example, 3 of 5 embeds 2.
        tvNoFullTip.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Branches on whether every step is done: a full ring opens the doubling dialog and wires its
     * three buttons, otherwise the not-full hint fades in for 3 s.
     */
    private fun clickDoubleView() {
        if (currentCount == totalCount) {
            alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = log
            EventBus.getDefault().post(VideoStatusEvent(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(VideoStatusEvent(1))
                closeCallback?.invoke(log)
            }
            // Give-up calls requestRangeText with step -1; a non-null amount is animated into the
            // balance through DoubleItRedEnvelopeViewBalanceCallback, starting from the position
            // array the dialog passes back.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { intArray ->
                EventBus.getDefault().post(VideoStatusEvent(1))
                giveUpCallback?.invoke(log)
                log?.let {
                    DataCenter.instance().requestRangeText(
                        it.id,
                        -1,
                        0
                    ) { addBalance ->
                        if (addBalance != null) {
                            DataCenter.instance().getBalanceInfo(
                                DoubleItRedEnvelopeViewBalanceCallback(
                                    this@DoubleItRedEnvelopeView,
                                    addBalance,
                                    intArray
                                )
                            )
                        }
                    }

                }
            }
            // Watch-video notifies the listener and then runs the video request, which leads to
            // the success dialog.
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                watchVideoCallback?.invoke(log)
                startWatchVideo()
            }
            showCallback?.invoke(log)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1f
            // Dropping the pending hide and cancelling running fades lets repeated taps restart
            // the hint from alpha 0 with a fresh 3 s timeout.
            noFullTipHandler.removeCallbacksAndMessages(null)
            visibleViews.add(tvNoFullTip)
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()
            visibleViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()
            noFullTipHandler.postDelayed({ hideTips() }, 3000L)
        }
    }

    fun setSuccessCallback(callback: (() -> Unit)?) {
        successCallback = callback
    }

    fun setGiveUpCallback(callback: ((ProgressRedpackBean?) -> Unit)?) {
        giveUpCallback = callback
    }

    fun getFinishCallback() = finishCallback

    fun setWatchVideoCallback(callback: ((ProgressRedpackBean?) -> Unit)?) {
        watchVideoCallback = callback
    }


    fun getHideCallback() = hideCallback

    fun getShowCallback() = showCallback

    fun setRewardCallback(callback: (() -> Unit)?) {
        rewardCallback = callback
    }


    fun getSuccessCallback() = successCallback

    fun startCirque() {
        doubleItRedEnvelopeCirqueView.pauseAnimation()
    }

    fun setHideCallback(callback: (() -> Unit)?) {
        hideCallback = callback
    }

    fun stopCirque() {
        doubleItRedEnvelopeCirqueView.resumeAnimation()
    }

    fun getRewardCallback() = rewardCallback

    fun getWatchVideoCallback() = watchVideoCallback

    fun setResultCallback(callback: ((String?) -> Unit)?) {
        resultCallback = callback
    }

    fun getResultCallback() = resultCallback

    fun getGiveUpCallback() = giveUpCallback

    fun getCloseCallback() = closeCallback

    fun setCloseCallback(tCallback: ((ProgressRedpackBean?) -> Unit)?) {
        closeCallback = tCallback
    }

    /**
     * Sets up the click listeners and the fixed unit and tip texts once; layout children are
     * resolved lazily on first access.
     */
    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = INVISIBLE
        iconClickListeners()
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Runs only for a bean of type 0 with progress; anything else just stores the bean and shows
     * the pocket and ring views without changing the widget's own visibility.
     */
    @SuppressLint("")
    fun start(log: ProgressRedpackBean?) {
        this.log = log
        ivRedPocket.visibility = VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = VISIBLE
        if (log != null && log.type == 0) {
            val progress = log.progress ?: return
            visibility = VISIBLE
            totalCount = progress.totalCount
            currentCount = progress.currentCount

            tvCircle.text = "${currentCount}/${totalCount}"

            tvNoFullTip.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            tvCircle.visibility = VISIBLE
            ivFullTip.alpha = 0f
            ivFullTipBg.alpha = 0f
            tvFullTip.alpha = 0f
            ivFullTip.visibility = INVISIBLE
            ivFullTipBg.visibility = INVISIBLE
            tvFullTip.visibility = INVISIBLE
            // Passes the step value and the remaining steps minus one; for example, total 5 and
            // current 2 gives 2. The first lambda advances the count by one and the second
            // completes the progress.
            doubleItRedEnvelopeCirqueView.startAnimation(
                progress.step,
                totalCount - currentCount - 1,
                {
                    // Each call advances the count by one and triggers the per-step reward and
                    // text refresh in showBalanceNum.
                    currentCount += 1
                    showBalanceNum(progress)
                    tvCircle.visibility = VISIBLE
                },
                {
                    // Forces the count to full if the step callbacks stopped short, so a later tap
                    // opens the doubling dialog.
                    if (currentCount != totalCount) {
                        currentCount = totalCount
                        showBalanceNum(progress)
                    }
                    alpha = 1f
                    // The view stays fully opaque for 15 s before dimming back to alpha 0.6.
                    MainThreadPoster.postDelayed({ alpha = 0.6f }, 15000L)
                    tvCircle.visibility = INVISIBLE
                    tvNoFullTip.visibility = INVISIBLE
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = VISIBLE
                    ivFullTipBg.visibility = VISIBLE
                    tvFullTip.visibility = VISIBLE
                    visibleViews.add(ivFullTip)
                    ivFullTip.animate().setDuration(300).alpha(1f).start()
                    tvFullTip.animate().setDuration(300).alpha(1f).start()
                    ivFullTipBg.animate().setDuration(300).alpha(1f).start()
                })
        }
    }

    fun getVideoRequester() = videoRequester

    fun setFinishCallback(callback: (() -> Unit)?) {
        finishCallback = callback
    }

    fun test() {
        visibility = VISIBLE
        doubleItRedEnvelopeCirqueView.startAnimation(3, 1000, { tvCircle.visibility = VISIBLE }

        ) { }
    }


    fun setShowCallback(callback: ((ProgressRedpackBean?) -> Unit)?) {
        this.showCallback = callback
    }

    /**
     * @param text 新的text
     * @param addBalance 翻倍加钱金额
     * @param ivRedPocketPosition 红包的位置
     * @param ivBalanceNumFirstOver 金币飞过去的过冲程度
     */
    fun showRewardAnimation(
        text: String,
        addBalance: String,
        ivRedPocketPosition: IntArray?,
        ivBalanceNumFirstOver: Float
    ) {
        // Timeline from the call: the balance row fades in over 150 ms and fades out from 1150 ms.
        // The "+amount" tip starts at 400 ms with a 100 ms fade-in, a 1000 ms slide up and a 100
        // ms fade-out. Three pockets fly at 0, 100 and 200 ms for 500 ms each, and at 500 ms the
        // number rolls for 200 ms while the icon pulses. text is the balance before the reward and
        // addBalance the amount added.
        tvBalanceNum.text = text
        tvBalanceAdd.text = "+${addBalance}"
        visibleViews.add(llBalanceNum)
        // Cancelling before reassigning keeps a repeat call from leaving two fade sets writing the
        // same alpha.
        animatorSet?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = VISIBLE
        animatorSet = AnimatorSet().apply {
            playTogether(ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener { fadeInBalanceNum(it) }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150
                duration = 150
                addUpdateListener { fadeOutBalanceNum(it) }
            })
        }
        animatorSet?.start()
        animatorSet1?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = VISIBLE
        llBalanceAddTip.translationY = translateYPx
        animatorSet1 = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { fadeInBalanceAddTip(it) }
                },
                ValueAnimator.ofFloat(translateYPx, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { slideBalanceAddTip(it) }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { fadeOutBalanceAddTip(it) }
                }
            )
            startDelay = 400
        }
        animatorSet1?.start()
        val target = ViewRectHelper.getRectInWindow(ivBalanceNum)
        // Clears pockets left from an earlier call before new ones are added.
        flAni.removeAllViews()
        // Without either position there are no pockets, no pulse and no roll, so the number stays
        // at text.
        if (ivRedPocketPosition != null && target != null) {
            launchRedPocketFlight(ivRedPocketPosition, target, ivBalanceNumFirstOver,  0)
            launchRedPocketFlight(ivRedPocketPosition, target, ivBalanceNumFirstOver,  100)
            launchRedPocketFlight(ivRedPocketPosition, target, ivBalanceNumFirstOver,  200)

            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        // One repeat of the 1-1.2-1 curve gives two 100 ms pulses, spanning the
                        // same 200 ms as the roll.
                        repeatCount = 1
                        duration = 100
                        addUpdateListener { pulseBalanceIcon(it) }
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 200
                        // The listener writes the full formatted sum at the end, since every roll
                        // frame is held to the base string's length.
                        addListener(RewardAnimatorListener(text, addBalance, this@DoubleItRedEnvelopeView))
                        addUpdateListener { rollBalanceNum(text, addBalance, it) }
                    }
                )
                startDelay = 500
                start()
            }
        }
    }

    /**
     * Leaves log, videoRequester and the step counters as they are.
     */
    fun reset() {
        visibleViews.forEach {
            it.animate()?.cancel()
        }
        visibleViews.clear()
        animatorSet?.cancel()
        animatorSet1?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        showCallback = null
        closeCallback = null
        giveUpCallback = null
        watchVideoCallback = null
        rewardCallback = null
        hideCallback = null
        finishCallback = null
        successCallback = null
        resultCallback = null
    }

    fun setVideoRequester(requester: (((String?) -> Unit) -> Unit)?) {
        this.videoRequester = requester
    }

    /**
     * Shows the final balance once the rolling number animation ends.
     */
    private class RewardAnimatorListener(
        private val text: String,
        private val addBalance: String,
        private val view: DoubleItRedEnvelopeView
    ) : AnimatorListenerAdapter() {
        /**
         * Sums without the length trimming that rollBalanceNum applies, so the final text can
         * differ in length from the rolling frames.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.tvBalanceNum.text = DecimalUtils.addAndFormat(text, addBalance)
        }
    }

}
