/*
 * Runs the main drama screen's startup flow and the two new-user ads around it, choosing the path
 * from the operate mode that OperateModeUtil reports. The red-pocket ad is loaded through
 * ACompareLoadCenter, and its page opens only once two things have both happened: the load has
 * finished and the presenter has been asked to show it; whichever comes second opens the page,
 * under mainLock. The inner-screen ad races a timer started from the fast ad config, with
 * callbackLock making sure only one of the two acts. Data calls go through DataCenter, and their
 * results come back through small callback classes that receive this presenter.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdListener3
import unnamed.AdManager
import unnamed.AdRequestBuilder
import unnamed.AppStatusStore
import unnamed.BasePresenter
import unnamed.CodeMessage
import unnamed.DramaMainView
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * Holds the view only through a nullable field, so after destroy every view-dependent step is
 * skipped instead of failing.
 */
class DramaMainPresenter : BasePresenter {

    /**
     * The JVM names are changed so that the property's generated accessors do not clash with the
     * explicit getNewUserView and setNewUserView functions below, which have the same JVM
     * signatures.
     */
    @get:JvmName("newUserViewValue")
    @set:JvmName("newUserViewAssign")
    var newUserView: DramaMainView? = null

    fun getNewUserView(): DramaMainView? = newUserView

    fun setNewUserView(view: DramaMainView?) {
        newUserView = view
    }

    /**
     * Subscription of the inner-screen ad timer; it is disposed when a new timer starts and when
     * the ad reports a result before the timer fires.
     */
    private var timeoutDisposable: Disposable? = null
    /**
     * Built on the first red-pocket request and reused afterwards, so the activity and ad id from
     * that first call stay in effect for every later load.
     */
    private var compareLoader: ACompareLoadCenter.LoadRequest? = null
    /**
     * Shared by the inner-screen ad callbacks and the timer subscriber, so that a load result and
     * the timeout are never handled at the same time.
     */
    private val callbackLock = Any()
    /**
     * Set to true once the inner-screen timer has fired, whether or not it invoked the timeout
     * callback; after that, load results are ignored apart from being recorded.
     */
    private val timerRunning = AtomicBoolean(false)
    /**
     * Set by either inner-screen load result, so that a timer firing later does not also invoke
     * the timeout callback.
     */
    private val adLoadFinished = AtomicBoolean(false)
    /**
     * Records that showing the red-pocket page was requested (through directShow or
     * showNewUserDialogIfReady); onAdLoaded opens the page directly only when this is already set.
     */
    private val adShowFinished = AtomicBoolean()
    private var mainLock: Any = Any()
    internal var startTimeMillis = 0L
    /**
     * Milliseconds the failure path waits, counted from startTimeMillis, before reporting false;
     * it is used only in onAdFailed of the inner-screen ad.
     */
    internal var timeoutMillis = 3000L
    /**
     * mainReady means the red-pocket load has ended, and awardReady means it ended with an ad;
     * both must be true before showNewUserDialogIfReady opens the page.
     */
    private val mainReady = AtomicBoolean()
    private val awardReady = AtomicBoolean()
    /**
     * Resets the same flags that refreshState resets.
     */
    init {
        timerRunning.set(false)
        adLoadFinished.set(false)
        startTimeMillis = 0L
        adShowFinished.set(false)
        mainReady.set(false)
        awardReady.set(false)
    }

    /**
     * 加载新用户现金红包广告
     */
    private fun loadNewUserRedPocketAd(activity: Activity ,adId: String, directShow:Boolean = false){
        // A second call skips building the request and only restarts the load with the existing
        // listener.
        if (compareLoader == null) {
            compareLoader = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                // Holds exactly one entry, keyed by the given ad id, with weight value 1.0 and
                // level 1.
                this.states = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Weight>().also {
                    val weight = ACompareLoadCenter.LoadRequest.Weight()
                    weight.value = 1.0
                    weight.level = 1
                    it[adId] = weight
                }
            }
            compareLoader?.listener = object : AdListener3() {
                override fun onAdError(codeMessage: CodeMessage?) {
                    super.onAdError(codeMessage)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + codeMessage?.message
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // Taking mainLock here and in showNewUserDialogIfReady keeps the check of
                    // adShowFinished and the setting of the ready flags atomic, so exactly one
                    // side sees the other's state and opens the page.
                    synchronized(mainLock) {
                        // If the view is null, the comparison with false fails and the page is not
                        // opened.
                        if (adShowFinished.get() && newUserView?.newUserRedPocketDialogIsDismiss() == false) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareLoader?.states
                            ACompareLoadCenter.instanceHolder.openPage(compareLoader!!)
                        }
                        // Both flags are set even when the page was opened here, so a later
                        // showNewUserDialogIfReady call can open it again while the dialog is
                        // still showing.
                        mainReady.set(true)
                        awardReady.set(true)
                    }
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Marks the load as ended with no ad, so showNewUserDialogIfReady will not
                    // open the page.
                    synchronized(mainLock) {
                        mainReady.set(true)
                        //加载广告失败
                        awardReady.set(false)
                    }
                }

                override fun onAdPaused() {
                    super.onAdPaused()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The dialog's timer is paused only while the dialog is still showing;
                    // onAdClosed resumes it without that check.
                    if (newUserView?.newUserRedPocketDialogIsDismiss() == false) {
                        newUserView?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    newUserView?.resumeNewUserRedPocketDialogOpenTimber()
                }
            }
        }
        // With directShow, the page opens as soon as the ad loads, without a separate
        // showNewUserDialogIfReady call.
        if (directShow)adShowFinished.set(true)
        // Starts a load on every call, passing the value 8000 alongside the request.
        ACompareLoadCenter.instanceHolder.startLoad(compareLoader!!, 8000)
    }

    /**
     * 加载展示新用户插屏广告
     */
    private fun loadAndShowNewUserInnerScreenAd(activity: Activity ,adId: String, preLoadDramaCallback:((Boolean)->Unit?)?,closeCallback:(()->Unit?)?) {
        // A new config and AdManager are built on each call, so listeners from earlier calls stay
        // attached to their own managers.
        val adConfig = AdRequestBuilder().apply {
            setActivity(activity)
            setAdId(adId)
        }
        val adManager = AdManager(adConfig)
        adManager.setAdListener(object :AdListener3(){
            override fun onAdClosed() {
                super.onAdClosed()
                closeCallback?.invoke()
            }

            override fun onAdError(codeMessage: CodeMessage?) {
                super.onAdError(codeMessage)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + codeMessage?.message
                // An error reports false at once, without taking the lock or checking the timer.
                preLoadDramaCallback?.invoke(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // When the ad loads before the timer has fired, the timer is cancelled and the
                // manager is passed on with the caller's callback; when the timer has already
                // fired, only the finished flag is recorded.
                synchronized(callbackLock) {
                    if (!timerRunning.get()) {
                        cancelTimeout()
                        DataCenter.instanceHolder.getFastAdConfig(
                            NewUserInnerScreenAdLoadedCallback(
                                adManager,
                                this@DramaMainPresenter,
                                preLoadDramaCallback,
                                activity
                            )
                        )
                    }
                    adLoadFinished.set(true)
                }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(callbackLock) {
                    if (!timerRunning.get()) {
                        cancelTimeout()
                        //计算超时时间
                        val currentTimeMillis = System.currentTimeMillis()
                        // For example, with timeoutMillis 3000 and a failure 1200 ms after
                        // startTimeMillis, remaining is 1800 and false is posted 1800 ms later; a
                        // failure after 3500 ms gives -500 and reports false immediately, as does
                        // a startTimeMillis left at 0.
                        val remaining =
                            timeoutMillis - (System.currentTimeMillis() - startTimeMillis)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logStr =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    TimeUtils.millis2String(startTimeMillis) +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    TimeUtils.millis2String(currentTimeMillis) +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    remaining +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Delaying the failure keeps the caller waiting for the full timeout
                        // window rather than moving on early.
                        if (remaining > 0) {
                            MainThreadPoster.postDelayed({
                                if (preLoadDramaCallback != null) {
                                    preLoadDramaCallback(false)
                                }
                            }, remaining)
                        } else {
                            preLoadDramaCallback?.invoke(false)
                        }
                    }
                    adLoadFinished.set(true)
                }
            }

        })
        // Loading is triggered from the fast ad config callback rather than directly, so the
        // listener above is attached before any result can arrive.
        DataCenter.instanceHolder.getFastAdConfig(
            InnerScreenConfigCallback(
                adManager
            )
        )
    }

    private fun startNewUserInnerScreenAdTimber(timeoutCallback: (()->Unit)?) {
        // Clears the fired state and drops any earlier timer, so a fresh race starts.
        timerRunning.set(false)
        timeoutDisposable?.dispose()
        DataCenter.instanceHolder.getFastAdConfig { fastAdResp ->
            //获取广告返回超时时间 单位s
            val loadTimeOut = fastAdResp?.firstAdTimeoutSec ?: 0.0
            if (loadTimeOut > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadTimeOut + ""
                // The seconds are truncated by toLong, so 2.7 waits 2 seconds and any value below
                // 1 fires almost at once; the result is observed on the main thread.
                timeoutDisposable = Observable.timer(loadTimeOut.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { aLong: Long ->
                        synchronized(callbackLock) {
                            // The timeout callback runs only when neither load result has arrived
                            // yet.
                            if (!adLoadFinished.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }
                            timerRunning.set(true)
                        }
                    }
            }
        }
    }

    private fun showNewUserDialogIfReady() {
        // Does nothing, and does not set adShowFinished, when no red-pocket request has been built
        // yet.
        compareLoader?.let {
            synchronized(mainLock) {
                // Opens the page only if the load has already succeeded and the dialog is still
                // showing; otherwise it only records the request, so onAdLoaded can open it later.
                if (mainReady.get() && awardReady.get() && newUserView?.newUserRedPocketDialogIsDismiss() == false) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareLoader?.states
                    ACompareLoadCenter.instanceHolder.openPage(it)
                }
                adShowFinished.set(true)
            }
        }
    }

    /**
     * Both the success and failure callbacks receive autoReceive and this presenter, so they can
     * act on the view after the award call.
     */
    fun receiveAward(autoReceive: Boolean = false) {
        DataCenter.instanceHolder.receiveAward(
            ReceiveAwardCallback(autoReceive, this),
            ReceiveAwardFailedCallback(autoReceive, this)
        )
    }

    fun cancelTimeout() {
        timeoutDisposable?.dispose()
    }

    fun requestTab() {
        // Fetches the drama source type first, then the operate mode, and hands both, together
        // with this presenter, to RequestTabLambda.
        DataCenter.instanceHolder.getDramaSourceType(object : Function1<Int, Unit> {
            override fun invoke(p1: Int) {
                OperateModeUtil.instance.getOperateMode(RequestTabLambda(this@DramaMainPresenter, p1 ))
            }
        })
    }

    fun checkNewUserTip() {
        checkNewUserTip {
            newUserView?.showNewUserTip(it)
        }
    }

    /**
     * NewUserTipCallback gets the plain Boolean callback; the public overload supplies one that
     * forwards the result to the view.
     */
    private fun checkNewUserTip(callback: (Boolean) -> Unit) {
        DataCenter.instanceHolder.checkLotteryAndLevelWithdraw(NewUserTipCallback(callback))
    }

    /**
     * Only the view is released; pending ad loads and timers keep running, and their view calls
     * become no-ops.
     */
    override fun destroy() {
        newUserView = null
    }

    override fun pause() {

    }

    override fun resume() {
    }

    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.instance.getOperateMode(NeedShowFloatWindowCallback(callback))
    }

    fun showNewUserRedPocketDialog(showNewUserGuide: Boolean) {
        newUserView?.showNewUserRedPocketDialog(showNewUserGuide)
    }

    fun startMainFlow(activity: Activity) {
        // Modes 1 to 5 each start a different flow; mode 5 and any other value start nothing
        // further.
        OperateModeUtil.instance.getOperateMode { mode ->
            when(mode){
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.instanceHolder.getWithdrawGuideTest(MainFlowUserTypeHandler(this,activity))
                }
                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // In mode 2, on a day not yet recorded, the drama cache is refreshed first;
                    // otherwise it goes straight to the tip check.
                    if (!AppStatusStore.isTodayRecorded()) {
                        DataCenter.instanceHolder.refreshDramaCache(RefreshDramaCacheCallback(this))
                    } else {
                        checkNewUserTip()
                    }
                }
                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }
                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // In mode 4, NewUserStatusCallback decides about the red pocket, using this
                    // presenter and the activity.
                    UserUtil.needShowNewUserRedPocket(NewUserStatusCallback(this,activity))
                }
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    fun checkShowFloatWindow() {
        OperateModeUtil.instance.getOperateMode { mode ->
            if (mode == 4) {
                UserUtil.needShowNewUserGuide(CheckShowFloatWindowCallback(this))
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.instance.getOperateMode(PreLoadDramaAction(activity))
    }

    // the forms in which the page and the flow callbacks call the presenter
    fun checkPreLoadDrama(activity: Activity) = checkPreLoadDramaA(activity)

    fun checkNeedShowFloatWindow(callback: (Boolean) -> Unit) = needShowFloatWindow(callback)

    fun showNewUserTipIfNeeded() = checkNewUserTip()

    fun refreshTabs() = requestTab()

    fun receiveNewUserAward() = receiveAward()

    // after a purchase the profile is loaded again and the tip checked against it
    fun onInnerBuyFinished() {
        // Uses the same refresh callback as the mode 2 flow.
        DataCenter.instanceHolder.refreshDramaCache(RefreshDramaCacheCallback(this))
    }

    fun setStartTimeMillis(time: Long) {
        startTimeMillis = time
    }

    // a new flow starts from a clean state
    fun refreshState() {
        // Must run before a new ad flow, since stale true flags would either skip the timeout
        // callback or open the red-pocket page early.
        timerRunning.set(false)
        adLoadFinished.set(false)
        startTimeMillis = 0L
        adShowFinished.set(false)
        mainReady.set(false)
        awardReady.set(false)
    }

    /**
     * These internal forwarders let the callback classes reach the private ad methods.
     */
    internal fun callLoadAndShowNewUserInnerScreenAd(
        activity: Activity, adId: String, preLoadDramaCallback: ((Boolean) -> Unit?)?, closeCallback: (() -> Unit?)?
    ) = loadAndShowNewUserInnerScreenAd(activity, adId, preLoadDramaCallback, closeCallback)

    internal fun callStartNewUserInnerScreenAdTimer(timeoutCallback: (() -> Unit)?) =
        startNewUserInnerScreenAdTimber(timeoutCallback)

    internal fun callShowNewUserDialogIfReady() = showNewUserDialogIfReady()

    internal fun requestNewUserRedPocketAd(activity: Activity, adId: String, directShow: Boolean = false) =
        loadNewUserRedPocketAd(activity, adId, directShow)

    companion object {
        // Static-style entry points that do the same forwarding for callers that hold a presenter
        // instance.
        fun callShowNewUserDialogIfReady(presenter: DramaMainPresenter) = presenter.showNewUserDialogIfReady()

        fun requestNewUserRedPocketAd(presenter: DramaMainPresenter, activity: Activity, adId: String, directShow: Boolean) =
            presenter.loadNewUserRedPocketAd(activity, adId, directShow)

        // Calls with directShow left at false, so the page waits for showNewUserDialogIfReady.
        fun requestNewUserRedPocketAdDefault(presenter: DramaMainPresenter, activity: Activity, adId: String) =
            presenter.loadNewUserRedPocketAd(activity, adId)
    }





}
