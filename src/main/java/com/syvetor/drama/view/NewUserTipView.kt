/*
 * A full-screen overlay that shows new-user drama recommendations as a scaled carousel, with a
 * "free get" button and an optional auto-play countdown. Assigning the listener starts
 * requestData, which loads the recommend configs, chooses the start page and passes the ids on;
 * applyEpisodes then builds the pager, tells the host, reports the show and checks the countdown.
 * A button tap, a page tap or the countdown's end goes through requestAd, and the countdown path
 * continues into showDramaA (an ad load guarded by requestInFlight) or goToWatch, which ends with
 * onDismiss. episodeList and dramaList are read by the same index, currentPosition, which the page
 * callback keeps current, and the companion hands private members to the helper task classes.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdManager
import unnamed.AdRequestBuilder
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MainThreadPoster
import unnamed.MediaLoader
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Set from the withdraw-guide test in init; checkBtnTimeOut shows and starts the countdown
     * only while this is true.
     */
    private var timeOutEnabled = false
    /**
     * Index of the selected page, read into both lists; every read of episodeList checks it
     * against that list's size, because the pager's item count comes from dramaList instead.
     */
    private var currentPosition: Int = 0
    /**
     * Seconds taken from the fast-ad config's autoPlayDramaSec; it stays 0 when no config arrives,
     * which keeps the countdown hidden.
     */
    private var countdownSeconds = 0.0
    private var countdownDisposable: Disposable? = null
    /**
     * Episode details by page index, possibly null per entry; filled from outside through the
     * companion's getEpisodeList.
     */
    private var episodeList = mutableListOf<DramaItem?>()
    private var dramaList = mutableListOf<UserProfile.ConfigInfo.RecommendDrama>()
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Page the pager opens on; requestData overwrites it with the index of the last drama whose
     * center is 1, otherwise it stays 1.
     */
    private var initialPage = 1
    /**
     * Assigning a listener has side effects: with no dramas loaded it starts requestData, and with
     * dramas already loaded it at once reports onDismiss(realEnd = false).
     */
    var listener: DramaListener? = null
        set(value) {
            // The field is stored before requestData or notifyResult runs, so both reach the new
            // listener.
            field = value
            if (dramaList.isEmpty()) {
                requestData()
            } else {
                notifyResult(false)
            }
        }
    /**
     * Assigned in init from inflate(..., this, true), which returns this view itself, so the lazy
     * lookups below search the inflated subtree.
     */
    private lateinit var contentView: View
    /**
     * Each lookup runs on first access and stays nullable, so callers use safe calls.
     */
    private val tipRoot: ViewGroup? by lazy { contentView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { contentView.findViewById(R.id.view_pager) }
    private val freeGetBtnLayout: View? by lazy { contentView.findViewById(R.id.free_get_btn_cl) }
    private val freeGetText: TextView? by lazy { contentView.findViewById(R.id.free_get_tv) }
    private val dramaTitleText: TextView? by lazy { contentView.findViewById(R.id.drama_new_user_tip_title_cl1) }
    private val videoIconView: ImageView? by lazy { contentView.findViewById(R.id.video_icon_iv) }
    private val titleLayout: ViewGroup? by lazy { contentView.findViewById(R.id.drama_new_user_tip_title_cl) }
    private val timeOutText: TextView? by lazy { contentView.findViewById(R.id.free_get_btn_time_out_tv) }
    /**
     * Suffix appended to the countdown number; replaced through the companion's setUnitText.
     */
    private var unitText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Guard that lets only one ad load run at a time: showDramaA sets it with compareAndSet, and
     * resetLoading clears it.
     */
    private var requestInFlight = AtomicBoolean(false)
    /**
     * Pending 500 ms timer from showLoadingDelayed; disposing it stops a dialog that has not shown
     * yet.
     */
    private var loadingDisposable: Disposable? = null
    /**
     * Built once on the first delayed show and reused after that.
     */
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var closeDialogView: DramaCloseDialogView? = null

    //首次选中页面时不上报，防止重复上报
    private var reportEnabled: Boolean = true
    /**
     * Replaced with a new AdManager on each non-fast showDramaA call, and this happens before the
     * in-flight check.
     */
    private var dramaRequest: AdManager? = null

    // what the host page is told: a tap, the countdown's end, an unlock, the tip's end and its data
    interface DramaListener {
        /**
         * Has an empty default, so hosts may leave it out; goToWatch calls it when the drama
         * source type is not 1.
         */
        fun onCancel() {}
        /**
         * Called from applyEpisodes with this view, after the pager is built and before the show
         * is reported.
         */
        fun onAddView(tipView: View)
        fun onAutoBtnClick()
        fun onBtnClick()
        fun onUnlockSuccess()
        /**
         * realEnd is true only when goToWatch started playback or the host passes true to close;
         * the empty-config path and a listener set after loading report false.
         */
        fun onDismiss(tipView: View, realEnd: Boolean)
    }

    /**
     * Goes through the property setter, so it also triggers requestData or an immediate dismiss.
     */
    fun setDramaListener(listener: DramaListener?) {
        this.listener = listener
    }

    // the host ends the tip; realEnd: the user went on to a drama
    fun close(realEnd: Boolean) {
        // Disposing first keeps a later tick from firing onAutoBtnClick after the tip has ended.
        disposeCountdown()
        listener?.onDismiss(this, realEnd)
    }

    /**
     * Shrinks pages from full size at the centre to 0.7 one page away and pivots each page on the
     * edge that faces the centre, so neighbours lean in toward the current page.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {

        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f

        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            // The centre pivot is a default that every branch below then moves to an edge.
            page.pivotY = (page.height / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()
            when {
                position < -1f -> { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    page.scaleX = mMinScale
                    page.scaleY = mMinScale
                    page.pivotX = pageWidth.toFloat()
                }
                position <= 1f -> { // [-1,1]
                    if (position < 0f) {
                        // Left-side pages: position -0.5 gives 0.5 * 0.3 + 0.7 = 0.85, scaled
                        // about the right edge.
                        val scale =
                            (position + 1f) * (1f - mMinScale) + mMinScale
                        page.scaleX = scale
                        page.scaleY = scale
                        page.pivotX = pageWidth.toFloat()
                    } else {
                        // Right-side pages: position 0.25 gives 0.75 * 0.3 + 0.7 = 0.925, scaled
                        // about the left edge.
                        val scale = (1f - position) * (1f - mMinScale) + mMinScale
                        page.scaleX = scale
                        page.scaleY = scale
                        page.pivotX = 0f
                    }
                }
                else -> { // (1,+Infinity]
                    page.pivotX = 0f
                    page.scaleX = mMinScale
                    page.scaleY = mMinScale
                }
            }
        }
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaTitleText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Besides reporting, a click listener makes the root clickable, so taps on empty areas
        // stop here and do not reach views behind the overlay.
        tipRoot?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(
                it
            )
        }

        // With source type 1, IconUpdateLambda receives the withdraw-guide result; any other type
        // sets the fixed button text.
        DataCenter.getInstance().getDramaSourceType {
            if (it == 1) {
                DataCenter.getInstance().getWithdrawGuideTest(IconUpdateLambda(this))
            } else {
                freeGetText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // User type 1004 turns the countdown on with the second title background, types 1101 to
        // 1104 turn it on with the first, and every other type turns it off.
        DataCenter.getInstance().getWithdrawGuideTest {
            when {
                UserUtil.getInstance().isUserType1004(it) -> {
                    setTimeOutEnabled(true)
                    titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
                }
                UserUtil.getInstance().isUserType1101(it) || UserUtil.getInstance()
                    .isUserType1102(it) || UserUtil.getInstance().isUserType1103(it) || UserUtil.getInstance()
                    .isUserType1104(it) -> {
                    setTimeOutEnabled(true)
                    titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
                }
                else -> {
                    setTimeOutEnabled(false)
                    titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
                }
            }
        }

        // The video icon shows only when the ad check's callback gets true.
        requestAd {
            if (it) {
                videoIconView?.visibility = VISIBLE
            } else {
                videoIconView?.visibility = GONE
            }
        }
        freeGetBtnLayout?.setOnClickListener { onConfirmClick(it) }
        // The navigation bar turns black while the tip is up; goToWatch sets it back to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * interval emits 0, 1, 2... starting one second after subscribing, and each tick is handled on
     * the main thread.
     */
    private fun startCountdown() {
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCountdownTick(it) }
    }

    /**
     * Saves the current episode in DataCenter, then chooses a path by user type: 1002, 1107 and
     * 1004 go through the fast-ad config and ShowDramaLambda, and the rest build an AdManager
     * here.
     */
    internal fun showDramaA() {
        if (episodeList.size > currentPosition) {
            DataCenter.getInstance().setCurrentDrama(episodeList[currentPosition])
        }
        DataCenter.getInstance().getWithdrawGuideTest {
            if (UserUtil.getInstance()
                    .isUserType1002(it) || UserUtil.getInstance()
                    .isUserType1107(it) || UserUtil.getInstance()
                    .isUserType1004(it)
            ) {
                DataCenter.getInstance().getFastAdConfig(ShowDramaLambda(this, it))
            } else {
                val requestBuilder = AdRequestBuilder()
                requestBuilder.activity = activityOf
                // Types 1101 to 1104 get one placement id and every other type gets the other.
                if (UserUtil.getInstance().isUserType1101(it) || UserUtil.getInstance().isUserType1102(it) || UserUtil.getInstance().isUserType1103(
                        it
                    ) || UserUtil.getInstance().isUserType1104(it)
                ) {
                    requestBuilder.placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    requestBuilder.placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                dramaRequest = AdManager(requestBuilder)
                // A second call while a load is running builds its request but does not load it or
                // attach a listener.
                if (requestInFlight.compareAndSet(false, true)) {
                    showLoadingDelayed()
                    // dramaRequest was assigned just above on this thread, so the assertion holds
                    // here.
                    val request = dramaRequest!!
                    request.setAdListener(ShowDramaATask(this, request, it))
                    request.loadWithDefaultTimeout()
                }
            }
        }
    }

    /**
     * Uses the context when it is an Activity, otherwise asks ActivityUtils to unwrap it; the
     * result can still be null.
     */
    private val activityOf: Activity?
        get() {
            val activity: Activity? = if (context is Activity) context as Activity else null
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    private fun disposeCountdown() {
        countdownDisposable?.dispose()
    }

    /**
     * Shows the second-ad toast only when the fast config exists and its text is non-empty.
     */
    private fun showCheckToast() {
        DataCenter.getInstance().getFastAdConfig {
            if (it != null && it.secondAdToast?.isNotEmpty() == true) {
                DramaToastDialogView(context).show(it.secondAdToast, 1000, 1000)
            }
        }
    }


    /**
     * Example: autoPlayDramaSec 5 shows "5" plus unitText and starts the ticker, while 0 or less
     * hides the label; with the flag off the label is hidden and no config is read.
     */
    private fun checkBtnTimeOut() {
        if (timeOutEnabled) {
            DataCenter.getInstance().getFastAdConfig {
                if (it != null) {
                    countdownSeconds = it.autoPlayDramaSec
                }
                if (countdownSeconds > 0) {
                    timeOutText?.let {
                        it.visibility = VISIBLE
                        it.text = "${countdownSeconds.toInt()}${unitText}"
                        startCountdown()
                    }
                } else {
                    timeOutText?.visibility = GONE
                }
            }

        } else {
            timeOutText?.visibility = GONE
        }
    }

    /**
     * A load that ends within 500 ms never shows the dialog, because dismissLoading disposes the
     * timer first; activityOf!! throws if no Activity can be found when the timer fires.
     */
    private fun showLoadingDelayed() {
        loadingDisposable = Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (loadingDialog == null) {
                    loadingDialog = CoverPageLoadingDialog(
                        activityOf!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, false
                    )
                }
                loadingDialog?.show()
            }
    }

    /**
     * Clearing the flag lets the next showDramaA start a new load.
     */
    private fun resetLoading() {
        requestInFlight.set(false)
        dismissLoading()
    }

    /**
     * ViewPager2's first child is its inner RecyclerView; 70dp of side padding with clipToPadding
     * off lets the neighbouring pages show at the edges.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            recyclerView = getChildAt(0) as RecyclerView
            recyclerView?.let {
                val padding = DimenUtil.getPixelFromRes(R.dimen.gz_dp_70)
                it.setPadding(padding, 0, padding, 0)
                it.clipToPadding = false
            }

            setPageTransformer(ViewPagerTransformer())
            // On each selection the previous page's cover background is hidden, and the new page's
            // background is shown in a post, so the lookup runs after the pending layout has bound
            // that holder.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val lastPosition = currentPosition
                    currentPosition = position
                    recyclerView?.let {
                        val lastHolder = it.findViewHolderForAdapterPosition(lastPosition)
                        if (lastHolder is NewUserTipHolder) {
                            lastHolder.hideCoverBg()
                        }
                        it.post {
                            val nHolder = it.findViewHolderForAdapterPosition(currentPosition)
                            if (nHolder is NewUserTipHolder) {
                                nHolder.showCoverBg()
                            }
                        }
                    }
                    // item stays null when the episode list is shorter than the selected index.
                    var item: DramaItem? = null
                    if (currentPosition < episodeList.size) {
                        item = episodeList[currentPosition]
                    }
                    // Only the action and event reports are skipped the first time; trackSelect
                    // below runs on every selection, the first included.
                    if (!reportEnabled) {
                        DramaTracker.trackAction(
                            item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1, "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        SensorsEventReporter.report(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), item
                        )
                    } else {
                        reportEnabled = false
                    }

                    ComponentManager.getInstance().getMainService().post {
                        DramaTracker.trackSelect(
                            item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1
                        )
                    }

                }
            })

            // Item count follows dramaList, and each page looks up its episode by the same index,
            // which may give null.
            this@NewUserTipView.adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun getItemCount() = dramaList.size

                override fun onBindViewHolder(holder: NewUserTipHolder, pos: Int) {
                    var item: DramaItem? = null
                    if (pos < episodeList.size) {
                        item = episodeList[pos]
                    }
                    // A page tap stops the countdown and tells the host, as the button does; it
                    // tracks the tapped page's own episode but passes currentPosition + 1, then
                    // continues through BindClickTask.
                    holder.itemView.setOnClickListener {
                        disposeCountdown()
                        listener?.onBtnClick()
                        // Read again at tap time so the lookup uses the list as it is then, not as
                        // it was at bind.
                        var itemM: DramaItem? = null
                        if (pos < episodeList.size) {
                            itemM = episodeList[pos]
                        }
                        DramaTracker.trackItemClick(
                            itemM, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1
                        )
                        SensorsEventReporter.report(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), itemM
                        )
                        requestAd(BindClickTask(this@NewUserTipView))
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    holder.onBind(dramaList[pos], item)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }
            }

            this.adapter = this@NewUserTipView.adapter
            // Jumps to initialPage without animation; the selection this fires is the first one,
            // which reportEnabled keeps out of the action report.
            setCurrentItem(initialPage, false)
        }
    }

    /**
     * With source type 1 and a valid index it starts playback with the episode's dramaId (0 when
     * the episode is null); with source type 1 and no valid index nothing starts; any other type
     * calls onCancel.
     */
    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType {
            var started = false
            if (it == 1) {
                if (currentPosition < episodeList.size) {
                    val item = episodeList[currentPosition]
                    val dramaId = item?.dramaId ?: 0
                    DramaPlayActivity.startDramaPlay(
                        dramaId.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentPosition + 1, "", context
                    )
                    started = true
                }
            } else {
                listener?.onCancel()
            }
            // Undoes the black navigation bar set in init before the tip is dismissed.
            if (context is Activity) {
                BarUtils.setNavBarColor(
                    context as Activity, ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            // started stays false unless playback was launched, so the host gets realEnd = true
            // only in that case.
            notifyResult(started)
        }
    }

    fun notifyResult(success: Boolean) {
        listener?.onDismiss(this, success)
    }

    /**
     * Wraps the callback in NeedAdTask for the withdraw-guide result; elsewhere in this class true
     * shows the video icon (init) and leads to showDramaA (countdown end).
     */
    private fun requestAd(function: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuideTest(NeedAdTask(function))
    }

    /**
     * An empty config list dismisses the tip at once with realEnd = false and leaves dramaList as
     * it was.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommendConfigs { dramas ->
            if (dramas.isEmpty()) {
                listener?.onDismiss(this, false)
                return@getNewUserRecommendConfigs
            }
            dramaList.clear()
            dramaList.addAll(dramas)

            val bannerList: MutableList<String> = mutableListOf()
            val prefixList: MutableList<String> = mutableListOf()
            // Example: dramas A, B (center 1), C give initialPage 1; if B and C are both centred,
            // C wins and initialPage is 2.
            dramas.forEachIndexed { index, drama ->
                if (DramaUtil.getInstance().hasPrefix(drama.id)) {
                    prefixList.add(drama.id)
                } else {
                    bannerList.add(drama.id)
                }
                // 标记为居中的剧作为初始页
                if (drama.center == 1) {
                    initialPage = index
                }
            }

            // Ids with a prefix and those without go to RequestDataLambda as two separate lists.
            DataCenter.getInstance().getDramaSourceType(RequestDataLambda(bannerList, prefixList, this))
        }
    }

    /**
     * Stops the countdown first so no auto click follows a manual one, reports the action for the
     * current page, then continues through ConfirmClickTask.
     */
    private fun onConfirmClick(v: View) {
        disposeCountdown()
        this.listener?.onBtnClick()
        var item: DramaItem? = null
        if (currentPosition < episodeList.size) {
            item = episodeList[currentPosition]
        }
        DramaTracker.trackAction(
            item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        SensorsEventReporter.report(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), item
        )
        requestAd(ConfirmClickTask(this))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The timer is disposed before the dismiss, so a dialog still pending cannot show up
     * afterwards.
     */
    private fun dismissLoading() {
        loadingDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * 显示toast，然后执行任务
     */
    private fun showToastThen(runnable: Runnable) {
        // Nothing runs, the runnable included, when the config is null or the toast text is empty;
        // without selectDramaAdCloseSec the toast stays 3000 ms and the runnable is never passed
        // on.
        DataCenter.getInstance().getFastAdConfig {
            if (it != null && it.secondAdToast?.isNotEmpty() == true) {
                val toast = DramaToastDialogView(context)
                val closeSec = it.selectDramaAdCloseSec
                if (closeSec != null) {
                    // Example: selectDramaAdCloseSec 3 keeps the toast up for 3000 ms, and
                    // closeDialogLater runs when it ends.
                    val closeTimeMillis = closeSec * 1000L
                    toast.show(it.secondAdToast, 1000, closeTimeMillis)
                    MainThreadPoster.postDelayed({
                        closeDialogLater(it, runnable)
                    }, closeTimeMillis)
                } else {
                    toast.show(it.secondAdToast, 1000, 3000)
                }
            }
        }
    }

    /**
     * The dialog is built once with the close type from the first config; later calls only replace
     * its close action.
     */
    private fun closeDialogLater(fastAdConfig: UserProfile.FastAdConfig, runnable: Runnable) {
        if (closeDialogView == null) {
            closeDialogView = DramaCloseDialogView(context, fastAdConfig.selectDramaAdCloseType)
        }
        closeDialogView?.setCloseAction(runnable)
    }

    /**
     * The order matters: the pager and margin are set before the host attaches the view, and show
     * tracking and the countdown check are posted, so they run after onAddView returns.
     */
    private fun applyEpisodes(testType: Int, dramas: List<UserProfile.ConfigInfo.RecommendDrama>) {
        setUpViewPager()
        updateTopMargin(testType, dramas)
        listener?.onAddView(this)
        var item: DramaItem? = null
        if (currentPosition < episodeList.size) {
            item = episodeList[currentPosition]
        }
        ComponentManager.getInstance().getMainService().post {
            DramaTracker.trackShow(
                item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1, "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            SensorsEventReporter.reportShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item)
            checkBtnTimeOut()
        }
    }


    /**
     * Example: with countdownSeconds 5, tick 0 at 1 s shows 4 and tick 4 at 5 s shows 0, which
     * stops the ticker and fires onCountdownEnd, so the label reads 5, 4, 3, 2, 1, 0.
     */
    private fun onCountdownTick(time: Long) {
        val remaining = (countdownSeconds - 1 - time).toInt()
        timeOutText?.text = "${remaining}${unitText}"
        if (remaining <= 0) {
            disposeCountdown()
            onCountdownEnd()
        }
    }


    /**
     * The margin drops to 0 when no drama has a recommendation, and for testType 1 only when no
     * episode has a displayTitle either; otherwise it is 20dp.
     */
    private fun updateTopMargin(testType: Int, dramas: List<UserProfile.ConfigInfo.RecommendDrama>) {
        val shouldReset = TextUtils.isEmpty(dramas.find { !TextUtils.isEmpty(it.recommendation) }?.recommendation)
        var hideEpisodeMargin = shouldReset
        if (testType == 1 && hideEpisodeMargin) {
            hideEpisodeMargin = TextUtils.isEmpty(episodeList.find { !TextUtils.isEmpty(it?.displayTitle) }?.displayTitle)
        }
        freeGetBtnLayout?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            if (hideEpisodeMargin) {
                lp.topMargin = 0
            } else {
                lp.topMargin = DimenUtil.getPixelFromRes(R.dimen.gz_dp_20)
            }
            it.layoutParams = lp
        }
    }

    /**
     * Runs once when the countdown reaches 0: it reports an automatic tap, then goes to showDramaA
     * if the ad check says true and to goToWatch if not.
     */
    private fun onCountdownEnd() {
        this.listener?.onAutoBtnClick()
        var item: DramaItem? = null
        if (currentPosition < episodeList.size) {
            item = episodeList[currentPosition]
        }
        DramaTracker.trackAction(
            item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        SensorsEventReporter.report(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), item
        )
        requestAd {
            if (it) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * Only checkBtnTimeOut reads this, so a change after that check does not stop or start a
     * countdown.
     */
    fun setTimeOutEnabled(enabled: Boolean) {
        this.timeOutEnabled = enabled
    }

    /**
     * Stops the ticker, the pending loading timer and the dialog when the view leaves the window;
     * requestInFlight is left as it is.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeCountdown()
        dismissLoading()
    }

    /**
     * One carousel page: a rounded cover, a description line and a cover background that the page
     * callback toggles.
     */
    class NewUserTipHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val coverRiv: RoundImageView? by lazy { itemView.findViewById<RoundImageView>(R.id.coverRiv) }
        private val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.descTv) }
        private val coverBgV: View? by lazy { itemView.findViewById<View>(R.id.coverBgV) }

        /**
         * The cover loads only when the episode exists; the text prefers the config's
         * recommendation, then the episode's displayTitle, and the label is hidden when both are
         * empty.
         */
        fun onBind(apiDrama: UserProfile.ConfigInfo.RecommendDrama, dramaInfo: DramaItem?) {
            dramaInfo?.let {
                MediaLoader.loadImageSimple(itemView.context, coverRiv, it.bannerUrl ?: "")
            }
            val desc = if (!TextUtils.isEmpty(apiDrama.recommendation)) {
                apiDrama.recommendation
            } else {
                dramaInfo?.displayTitle?.let {
                    if (TextUtils.isEmpty(it)) {
                        ""
                    } else {
                        it
                    }
                } ?: ""
            }
            descTv?.let {
                if (!TextUtils.isEmpty(desc)) {
                    it.text = desc
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        /**
         * INVISIBLE rather than GONE, so the page keeps its layout size while the background is
         * hidden.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
    }


    /**
     * Bridges to private state for the helper task classes; the two list getters return the live
     * lists that the adapter and the page callback read.
     */
    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // access for the tasks and callbacks of the tip
        fun getHostActivity(view: NewUserTipView): Activity? = view.activityOf

        fun resetLoadingOf(view: NewUserTipView) = view.resetLoading()

        fun showCheckToastOf(view: NewUserTipView) = view.showCheckToast()

        fun showToastThenOf(view: NewUserTipView, runnable: Runnable) = view.showToastThen(runnable)

        fun applyEpisodesOf(view: NewUserTipView, testType: Int, dramas: List<UserProfile.ConfigInfo.RecommendDrama>) =
            view.applyEpisodes(testType, dramas)

        fun getFreeGetTextOf(view: NewUserTipView): TextView? = view.freeGetText

        fun getVideoIconOf(view: NewUserTipView): ImageView? = view.videoIconView

        fun setUnitText(view: NewUserTipView, text: String) {
            view.unitText = text
        }

        fun getDramaList(view: NewUserTipView): MutableList<UserProfile.ConfigInfo.RecommendDrama> = view.dramaList

        fun getEpisodeList(view: NewUserTipView): MutableList<DramaItem?> = view.episodeList

        fun getDramaRequest(view: NewUserTipView): AdManager? = view.dramaRequest

        fun getCloseDialogView(view: NewUserTipView): DramaCloseDialogView? = view.closeDialogView
    }

}
