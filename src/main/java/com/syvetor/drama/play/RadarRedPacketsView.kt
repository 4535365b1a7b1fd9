/*
 * Drives a radar ring that gains one count per lap up to a total, and turns taps into reward flows
 * with red-packet and balance animations. The host sets its callbacks, then calls start, which
 * clamps the counts, starts the ring and registers once with the RadarRedPacketsCenter singleton
 * for cache events and a delayed scan. A tap goes through clickFanliView: a pending cache leads to
 * startWatchBigVideo and the big-packet flight, otherwise a spare count leads to an ad reward,
 * startWatchVideo and a success dialog. currentCount, totalCount, the flAni overlay and the stored
 * AnimatorSets are shared by every path, and each path cancels or clears them before reuse.
 * destroy is meant to be the last call; it cancels animations, stops the scan, clears the overlay
 * and drops most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.MainThreadPoster
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.VideoStatusEvent
import unnamed.ViewRectHelper

/**
 * 雷达红包视图
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // 雷达扫描动画相关视图
    private val doubleItRedEnvelopeCirqueView: RadarRedPacketsCirqueView by lazy {
        // Lazy, so the lookup first runs after init has inflated the layout; this ring raises the
        // per-lap count and is paused and resumed by the reward flows.
        findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }
    private val ivRadarRedEnvelopeCirqueView: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)
    }
    private val tvCircle: TextView by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }
    private val tvBalanceNum: TextView by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvBalanceAdd: TextView by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }
    private val llBalanceNum: View by lazy {
        findViewById<View>(R.id.ll_balance_num)
    }
    private val llBalanceAddTip: View by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }
    /**
     * Overlay that holds every flying packet, light and Lottie view; startRadarRedPacketAni,
     * showAddBalanceAni and destroy each clear or refill it, so any of them wipes what another
     * left there.
     */
    internal val flAni: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_ani)
    }
    private val ivBalanceNum: View by lazy {
        findViewById<View>(R.id.iv_balance_num)
    }
    /**
     * Start point of both flight animations; its drawable switches between the small and big
     * packet depending on whether the center's cache list is empty.
     */
    internal val ivRedPocket: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_red_pocket)
    }
    private val ivFullTip: View by lazy {
        findViewById<View>(R.id.iv_full_tip)
    }
    private val tvFullTip: TextView by lazy {
        findViewById<TextView>(R.id.tv_full_tip)
    }
    /**
     * Used only for its window rect, as the landing point of the big packet flight.
     */
    private val ivRadarRedPocketCenterAni: View by lazy {
        findViewById<View>(R.id.iv_radar_red_pocket_center_ani)
    }
    private val tvBalanceNumUnit: TextView by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }
    private val tvBalanceUnit: TextView by lazy {
        findViewById<TextView>(R.id.tv_balance_unit)
    }

    // 正在执行出场动画的视图集合，destroy 时统一取消
    private val animatingViews: LinkedHashSet<View> = LinkedHashSet()

    /**
     * Starting downward offset of the "+amount" tip, which rises from here to 0 in
     * showAddBalanceAni.
     */
    private val redPacketRedImageSize: Float = DimenUtil.getDimension(R.dimen.gz_dp_64)

    // Handler
    private val noFullTipHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val llBalanceNumHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Dialog
    internal val doubleItRedEnvelopeViewDialog by lazy {
        // Dialogs are built on first use with this view's context and reused for every later show.
        DoubleItRedEnvelopeView2Dialog(context)
    }
    internal val radarRedPacketsBigViewDialog by lazy {
        RadarRedPacketsBigViewDialog(context)
    }
    internal val fanliSuccessRedEnvelopeViewDialog by lazy {
        FanliSuccessRedEnvelopeViewDialog(context)
    }

    // 光效视图的宽高
    private val radarSize: Int

    // 飞行动画相关视图
    internal var bigPocketView: ImageView? = null  // 飞行的大红包
    /**
     * Hold the overlay children of the latest startRadarRedPacketAni run; update listeners write
     * through these fields, not through locals, so they move whichever view the field holds when
     * each frame runs.
     */
    internal var lightView: ImageView? = null       // 光效背景
    internal var lottieView: LottieAnimationView? = null  // Lottie 动画

    // 总数量
    private var totalCount = 0
    // 当前数量
    private var currentCount = 0

    // 动画
    internal var radarAnimSet: AnimatorSet? = null
    /**
     * Kept so the next run or destroy can cancel the running set; radarAnimSet ends up holding the
     * endlessly rotating light set.
     */
    internal var bigPocketAnimSet: AnimatorSet? = null
    /**
     * Both belong to showAddBalanceAni and are cancelled there before a new set starts, so two
     * sets never write the same alpha at once.
     */
    private var tipInitSet: AnimatorSet? = null
    private var fullAwardSet: AnimatorSet? = null

    // 数据
    private var radarData: RadarRedpackBean? = null

    // 回调
    internal var onReloadCallback: (() -> Unit)? = null
    internal var onTipCallback: ((String) -> Unit)? = null
    internal var onClickCallback: (() -> Unit)? = null
    /**
     * Gets currentCount as a limit plus a completion that receives the award text, or null when
     * there is no award.
     */
    private var onAwardCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    internal var onRewardCallback: (() -> Unit)? = null
    internal var onBalanceCallback: ((String) -> Unit)? = null
    internal var onFanliCallback: ((String, String, Boolean) -> Unit)? = null
    /**
     * Given a ClickFanliBalanceCallback wrapping this view each time the lap count rises.
     */
    internal var onDoubleItCallback: (((String) -> Unit) -> Unit)? = null
    /**
     * Asked for an ad; the completion gets null, or an ad without a source id, when the reward
     * path should be abandoned.
     */
    internal var fanliClickHandler: (((AdManager?) -> Unit) -> Unit)? = null
    internal var onVideoCallback: ((String) -> Unit)? = null
    internal var onVideoResultCallback: ((String, String, Boolean) -> Unit)? = null
    internal var onGoCallback: ((String, Boolean) -> Unit)? = null
    internal var onPayResultCallback: ((String, String, Boolean) -> Unit)? = null
    private var onLoginCallback: ((String) -> Unit)? = null
    private var onPlayEndCallback: ((String, Boolean) -> Unit)? = null
    private var onBuyCallback: ((String, Boolean) -> Unit)? = null
    internal var onCloseCallback: (() -> Unit)? = null
    private var onValidCacheCallback: ((ValidCache) -> Unit)? = null

    // 雷达缓存监听是否已注册 / 是否已销毁
    private var watchStarted = false
    /**
     * watchStarted keeps start from registering center listeners twice; destroyed is checked only
     * inside the center's check-request listener.
     */
    private var destroyed = false

    /**
     * Inflates the layout into this frame and stays INVISIBLE until start receives usable data.
     */
    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE

        // Both the full-tip badge and the ring image route taps to clickFanliView.
        ivFullTip.setOnClickListener { clickFanliView() }

        ivRadarRedEnvelopeCirqueView.setOnClickListener {
            clickFanliView()
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Width and height in pixels of the square light effect added by startRadarRedPacketAni.
        radarSize = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_638)
    }


    /**
     * Setters and getters below only store and return the fields; the flows read the fields at the
     * moment they run, so a replacement takes effect on the next use.
     */
    fun setOnVideoCallback(callback: ((String) -> Unit)?) {
        onVideoCallback = callback
    }

    fun getOnVideoCallback(): ((String) -> Unit)? = onVideoCallback

    fun setOnDoubleItCallback(callback: (((String) -> Unit) -> Unit)?) {
        onDoubleItCallback = callback
    }

    fun getOnDoubleItCallback(): (((String) -> Unit) -> Unit)? = onDoubleItCallback

    fun setOnVideoResultCallback(callback: ((String, String, Boolean) -> Unit)?) {
        onVideoResultCallback = callback
    }

    fun getOnVideoResultCallback(): ((String, String, Boolean) -> Unit)? = onVideoResultCallback

    fun setOnAwardCallback(callback: ((Int, (String?) -> Unit) -> Unit)?) {
        onAwardCallback = callback
    }

    fun getOnAwardCallback(): ((Int, (String?) -> Unit) -> Unit)? = onAwardCallback

    fun setOnBalanceCallback(callback: ((String) -> Unit)?) {
        onBalanceCallback = callback
    }

    fun getOnBalanceCallback(): ((String) -> Unit)? = onBalanceCallback

    fun setOnLoginCallback(callback: ((String) -> Unit)?) {
        onLoginCallback = callback
    }

    fun getOnLoginCallback(): ((String) -> Unit)? = onLoginCallback

    fun setOnPlayEndCallback(callback: ((String, Boolean) -> Unit)?) {
        onPlayEndCallback = callback
    }

    fun getOnPlayEndCallback(): ((String, Boolean) -> Unit)? = onPlayEndCallback

    fun setOnGoCallback(callback: ((String, Boolean) -> Unit)?) {
        onGoCallback = callback
    }

    fun getOnGoCallback(): ((String, Boolean) -> Unit)? = onGoCallback

    fun setOnPayResultCallback(callback: ((String, String, Boolean) -> Unit)?) {
        onPayResultCallback = callback
    }

    fun getOnPayResultCallback(): ((String, String, Boolean) -> Unit)? = onPayResultCallback

    fun setOnBuyCallback(callback: ((String, Boolean) -> Unit)?) {
        onBuyCallback = callback
    }

    fun getOnBuyCallback(): ((String, Boolean) -> Unit)? = onBuyCallback

    fun setOnReloadCallback(callback: (() -> Unit)?) {
        onReloadCallback = callback
    }

    fun getOnReloadCallback(): (() -> Unit)? = onReloadCallback

    /**
     * 设置数量已满时的点击回调
     */
    fun setOnClickCallback(callback: (() -> Unit)?) {
        // Called by decrementCount instead of lowering the count when currentCount equals
        // totalCount.
        onClickCallback = callback
    }

    fun getOnClickCallback(): (() -> Unit)? = onClickCallback

    fun setOnCloseCallback(callback: (() -> Unit)?) {
        onCloseCallback = callback
    }

    fun getOnCloseCallback(): (() -> Unit)? = onCloseCallback

    fun setOnTipCallback(callback: ((String) -> Unit)?) {
        onTipCallback = callback
    }

    fun getOnTipCallback(): ((String) -> Unit)? = onTipCallback

    fun setOnFanliCallback(callback: ((String, String, Boolean) -> Unit)?) {
        onFanliCallback = callback
    }

    fun getOnFanliCallback(): ((String, String, Boolean) -> Unit)? = onFanliCallback

    fun setOnRewardCallback(callback: (() -> Unit)?) {
        onRewardCallback = callback
    }

    fun getOnRewardCallback(): (() -> Unit)? = onRewardCallback

    fun setFanliClickHandler(handler: (((AdManager?) -> Unit) -> Unit)?) {
        fanliClickHandler = handler
    }

    fun getFanliClickHandler(): (((AdManager?) -> Unit) -> Unit)? = fanliClickHandler

    fun setOnValidCacheCallback(callback: ((ValidCache) -> Unit)?) {
        // start copies this value into the center only on its first registration, so a callback
        // set after that first start is not forwarded.
        onValidCacheCallback = callback
    }

    fun getOnValidCacheCallback(): ((ValidCache) -> Unit)? = onValidCacheCallback

    /**
     * radarData is replaced on every call, but the view is shown and updated only for status 0
     * with a non-null radarInfo; other data leaves the view as it was.
     */
    fun start(data: RadarRedpackBean?) {
        radarData = data
        if (data != null && data.status == 0) {
            val info = data.radarInfo
            if (info != null) {
                // 显示整个 view
                visibility = View.VISIBLE

                val total = info.total
                totalCount = total
                currentCount = info.current
                // Clamps the current count into 0..total, e.g. total 5 with current 7 becomes 5/5
                // and current -2 becomes 0/5.
                if (currentCount < 0) {
                    currentCount = 0
                }
                if (currentCount > total) {
                    currentCount = total
                }
                tvCircle.text = "$currentCount/$totalCount"

                tvCircle.visibility = View.VISIBLE

                // Already full: show both tips at full opacity and hide the counter text.
                if (currentCount >= totalCount) {
                    ivFullTip.alpha = 1f
                    tvFullTip.alpha = 1f
                    ivFullTip.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    tvCircle.visibility = View.INVISIBLE
                } else {
                    ivFullTip.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.INVISIBLE
                    tvFullTip.visibility = View.INVISIBLE
                    // Not yet full: brighten the whole view, then dim it to 0.6 after 15 s; a
                    // later alpha change does not cancel this pending dim.
                    alpha = 1f
                    MainThreadPoster.postDelayed({
                        alpha = 0.6f
                    }, 15_000L)
                }

                // 每转完一圈数量加 1，满了之后显示满额提示
                doubleItRedEnvelopeCirqueView.start(info.duration, totalCount - currentCount - 1) {
                    // Each lap adds one until the total is reached and later laps change nothing;
                    // the second argument to start is the remaining laps minus one, e.g. total 5
                    // and current 2 give 2. With total 3 and current 1, a lap gives "2/3" and the
                    // next gives 3/3, which fades the tips in.
                    if (currentCount < totalCount) {
                        this.currentCount++
                        showBalanceNum(info)
                        tvCircle.visibility = View.VISIBLE
                        if (currentCount == totalCount) {
                            alpha = 1f
                            MainThreadPoster.postDelayed({
                                alpha = 0.6f
                            }, 15_000L)
                            tvCircle.visibility = View.INVISIBLE
                            ivFullTip.alpha = 0f
                            tvFullTip.alpha = 0f
                            ivFullTip.visibility = View.VISIBLE
                            tvFullTip.visibility = View.VISIBLE
                            // Recorded so destroy can cancel the fade; the badge and text fade in
                            // over 300 ms from the zero alpha set just above.
                            animatingViews.add(ivFullTip)
                            ivFullTip.animate().setDuration(300L).alpha(1f).start()
                            tvFullTip.animate().setDuration(300L).alpha(1f).start()
                        }
                    }
                }

                // Registers with the singleton center only once per view, whatever later start
                // calls bring.
                if (!watchStarted) {
                    // Shows the big packet icon while the center holds any caches and the small
                    // one when its list is empty.
                    RadarRedPacketsCenter.getInstance().setOnCacheListChanged { caches ->
                        if (caches.isEmpty()) {
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    // Copies the current callback at registration time; see
                    // setOnValidCacheCallback.
                    RadarRedPacketsCenter.getInstance().onCacheFound = onValidCacheCallback
                    // For a cache check, pauses the ring, posts VideoStatusEvent(0), requests a
                    // reward sized by the cache price divided by a decoded divisor, and only then
                    // starts the big video; after destroy the request is ignored.
                    RadarRedPacketsCenter.getInstance().onCacheCheckRequest = { isSingle, cache, onEnd ->
                        if (!destroyed) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            doubleItRedEnvelopeCirqueView.pause()
                            EventBus.getDefault().post(VideoStatusEvent(0))
                            DataCenter.getInstance().requestReward(
                                DecimalUtils.divideStringDefault(
                                    cache.price.toString(),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ).toString()
                            ) {
                                startWatchBigVideo(cache, isSingle, onEnd)
                            }
                        }
                    }
                    // The first scan starts 1 s later, after all listeners above are in place.
                    MainThreadPoster.postDelayed({
                        RadarRedPacketsCenter.getInstance().startScan()
                    }, 1000L)
                    watchStarted = true
                }
            }
        }
    }

    /**
     * Does nothing until start has stored data; otherwise hands the host a balance callback and
     * refreshes the counter text.
     */
    private fun showBalanceNum(info: RadarRedpackBean.RadarInfo) {
        val data = radarData
        if (data != null) {
            onDoubleItCallback?.invoke(ClickFanliBalanceCallback(this))
            tvCircle.text = "$currentCount/$totalCount"
        }
    }

    private fun clickFanliView() {
        // A pending cache from the center takes priority and triggers a forced scan; the count is
        // not used on this path.
        if (RadarRedPacketsCenter.getInstance().pollNextCache()) {
            alpha = 1f
            RadarRedPacketsCenter.getInstance().scan(true)
            return
        }
        // Without a cache the tap needs at least one count, otherwise it is ignored.
        if (currentCount > 0) {
            alpha = 1f
            watchFanliVideo()
        }
    }

    internal fun watchFanliVideo() {
        // The ad price is divided by 1000 before the reward request, e.g. 2500.0 becomes "2.5"; a
        // missing ad or source id resumes the ring instead.
        fanliClickHandler?.invoke { ad ->
            if (ad != null && ad.getAdInfo().getSourceId() != null) {
                DataCenter.getInstance().requestReward(
                    DecimalUtils.divideDouble(ad.getAdInfo().getPrice(), 1000.0).toString()
                ) {
                    startWatchVideo()
                }
            } else {
                resumeRadarAnim()
            }
        }
    }

    /**
     * Needs radarData, otherwise nothing runs and onEnd is never called; a scene that is null or
     * not numeric is sent as 0, and the current count goes along with it.
     */
    private fun startWatchBigVideo(cache: ValidCache, isSingle: Boolean, onEnd: () -> Unit) {
        val data = radarData
        if (data != null) {
            val center = RadarRedPacketsCenter.getInstance()
            val topActivity: Activity = ActivityUtils.getTopActivity()
            center.startWatchBigVideo(topActivity, cache, data.scene?.toIntOrNull() ?: 0, currentCount) {
                // Once the video flow completes, plays the packet flight and opens the big dialog
                // at the landing rect; its go and close buttons both end in the same cleanup and
                // onEnd.
                startRadarRedPacketAni(isSingle, { rect, onClose, onGo ->
                    radarRedPacketsBigViewDialog.setGoRunnable { onGo() }
                    radarRedPacketsBigViewDialog.setCloseRunnable { onClose() }
                    radarRedPacketsBigViewDialog.xy(rect)
                    radarRedPacketsBigViewDialog.show()
                }, onEnd)
            }
        }
    }

    /**
     * 大红包从红包图标处弹出并飞到中间
     */
    internal fun startRadarRedPacketAni(
        isSingle: Boolean,
        animationBlock: (imageIntArray: IntArray, onAnimDone: () -> Unit, onAnimationEnd: () -> Unit) -> Unit,
        isPrivateVideo: () -> Unit
    ) {
        // Tints the overlay, stops any earlier flight and light rotation, and resets the icon to
        // the small packet before measuring.
        flAni.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        bigPocketAnimSet?.cancel()
        radarAnimSet?.cancel()
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        // Rect arrays are read as x, y at indices 0 and 1 and width, height at 2 and 3, as the
        // layout params below use them.
        val imageIntArray = ViewRectHelper.getRectInWindow(ivRedPocket)
        val bigPocketIntArray = ViewRectHelper.getRectInWindow(ivRadarRedPocketCenterAni)

        // If either rect is missing, nothing more happens and neither animationBlock nor
        // isPrivateVideo is called, although the earlier sets are already cancelled.
        if (imageIntArray != null && bigPocketIntArray != null) {
            val imageX = imageIntArray[0].toFloat()
            // Centers the packet over the target, e.g. target x 300 and width 100 with packet
            // width 60 give 300 - (60 - 100) / 2 = 320.
            val endX = bigPocketIntArray[0] - (imageIntArray[2] - bigPocketIntArray[2]) / 2f
            val imageY = imageIntArray[1].toFloat()
            val endY = bigPocketIntArray[1] - (imageIntArray[3] - bigPocketIntArray[3]) / 2f

            // Removes the previous run's views if there are any; removal errors are ignored.
            bigPocketView?.let { bigPocket ->
                try {
                    flAni.removeView(bigPocket)
                } catch (ignore: Exception) {
                }
            }
            lottieView?.let { lottie ->
                try {
                    flAni.removeView(lottie)
                } catch (ignore: Exception) {
                }
            }
            lightView?.let { lightImage ->
                try {
                    flAni.removeView(lightImage)
                } catch (ignore: Exception) {
                }
            }

            radarAnimSet?.cancel()

            // New packet sized like the icon and placed by translation at the icon's window
            // position.
            val bigPocket = ImageView(context)
            bigPocket.scaleType = ImageView.ScaleType.FIT_XY
            bigPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            flAni.addView(
                bigPocket,
                FrameLayout.LayoutParams(
                    imageIntArray[2], imageIntArray[3]
                )
            )

            bigPocket.translationX = imageX
            bigPocket.translationY = imageY

            val bigPocketList = mutableListOf<Animator>()
            val bigPocketListByTime: Long
            // Single mode pops the packet 0 → 1 → 1.2 → 1 twice (at 0 ms and 850 ms, 700 ms each)
            // while it shakes ±15 degrees, so the flight waits 1700 ms; otherwise it flies at
            // once.
            if (isSingle) {
                bigPocket.scaleX = 0f
                bigPocket.scaleY = 0f

                // 红包弹出
                val openPocketAnimator = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
                openPocketAnimator.interpolator = LinearInterpolator()
                openPocketAnimator.duration = 700L
                openPocketAnimator.addUpdateListener {
                    bigPocketView?.scaleX = it.animatedValue as Float
                    bigPocketView?.scaleY = it.animatedValue as Float
                }
                bigPocketList.add(openPocketAnimator)

                val openBigPocketAnimator = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
                openBigPocketAnimator.interpolator = LinearInterpolator()
                openBigPocketAnimator.duration = 700L
                openBigPocketAnimator.startDelay = 850L
                openBigPocketAnimator.addUpdateListener {
                    bigPocketView?.scaleX = it.animatedValue as Float
                    bigPocketView?.scaleY = it.animatedValue as Float
                }
                bigPocketList.add(openBigPocketAnimator)

                // 红包抖动动画
                val pocketShakeAnimator = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
                pocketShakeAnimator.interpolator = LinearInterpolator()
                pocketShakeAnimator.duration = 700L
                pocketShakeAnimator.addUpdateListener {
                    bigPocketView?.rotation = it.animatedValue as Float
                }
                bigPocketList.add(pocketShakeAnimator)

                val returnPocketShakeAnimator = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
                returnPocketShakeAnimator.interpolator = LinearInterpolator()
                returnPocketShakeAnimator.duration = 700L
                returnPocketShakeAnimator.startDelay = 850L
                returnPocketShakeAnimator.addUpdateListener {
                    bigPocketView?.rotation = it.animatedValue as Float
                }
                bigPocketList.add(returnPocketShakeAnimator)
                bigPocketListByTime = 1700L
            } else {
                bigPocketListByTime = 0L
            }

            // 开始从 源始位置到 终点位置
            val bigPocketAnimatorX = ValueAnimator.ofFloat(imageX, endX)
            // Both axes accelerate over 500 ms after the same delay, so the packet travels in a
            // straight line.
            bigPocketAnimatorX.interpolator = AccelerateInterpolator()
            bigPocketAnimatorX.duration = 500L
            bigPocketAnimatorX.startDelay = bigPocketListByTime
            bigPocketAnimatorX.addUpdateListener {
                bigPocketView?.translationX = it.animatedValue as Float
            }
            bigPocketList.add(bigPocketAnimatorX)

            val bigPocketAnimatorY = ValueAnimator.ofFloat(imageY, endY)
            bigPocketAnimatorY.interpolator = AccelerateInterpolator()
            bigPocketAnimatorY.duration = 500L
            bigPocketAnimatorY.startDelay = bigPocketListByTime
            bigPocketAnimatorY.addUpdateListener {
                bigPocketView?.translationY = it.animatedValue as Float
            }
            bigPocketAnimatorY.addListener(object : AnimatorListenerAdapter() {
                // When the flight's Y track ends, the overlay is recolored, the packet hides and
                // the Lottie view plays the decoded asset folder and animation.
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    flAni.setBackgroundColor(
                        Color.parseColor(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    bigPocketView?.visibility = View.INVISIBLE

                    lottieView?.visibility = View.VISIBLE

                    lottieView?.setImageAssetsFolder(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )

                    lottieView?.setAnimation(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    lottieView?.playAnimation()

                    // 光效放大并旋转
                    radarAnimSet?.cancel()
                    // The light scales in over 300 ms while it rotates one turn per 10 s forever
                    // (repeatCount -1), both after 800 ms; it is stored in radarAnimSet so a later
                    // run or destroy can stop the rotation.
                    val lightAnimSet = AnimatorSet()

                    val lightScaleAnimator = ValueAnimator.ofFloat(0f, 1f)
                    lightScaleAnimator.interpolator = LinearInterpolator()
                    lightScaleAnimator.duration = 300L
                    lightScaleAnimator.addUpdateListener {
                        lightView?.scaleX = it.animatedValue as Float
                        lightView?.scaleY = it.animatedValue as Float
                    }
                    lightScaleAnimator.addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                // After the light has scaled in, gives animationBlock the target
                                // rect and two completions; each cancels the rotation, clears the
                                // overlay and then calls isPrivateVideo.
                                animationBlock.invoke(bigPocketIntArray, {
                                    radarAnimSet?.cancel()
                                    flAni.removeAllViews()
                                    isPrivateVideo()
                                }, {
                                    radarAnimSet?.cancel()
                                    flAni.removeAllViews()
                                    isPrivateVideo()
                                })
                            }
                        }
                    )

                    val lightRotateAnimator = ValueAnimator.ofFloat(0f, 360f)
                    lightRotateAnimator.interpolator = LinearInterpolator()
                    lightRotateAnimator.repeatCount = -1
                    lightRotateAnimator.duration = 10_000L
                    lightRotateAnimator.addUpdateListener {
                        lightView?.rotation = it.animatedValue as Float
                    }
                    lightAnimSet.playTogether(lightScaleAnimator, lightRotateAnimator)

                    lightAnimSet.startDelay = 800L
                    lightAnimSet.start()
                    radarAnimSet = lightAnimSet
                }
            })
            bigPocketList.add(bigPocketAnimatorY)
            // All packet animators start together in one set; their start delays stagger them.
            val pocketAnimSet = AnimatorSet()
            pocketAnimSet.playTogether(bigPocketList)
            pocketAnimSet.start()
            bigPocketAnimSet = pocketAnimSet

            bigPocketView = bigPocket

            // Light starts at scale 0, centered and radarSize square, so nothing shows until the
            // light set runs.
            val light = ImageView(context)
            light.scaleX = 0f
            light.scaleY = 0f
            light.scaleType = ImageView.ScaleType.FIT_XY
            light.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            flAni.addView(
                light, FrameLayout.LayoutParams(
                    radarSize, radarSize
                ).apply {
                    gravity = Gravity.CENTER
                }
            )

            lightView = light

            // Lottie fills the overlay but stays hidden until the flight ends.
            val lottie = LottieAnimationView(context)
            flAni.addView(
                lottie, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            lottie.visibility = View.INVISIBLE
            lottieView = lottie
        }
    }

    /**
     * 展示余额增加动画：余额数字滚动、增加提示上浮、小红包飞向余额图标
     */
    internal fun showAddBalanceAni(balance: String, addBalance: String, ivRedPocketPosition: IntArray?, tension: Float) {
        // Three tracks run at once: the balance row fades in (150 ms), holds and fades out at
        // 1150–1300 ms; the "+amount" tip rises from 400 ms; and at 500 ms the icon pulses while
        // the number rolls.
        tvBalanceNum.text = balance
        tvBalanceAdd.text = "+$addBalance"
        animatingViews.add(llBalanceNum)
        // Cancels the previous row animation before resetting alpha, so rapid calls restart the
        // row cleanly.
        tipInitSet?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        val balanceNumSet = AnimatorSet()
        val balanceNumShowAnimator = ValueAnimator.ofFloat(0f, 1f)
        balanceNumShowAnimator.interpolator = LinearInterpolator()
        balanceNumShowAnimator.duration = 150L
        balanceNumShowAnimator.addUpdateListener {
            llBalanceNum.alpha = it.animatedValue as Float
        }
        val balanceNumHideAnimator = ValueAnimator.ofFloat(1f, 0f)
        balanceNumHideAnimator.interpolator = LinearInterpolator()
        balanceNumHideAnimator.startDelay = 1150L
        balanceNumHideAnimator.duration = 150L
        balanceNumHideAnimator.addUpdateListener {
            llBalanceNum.alpha = it.animatedValue as Float
        }
        balanceNumSet.playTogether(balanceNumShowAnimator, balanceNumHideAnimator)
        tipInitSet = balanceNumSet
        balanceNumSet.start()

        fullAwardSet?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        // Tip shows, rises from redPacketRedImageSize to 0 over 1000 ms and hides, one step after
        // another.
        llBalanceAddTip.translationY = redPacketRedImageSize
        val balanceAddTipSet = AnimatorSet()
        val tipShowAnimator = ValueAnimator.ofFloat(0f, 1f)
        tipShowAnimator.interpolator = LinearInterpolator()
        tipShowAnimator.duration = 100L
        tipShowAnimator.addUpdateListener {
            llBalanceAddTip.alpha = it.animatedValue as Float
        }
        val tipMoveAnimator = ValueAnimator.ofFloat(redPacketRedImageSize, 0f)
        tipMoveAnimator.interpolator = LinearInterpolator()
        tipMoveAnimator.duration = 1000L
        tipMoveAnimator.addUpdateListener {
            llBalanceAddTip.translationY = it.animatedValue as Float
        }
        val tipHideAnimator = ValueAnimator.ofFloat(1f, 0f)
        tipHideAnimator.interpolator = LinearInterpolator()
        tipHideAnimator.duration = 100L
        tipHideAnimator.addUpdateListener {
            llBalanceAddTip.alpha = it.animatedValue as Float
        }
        balanceAddTipSet.playSequentially(tipShowAnimator, tipMoveAnimator, tipHideAnimator)
        balanceAddTipSet.startDelay = 400L
        fullAwardSet = balanceAddTipSet
        balanceAddTipSet.start()

        val balanceIconIntArray = ViewRectHelper.getRectInWindow(ivBalanceNum)
        flAni.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        // Clears any big-packet leftovers before adding the small flying packets.
        flAni.removeAllViews()
        if (ivRedPocketPosition != null && balanceIconIntArray != null) {
            // Three packets start 100 ms apart toward the balance icon; without both rects no
            // packets fly and the number does not roll.
            flyRedPocket(ivRedPocketPosition, balanceIconIntArray, tension, 0L)
            flyRedPocket(ivRedPocketPosition, balanceIconIntArray, tension, 100L)
            flyRedPocket(ivRedPocketPosition, balanceIconIntArray, tension, 200L)

            val balanceIconSet = AnimatorSet()
            val balanceIconScaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
            balanceIconScaleAnimator.interpolator = LinearInterpolator()
            // repeatCount 1 plays the 1 → 1.2 → 1 pulse twice, 200 ms in total.
            balanceIconScaleAnimator.repeatCount = 1
            balanceIconScaleAnimator.duration = 100L
            balanceIconScaleAnimator.addUpdateListener {
                ivBalanceNum.scaleX = it.animatedValue as Float
                ivBalanceNum.scaleY = it.animatedValue as Float
            }
            val balanceRollAnimator = ValueAnimator.ofFloat(0f, 1f)
            balanceRollAnimator.interpolator = LinearInterpolator()
            balanceRollAnimator.duration = 200L
            balanceRollAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Sets the exact final text, which the rolling update may have padded or cut.
                    tvBalanceNum.text = balance
                }
            })
            // 余额数字滚动，位数不足时补 0，超出时截断到最终余额的长度
            balanceRollAnimator.addUpdateListener {
                // Shows balance minus addBalance times the fraction, so the number climbs up to
                // balance; e.g. balance "12.50" with a computed "12.350" is cut to "12.35", and a
                // computed "12.4" is padded to "12.40".
                var text = DecimalUtils.subtractToBigDecimal(
                    balance,
                    DecimalUtils.multiplyToBigDecimal(addBalance, it.animatedValue.toString()).toString()
                ).toString()
                val lengthDiff = balance.length - text.length
                if (lengthDiff > 0) {
                    for (i in 0 until lengthDiff) {
                        text += "0"
                    }
                } else {
                    text = text.substring(0, balance.length)
                }
                tvBalanceNum.text = text
            }
            balanceIconSet.playTogether(balanceIconScaleAnimator, balanceRollAnimator)
            balanceIconSet.startDelay = 500L
            balanceIconSet.start()
        }
    }

    /**
     * 小红包从红包位置飞向余额图标并缩小消失
     */
    private fun flyRedPocket(start: IntArray, end: IntArray, tension: Float, delay: Long) {
        // Packet sized like the start rect; Y moves linearly, X overshoots by tension and the
        // packet shrinks to 0, all in 500 ms.
        val pocket = ImageView(context)
        pocket.scaleType = ImageView.ScaleType.FIT_XY
        pocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // These packets stay in flAni after they shrink to 0 until the next removeAllViews there.
        flAni.addView(pocket, FrameLayout.LayoutParams(start[2], start[3]))
        val startY = start[1].toFloat()
        // Centers the end point on the icon in the same way as the big packet flight.
        val endY = end[1] - (start[3] - end[3]) / 2f
        val startX = start[0].toFloat()
        val endX = end[0] - (start[2] - end[2]) / 2f
        val flySet = AnimatorSet()
        pocket.translationY = startY
        pocket.translationX = startX
        val flyYAnimator = ValueAnimator.ofFloat(startY, endY)
        flyYAnimator.interpolator = LinearInterpolator()
        flyYAnimator.duration = 500L
        flyYAnimator.addUpdateListener {
            pocket.translationY = it.animatedValue as Float
        }
        val flyXAnimator = ValueAnimator.ofFloat(startX, endX)
        flyXAnimator.interpolator = OvershootInterpolator(tension)
        flyXAnimator.duration = 500L
        flyXAnimator.addUpdateListener {
            pocket.translationX = it.animatedValue as Float
        }
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
        scaleAnimator.interpolator = LinearInterpolator()
        scaleAnimator.duration = 500L
        scaleAnimator.addUpdateListener {
            pocket.scaleX = it.animatedValue as Float
            pocket.scaleY = it.animatedValue as Float
        }
        flySet.playTogether(flyYAnimator, flyXAnimator, scaleAnimator)
        flySet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        flySet.startDelay = delay
        flySet.start()
    }

    internal fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        // Resumes the ring first, then shows the new balance, which is the fetched balance plus
        // addBalance, formatted, with overshoot tension 1.
        resumeRadarAnim()
        DataCenter.getInstance().fetchBalance { balanceInfo ->
            val balance: String = DecimalUtils.formatString(
                DecimalUtils.addToBigDecimal(balanceInfo.balance.toString(), addBalance).toString()
            )
            showAddBalanceAni(balance, addBalance, ivRedPocketPosition, 1f)
        }
        // Lowers the count and asks the center for a normal scan afterwards.
        decrementCount()
        RadarRedPacketsCenter.getInstance().scan()
    }

    /**
     * 数量已满时回调点击，否则数量减 1 并恢复雷达旋转
     */
    private fun decrementCount() {
        // At the total, the host's click callback runs and the count stays, e.g. 5/5; otherwise
        // 3/5 becomes 2/5, 0 stays 0, and the ring resumes in both of those cases.
        if (currentCount == totalCount) {
            onClickCallback?.invoke()
        } else {
            if (this.currentCount > 0) {
                this.currentCount--
                tvCircle.text = "$currentCount/$totalCount"
            }
            doubleItRedEnvelopeCirqueView.resume()
        }
    }

    internal fun startWatchVideo() {
        // Nothing happens without an award callback; the current count is passed as the limit.
        val ai = onAwardCallback
        if (ai != null) {
            val limit = currentCount
            ai.invoke(limit) { awardNum ->
                if (awardNum == null) {
                    resumeRadarAnim()
                } else {
                    fanliSuccessRedEnvelopeViewDialog.setAwardNumber(awardNum)
                    fanliSuccessRedEnvelopeViewDialog.setCloseRunnable {
                        resumeRadarAnim()
                    }
                    fanliSuccessRedEnvelopeViewDialog.setGoRunnable {
                        resumeRadarAnim()
                    }
                    onRewardCallback?.invoke()
                    // 暂停雷达
                    pauseRadarAnim()
                    fanliSuccessRedEnvelopeViewDialog.show()
                }
            }
        }
    }

    /**
     * Runs the single-mode big packet animation without any radar data and switches the icon to
     * the big packet when it ends.
     */
    fun test() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { rect, onClose, onGo ->
            radarRedPacketsBigViewDialog.setAddBalance(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            radarRedPacketsBigViewDialog.setGoRunnable { onGo() }
            radarRedPacketsBigViewDialog.setCloseRunnable { onClose() }
            radarRedPacketsBigViewDialog.xy(rect)
            radarRedPacketsBigViewDialog.show()
        }) {
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
    }

    fun destroy() {
        // Set first so any later cache check from the center is ignored.
        destroyed = true
        // 取消所有出场动画
        animatingViews.forEach { it.animate().cancel() }
        animatingViews.clear()

        tipInitSet?.cancel()
        fullAwardSet?.cancel()

        // Empties the overlay and drops its tint, removing any flying packets, light or Lottie
        // view.
        flAni.removeAllViews()
        flAni.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        doubleItRedEnvelopeCirqueView.destory()

        // Stops the center's scanning; the listeners registered in start stay on the singleton.
        RadarRedPacketsCenter.getInstance().stopScan()

        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)

        // Drops these host callbacks so pending completions that read them find nothing to call.
        onAwardCallback = null
        onClickCallback = null
        fanliClickHandler = null
        onDoubleItCallback = null
        onVideoCallback = null
        onTipCallback = null
        onBalanceCallback = null
        onRewardCallback = null
        onReloadCallback = null
        onCloseCallback = null

        // Cancels the flight and the endlessly rotating light set last.
        bigPocketAnimSet?.cancel()
        radarAnimSet?.cancel()
    }

    /**
     * Moves only the ring; the Anim variants below also post VideoStatusEvent, 0 on pause and 1 on
     * resume.
     */
    fun resumeRadar() {
        doubleItRedEnvelopeCirqueView.resume()
    }

    fun pauseRadar() {
        doubleItRedEnvelopeCirqueView.pause()
    }

    internal fun pauseRadarAnim() {
        doubleItRedEnvelopeCirqueView.pause()
        EventBus.getDefault().post(VideoStatusEvent(0))
    }

    internal fun resumeRadarAnim() {
        doubleItRedEnvelopeCirqueView.resume()
        EventBus.getDefault().post(VideoStatusEvent(1))
    }
}
