/*
 * Hosts short-drama playback. On creation or on a new drama id it picks one of three player
 * fragments by source type, wires each fragment to one shared callback and a fresh session id, and
 * shows it in the play container. It is the MovieTicketView of DramaPlayPresenter: the presenter
 * preloads ads and reward data and answers ticket and award requests through the override methods,
 * which open unlock, success and level-up dialogs. EventBus events and app foreground and
 * background changes feed the same flow, and the lifecycle methods pause, resume and tear down the
 * two red-envelope views. Two main-thread handlers own the delayed loading dialog and its
 * auto-hide timer.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnimationDialog3
import unnamed.AwardResult
import unnamed.BalanceRefreshEvent
import unnamed.DebugConfig
import com.syvetor.drama.play.DramaBalanceView
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.LoadingEvent
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.MovieTicketView
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.SessionHelper
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.UserProfile
import unnamed.VideoStatusEvent
import unnamed.WindowUtils
import unnamed.WithdrawGuideEvent

@Route(path = "/Drama/DramaPlayActivity")
@SuppressLint("ResourceAsColor")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), MovieTicketView {

    /**
     * Set only when dramaSourceType is 1. It stays null for the other sources, so every forwarding
     * call below uses safe calls.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    /**
     * Set for any source type other than 1 and 3. Whether it is non-null decides the branch taken
     * in dramaRewardArrivedFail and unlockDramaDialogShow.
     */
    var ksDramaPlayFragment: KSDramaPlayFragment? = null

    /**自制短剧播放界面*/
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * Id of the drama to play. initDrama copies it into currentDramaId, and onNewIntent compares
     * the two to choose between a full restart and re-wiring the same player.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId = ""

    /**
     * Read for exit and unlock-dialog tracking and for the unlock dialog.
     * addMovieTicketByOverSuccess writes receiveFinishAwardNo on it. Nothing here assigns it, so
     * it may stay null.
     */
    var dramaItem: DramaItem? = null

    /**
     * Id that the running player was built for. initDrama sets it before it builds anything.
     */
    private var currentDramaId = ""

    /**
     * A value of 1 opens the ticket panel of dramaBalanceView after init and again on a new intent
     * for the same drama.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from: Int = 0

    /**
     * Module name, order and search keywords are passed on to the CSJ and inner fragments and
     * copied into every tracking record made here.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * The only launch extra that is also passed to the KS fragment.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * 1：使用CSJ播放
     * 3：自制短剧
     * 其他：DataCenter 缓存的数据；KS
     * */
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    @JvmField
    var dramaSourceType = 1

    /**
     * Set by WithdrawGuideEvent and consumed once in the next onResume. initDrama clears it, so a
     * new drama does not inherit a pending guide.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * Builds and shows the player for dramaId, then starts the presenter's preloads and resets the
     * per-drama flags. It runs from initView and from onNewIntent when the id changes. The only
     * early exit is the missing-local-data case.
     */
    private fun initDrama() {
        // Recorded first, so a later intent with the same id takes the cheap path in onNewIntent
        // even if the rest of init fails.
        currentDramaId = dramaId
        // A new session per drama. It must exist before initDramaPlayFragment, which copies it
        // into the fragment.
        sessionId = SessionHelper.newSessionId()
        // A prefixed id forces the inner player whatever source type the extras carried.
        if (DramaUtil.hasPrefix(dramaId)) {
            dramaSourceType = 3
        }
        when (dramaSourceType) {
            1 -> {
                // ARouter navigation returns the fragment instance with the extras as its
                // arguments. The cast throws if the route yields another type.
                csjDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(DRAMA_ID, dramaId).withString(MODULE_NAME, moduleName).withInt(MODULE_ORDER, moduleOrder).withString(SEARCH_KEYWORDS, searchKeywords).withString(CONTINUE_ENTRANCE, continueEntrance).navigation() as CSJDramaPlayFragment
                // Runs before the commit, so the callback and session id are in place before the
                // fragment reaches its own lifecycle.
                initDramaPlayFragment()
                // replace removes whatever fragment the container held. setMaxLifecycle caps it at
                // RESUMED. commitAllowingStateLoss also works after state is saved, for example
                // during onNewIntent, but the transaction is lost if the activity is later
                // restored.
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, csjDramaPlayFragment!!).setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }
            3 -> {
                innerDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(DRAMA_ID, dramaId).withString(MODULE_NAME, moduleName).withInt(MODULE_ORDER, moduleOrder).withString(SEARCH_KEYWORDS, searchKeywords).withString(CONTINUE_ENTRANCE, continueEntrance).navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let {
                    supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, it).setMaxLifecycle(it, Lifecycle.State.RESUMED).commitAllowingStateLoss()
                }
            }
            else -> {
                // Other sources have no id in the intent and play from data held by DataCenter. If
                // that data is null, the page shows a toast (two in debug builds), leaves, and
                // skips all preloading.
                val localData = DataCenter.getInstance().getLocalState()
                if (localData == null) {
                    if (DebugConfig.isDebug()){
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Goes through the override below, so an open balance panel can consume the
                    // first back press instead of closing the page.
                    onBackPressed()
                    return
                }
                // Only continueEntrance is passed; the KS player takes its drama from DataCenter.
                ksDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(CONTINUE_ENTRANCE, continueEntrance).navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, ksDramaPlayFragment!!).setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }
        }
        // Runs only once a fragment has been committed. It preloads the current and next ads and
        // asks for the progress red-envelope data.
        presenter.preloadCurrentAd()
        presenter.preloadNextAd()
        presenter.queryEarnProgressRedEnvelope()
        if (from == 1) {
            dramaBalanceView.showTicketPanel()
        }

        // Both preloads take this activity, whose showAOnPause override later displays the pause
        // ad.
        presenter.preloadAOnPause(this)

        presenter.preloadUnLockShowKPA(this)

        // Resets the two common-user ticket hints to their fixed texts for the new drama.
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A pending withdraw-page jump or withdraw guide belongs to the previous drama, so both
        // are cleared here.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false

        // -1 is the reset value; nothing in this class assigns another.
        onVideoStatus = -1

    }

    /**
     * Pushes the shared callback and the session id into every fragment field that is non-null. It
     * is called after each fragment is created and on a same-drama new intent, where the session
     * id is unchanged.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        ksDramaPlayFragment?.setSessionId(sessionId)
        innerDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        innerDramaPlayFragment?.setSessionId(sessionId)
    }

    /* 生命周期 */
    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    /**
     * Runs before the content view is set: notch support, hidden status bar, black navigation bar,
     * and the screen kept on while this window is visible.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowUtils.applyNotchSupport(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @SuppressLint("")
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        AppUtils.registerAppStatusChangedListener(appStatusListener)
        initDrama()
    }

    /**
     * Same drama: it keeps the player, re-wires it and resumes a saved withdraw-guide unlock. For
     * example, with from 0 and a saved episode E, it posts VideoStatusEvent(1), requests a ticket
     * for E with no bean, then clears both saved fields, so a second intent does nothing more.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showTicketPanel()
                EventBus.getDefault().post(VideoStatusEvent(1))
                // Inside run, this is the saved episode. The request is made only when a saved
                // balance bean also exists, and the saved fields are left in place.
                isWithdrawGuideTest3CurrentEpisode?.run {
                    if (isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                        presenter.requestUserMovieTicket(this, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
                    }
                }
            } else {
                isWithdrawGuideTest3CurrentEpisode?.run {
                    EventBus.getDefault().post(VideoStatusEvent(1))
                    presenter.requestUserMovieTicket(this, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }

    // reports leaving the page when the app goes to the background
    private val appStatusListener = AppStatusListener(this)

    /**
     * Couples red-packet scanning to the whole app rather than this screen: foreground resumes it,
     * background pauses it.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }
    }

    /**
     * Refreshes the balance every time the page returns. The payouts view stops its circle
     * animation while the page is visible and starts it in onPause; the radar view runs only while
     * the page is visible.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resumeRadar()
        // The guide event is handled here rather than in its subscriber, so the panel opens only
        // once the page is visible. The flag is cleared first so that it is handled once.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showTicketPanel()
            EventBus.getDefault().post(VideoStatusEvent(1))
            isWithdrawGuideTest3CurrentEpisode?.run {
                if (isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.requestUserMovieTicket(this, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pauseRadar()
    }

    /**
     * Teardown order: unregister the app listeners, track the exit, cancel any running
     * ticket-panel animation, empty the animation layer, release both red-envelope views,
     * unregister EventBus, then drop pending loading posts so no delayed show touches a dialog
     * after destroy. super runs last.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        AppUtils.unregisterAppStatusChangedListener(appStatusListener)
        DramaTracker.trackExit(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        animations.forEach {
            it.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.reset()
        doubleItRedEnvelopeViewLargeRebateModel.destroy()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * dramaBalanceView gets the first chance; a true result means it consumed the press and the
     * page stays open.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /* 公开 */
    fun pauseScanRedPacked() {
        DataCenter.getInstance().getUserMode {
        }
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().getUserMode {
        }
    }

    /**
     * Generated in initDrama and copied into the fragments by initDramaPlayFragment.
     */
    private var sessionId = ""

    /**
     * Forwards the reward to each non-null fragment; normally only the one built by initDrama is
     * set.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, movieTicketBalanceBean: MovieTicketBalanceBean?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalanceBean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalanceBean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalanceBean)
    }

    /**
     * Hides loading, then gives the failure to the KS player if there is one. Otherwise the
     * version-name test group gets a lock overlay whose click restarts the ticket check. All other
     * users have the CSJ or inner player record its last locked index.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            if (UserGroupTestManager.getInstance().hasVersionName()) {
                ivDramaPlayLockEpisode.visibility = View.VISIBLE
                ivDramaPlayLockEpisode.setOnClickListener {
                    checkUseMovieTicket(episode)
                }
                ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            } else {
                csjDramaPlayFragment?.setLastLockDramaIndex()
                innerDramaPlayFragment?.setLastLockDramaIndex()
            }
        }
    }

    /**
     * Read by the BalanceRefreshEvent handler, which retries the ticket request for the episode
     * this bean carries. It is assigned outside this class.
     */
    var lastLockMovieTicketBalanceBean: MovieTicketBalanceBean? = null
    /**
     * One-shot switch: when set, the next successful ticket use also opens the default withdraw
     * page. canUserMovieTicket and initDrama clear it.
     */
    var whenCanUserMovieTicketGotoWithdrawPage = false
    var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * Lazy view lookups like this one run once on first access and cache the result, so they must
     * not be read before the content view is set.
     */
    val flUseMovieTicket by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }

    /**
     * 剧集锁功能使用界面
     */
    fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * Pauses video and hides loading. It sets all three dialog actions before the dialog is shown:
     * open refreshes user info and unlocks through MovieTicketUnlockCallback, with empty
     * statistics when none are cached; member goes to purchase; close takes the failure path.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(VideoStatusEvent(0))
        hideLoading()
        unlockDramaDialog.setOpenRunnable(Runnable {
            // watch the unlock ad; the ticket it earns unlocks the episode
            val statistics = DataCenter.getInstance().getCachedDramaInfo()?.userStatisticalData ?: UserProfile.UserStatistics()
            DataCenter.getInstance().refreshUserInfo(MovieTicketUnlockCallback(statistics, this, episode))
        })
        // to the purchase page; its InnerBuyDoneEvent unlocks the episode for a new member
        unlockDramaDialog.setGotoMemberRunnable(InnerBuyDoneSubscriber(this, episode))
        // Closing without unlocking still refreshes user info first, then runs the same failure
        // path as a failed reward: a lock overlay or a recorded lock index.
        unlockDramaDialog.setCloseRunnable(Runnable {
            DataCenter.getInstance().refreshUserInfo {
                dramaRewardArrivedFail(episode)
            }
        })
        // Scanning stays paused while the unlock dialog is up.
        pauseScanRedPacked()
        // The dialog is shown only after the unlock config has loaded, so it opens asynchronously.
        DataCenter.getInstance().loadUnlockConfig {
            unlockDramaDialogShow(episode)
        }
    }

    /**
     * Success path: hides loading, delivers the unlock to the player, makes the optional one-shot
     * withdraw jump, queues the success dialog, then slides the ticket panel to translationY 0
     * over 300 ms. TicketHideAnimatorListener takes over when the slide ends.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, movieTicketBalanceBean: MovieTicketBalanceBean?) {
        hideLoading()
        dramaRewardArrived(episode, movieTicketBalanceBean)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithDrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        OperateModeUtil.getInstance().getOperateMode {
            successMovieTicketDramaDialog { dialog ->
                dialog.setMovieTicketBalanceBean(movieTicketBalanceBean)
                dialog.show()
            }
        }
        // The set lets onDestroy cancel a panel that is still moving. Because it is a set,
        // repeated successes add the view only once.
        animations.add(flUseMovieTicket)
        // Cancels a slide already running, so a second success restarts the motion from the
        // panel's current position.
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removed before the hide step starts, since the slide itself has finished.
                animations.remove(flUseMovieTicket)
                // the panel goes down again after a while
                TicketHideAnimatorListener(this@DramaPlayActivity).onAnimationEnd(animation)
            }
        }).start()
    }

    /**
     * Reset to -1 by initDrama; addMovieTicketSuccess receives its own status value as a parameter
     * instead.
     */
    var onVideoStatus = -1

    /*一般人群*/
    val flUseMovieTicketCommonUser by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user)
    }

    private val flUseMovieTicketCommonUser1 by lazy {
        findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_1)
    }


    private val flUseMovieTicketCommonUser2 by lazy {
        findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_2)
    }

    /*抽奖及分层提现人群*/
    val flUseMovieTicketLotteryAndLevelWithdrawUser by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }

    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }

    /**
     * Episode and balance bean saved for the withdraw guide. onResume and a same-drama onNewIntent
     * use them to retry the ticket request; only the from-not-1 branch of onNewIntent clears them.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: MovieTicketBalanceBean? = null

    /**
     * Always posts VideoStatusEvent(1). It retries the ticket request only when a last locked bean
     * exists, and that bean supplies its own episode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: BalanceRefreshEvent) {
        EventBus.getDefault().post(VideoStatusEvent(1))
        lastLockMovieTicketBalanceBean?.run {
            presenter.requestUserMovieTicket(this.episode, this)
        }
    }

    /**
     * Only type -1 opens the auto-hiding loading dialog; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: LoadingEvent) {
        if (event.type == -1) {
            showLoadingAutoHide(event.hint)
        }
    }

    /**
     * Only raises the flag; onResume does the work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: WithdrawGuideEvent) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * 红包提现引导界面
     */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        val dataCenter = DataCenter.getInstance()
        val cd = dataCenter.getCachedDramaInfo()
        val totalAddTicketTimes = cd?.userStatisticalData?.totalAddTicketTimes
            ?: 1

        return UserUtil.isUserType8(dataCenter.getRedPocketAmount()) && totalAddTicketTimes == 1
    }

    /**
     * Shows the pause ad for the given position on this activity; its completion callback does
     * nothing.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.showOnPause(this, adPositionDramaPauseVideoSplashScreen) {
        }
    }

    /**
     * Container for animated views; onDestroy empties it.
     */
    val flAni by lazy {
        findViewById<FrameLayout>(R.id.fl_ani)
    }

    val dramaBalanceView by lazy {
        findViewById<DramaBalanceView>(R.id.drama_balance_view)
    }

    /**
     * Lock overlay made visible by dramaRewardArrivedFail for the version-name test group.
     */
    val ivDramaPlayLockEpisode by lazy {
        findViewById<View>(R.id.iv_drama_play_lock_episode)
    }

    /************************* dramaPlayCallBack Start ***********************/
    private var dramaPlayCallBack: DramaPlayCallback = DramaPlayCallBackImpl(this)

    /**
     * Events the player fragments report back. A single DramaPlayCallBackImpl bound to this
     * activity serves whichever fragment is active.
     */
    interface DramaPlayCallback {
        /**
         * 页面滑动事件
         */
        fun onPageSelected(position: Int)

        /**
         * 播放速度改变
         */
        fun onSpeedChanged(speed: Int)

        /**
         * 播放进度
         */
        fun onProgressChanged(progress: Int)

        /**
         * 播放完成
         */
        fun onPlayCompleted()

        /**
         * 开始播放
         */
        fun onDramaStarted()

        /**
         * 播放器准备好
         */
        fun onPlayerReady()

        /**
         * 切换剧集
         */
        fun onEpisodeChanged(drama: DramaItem)

        /**
         * 选择剧集事件
         */
        fun onEpisodeSelected(episodeIndex: Int)

        /**
         * 锁剧
         */
        fun onDramaLocked(drama: DramaItem)

        /**
         * 锁剧集
         */
        fun onEpisodeLocked(episodeIndex: Int)

        /**
         * 点击解锁剧集
         */
        fun onUnlockClicked(episode: DramaItem.Episode)

        /**
         * 获得激励
         */
        fun onRewardReceived()

        /**
         * 使用激励事件
         */
        fun onMovieTicketUsed(episode: DramaItem.Episode)

        /**
         * Volume
         */
        fun onVolumeChanged(volume: Int)

        /**
         * 关闭的时候
         */
        fun closeOnClick()

    }
    /************************* dramaPlayCallBack End ***********************/

    override fun statusBarMColor(): Int {
        // Black status bar with no translucent bar; statusBarColor simply reuses this color.
        return R.color.color_000000
    }

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    /**
     * The presenter gets this activity as its MovieTicketView.
     */
    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * The dialog appears only after 300 ms, so a hideLoading within that window means it never
     * flashes. Each call cancels the previous pending show, and the hint is set again when the
     * dialog shows. Exceptions are swallowed.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Hides 1000 ms after the call. Since the show is delayed 300 ms, the dialog stays visible
     * about 700 ms. Its own handler keeps this timer from being cancelled by the next showLoading.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Picks the base title for type-1105 users or for everyone else, then starts the
     * self-reposting dot animation in loadingV2DialogTitle.
     */
    fun showLoadingWithAni() {
        try {
            val redPocketAmount = DataCenter.getInstance().getRedPocketAmount()
            if (UserUtil.isUserType1105(redPocketAmount)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Clearing loadingV2DialogHandler cancels both a pending delayed show and the dot-animation
     * loop, which posts on the same handler. The auto-hide timer is left alone.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Posted to the main thread because it configures a view. Every callback is set before start,
     * so none is missing when the view begins.
     */
    override fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean) {
        MainThreadPoster.post {
            doubleItRedEnvelopeViewLargePayoutsModel.apply {
                setSuccessCallback(ProgressRedpackTrackTwo(this@DramaPlayActivity))
                setVideoRequester(ProgressRedpackWatchStartCallback(this@DramaPlayActivity, progressRedpackBean))
                setGiveUpCallback(ProgressRedpackEventTrackCallback(this@DramaPlayActivity))
                setShowCallback(ProgressRedpackShowCallback(this@DramaPlayActivity))
                setCloseCallback(ProgressRedpackActionTrackCallback(this@DramaPlayActivity))
                setWatchVideoCallback(ProgressRedpackClickCallback(this@DramaPlayActivity))
                setRewardCallback(ProgressRedpackTrackOne(this@DramaPlayActivity))
                setHideCallback {
                }
                setFinishCallback(ProgressRedpackTrackThree(this@DramaPlayActivity))
                setResultCallback(ProgressRedpackTitleCallback(this@DramaPlayActivity))
                start(progressRedpackBean)
            }
        }

    }

    /**
     * Same pattern for the radar view: main thread, every callback bound to this activity, and the
     * bean used both by the award launcher and by start.
     */
    override fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean) {
        MainThreadPoster.post {
            doubleItRedEnvelopeViewLargeRebateModel.apply {
                setOnDoubleItCallback(RadarRedpackAdValueProvider(this@DramaPlayActivity))
                setOnVideoCallback(RadarRedpackPlayTrackCallback(this@DramaPlayActivity))
                setOnCloseCallback(RadarRedpackDismissCallback(this@DramaPlayActivity))
                setOnReloadCallback(RadarRedpackRedeemLoadingCallback(this@DramaPlayActivity))
                setOnVideoResultCallback(RadarRedpackResultTrackA(this@DramaPlayActivity))
                setOnPayResultCallback(RadarRedpackResultTrackB(this@DramaPlayActivity))
                setOnFanliCallback(RadarRedpackResultTrackC(this@DramaPlayActivity))
                setOnTipCallback(RadarRedpackShowTrackCallback(this@DramaPlayActivity))
                setOnBalanceCallback(RadarRedpackCloseTrackCallback(this@DramaPlayActivity))
                setOnLoginCallback(RadarRedpackLoadTrackCallback(this@DramaPlayActivity))
                setOnClickCallback(RadarRedpackTrackOne(this@DramaPlayActivity))
                setOnRewardCallback(RadarRedpackTrackTwo(this@DramaPlayActivity))
                setOnPlayEndCallback(RadarRedpackTwoArgTrackA(this@DramaPlayActivity))
                setOnGoCallback(RadarRedpackTwoArgTrackB(this@DramaPlayActivity))
                setOnBuyCallback(RadarRedpackWatchCallback(this@DramaPlayActivity))
                setOnAwardCallback(RadarRedpackRedeemLauncher(this@DramaPlayActivity, radarRedpackBean))
                setFanliClickHandler(RadarShowAdLauncher(this@DramaPlayActivity))
                setOnValidCacheCallback(RadarRedpackCacheCallback(this@DramaPlayActivity))
                start(radarRedpackBean)
            }
        }
    }

    /**
     * The award path uses dialog 1 and every other path uses dialog 5. The chosen dialog is
     * recorded as current before the callback runs. Because it runs inside the operate-mode
     * callback, the dialog is filled and shown asynchronously.
     */
    internal fun successMovieTicketDramaDialog(fromReceiveAward1Success: Boolean = false, callBack: (AnimationDialog3) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode {
            val dialog: AnimationDialog3 = if (fromReceiveAward1Success) {
                successMovieTicketDramaDialog1
            } else {
                successMovieTicketDramaDialog5
            }
            successMovieTicketDramaDialog = dialog
            callBack(dialog)
        }

    }

    /**
     * Shows success dialog 5 with the new balance once the user mode is known. The status and
     * episode parameters are not used here.
     */
    override fun addMovieTicketSuccess(movieTicketBalanceBean: MovieTicketBalanceBean, onVideoStatus: Int, episode: DramaItem.Episode) {
        hideLoading()
        DataCenter.getInstance().getUserMode {
            successMovieTicketDramaDialog { dialog ->
                dialog.setMovieTicketBalanceBean(movieTicketBalanceBean)
                dialog.show()
            }
        }
    }

    /**
     * A failed add is treated like a failed reward for the episode.
     */
    override fun addMovieTicketError(message: String, code: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * Each dialog is created once, on first use, bound to this activity.
     */
    val successMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1(this)
    }
    val successMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2(this)
    }
    val successMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3(this)
    }
    val successMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5(this)
    }
    val successMovieTicketDramaDialog6 by lazy {
        SuccessMovieTicketDramaDialog6(this)
    }
    /**
     * The dialog most recently chosen by successMovieTicketDramaDialog.
     */
    var successMovieTicketDramaDialog: AnimationDialog3? = null

    private val newUserRedPocketSuccessDialogV3 by lazy {
        NewUserRedPocketSuccessDialogV3(this)
    }

    /**
     * Copies the award into a balance bean flagged isFromAward, then shows success dialog 1. If
     * the level-up dialog is open, the success dialog waits for its dismissal, and the listener
     * removes itself so later dismissals do not show it again.
     */
    override fun receiveAward1Success(awardType: Int, awardResult: AwardResult) {
        val mtb = MovieTicketBalanceBean()
        mtb.dramaId = awardResult.dramaId
        mtb.dramaName = awardResult.dramaName
        mtb.episodeNo = awardResult.episodeNo
        mtb.ticketNum = awardResult.ticketNum
        mtb.balance = awardResult.balance
        mtb.balanceUnit = awardResult.balanceUnit
        mtb.ticketBalance = awardResult.ticketBalance
        mtb.expNum = awardResult.expNum
        mtb.expUnit = awardResult.expUnit
        mtb.expNum2 = awardResult.expNum2
        mtb.isFromAward = true

        fun successMovieTicketDramaDialogShow() {
            successMovieTicketDramaDialog(true) { dialog ->
                dialog.setMovieTicketBalanceBean(mtb)
                dialog.show()
            }
        }

        if (upLevelDramaDialog.isShowing) {
            upLevelDramaDialog.setOnDismissListener { _ ->
                successMovieTicketDramaDialogShow()
                upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            successMovieTicketDramaDialogShow()
        }
    }

    /**
     * Marks the finish award as received (value 1), pauses video, and shows success dialog 5 after
     * the member-status check returns.
     */
    override fun addMovieTicketByOverSuccess(movieTicketBalanceBean: MovieTicketBalanceBean, levelUp: Int) {
        dramaItem?.receiveFinishAwardNo = 1
        EventBus.getDefault().post(VideoStatusEvent(0))
        DataCenter.getInstance().checkMemberStatus {
            successMovieTicketDramaDialog { dialog ->
                dialog.setMovieTicketBalanceBean(movieTicketBalanceBean)
                dialog.show()
            }
        }
    }

    /**
     * Pauses video and shows the new-user dialog with the award result.
     */
    override fun receiveAwardNewUserSuccess(awardResult: AwardResult) {
        EventBus.getDefault().post(VideoStatusEvent(0))
        newUserRedPocketSuccessDialogV3.setReceiveAwardBean(awardResult)
        newUserRedPocketSuccessDialogV3.show()
    }

    val upLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }
    /**
     * Holds the value returned by invoking UpLevelDramaDialogRunnable, computed on first access.
     */
    val upLevelDramaDialogRunnable by lazy {
        UpLevelDramaDialogRunnable(this)()
    }

    val dramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this)
    }


    /**
     * 开始剧集锁 解锁弹框
     */
    var lastUnlockDramaDialogShowTrack50Data: DramaTracker.TrackData? = null
    /**
     * Track data from the latest unlock-dialog show is kept in these fields for later events to
     * reuse.
     */
    var lastUnlockDramaDialog2ShowTrack50Data: DramaTracker.TrackData? = null
    /**
     * Tracks the show first, then opens the dialog. Mode is 2 for the KS player or the
     * version-name test group, 8 for type-1105 users, and 1 otherwise. sourceType is ticket count
     * plus one: 3 gives 4, and missing statistics give 2.
     */
    fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = DramaTracker.TrackData()
        val dataCenter = DataCenter.getInstance()
        val cd = dataCenter.getCachedDramaInfo()
        val totalAddTicketTimes = cd?.userStatisticalData?.totalAddTicketTimes
        trackData.apply {
            this.dramaItem = this@DramaPlayActivity.dramaItem
            this.moduleName = this@DramaPlayActivity.moduleName
            this.moduleOrder = this@DramaPlayActivity.moduleOrder
            this.searchKeywords = this@DramaPlayActivity.searchKeywords
            this.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.sourceType = (totalAddTicketTimes ?: 1) + 1
        }
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTracker.trackUnlockDialogShow(trackData)

        when{
            ksDramaPlayFragment != null||UserGroupTestManager.getInstance().hasVersionName() -> {
                unlockDramaDialog.show(dramaItem, episode, 2)
            }
            else ->{
                if(UserUtil.isUserType1105(DataCenter.getInstance().getRedPocketAmount())){
                    unlockDramaDialog.show(dramaItem, episode, 8)
                }else{
                    unlockDramaDialog.show(dramaItem, episode, 1)
                }
            }
        }

    }


    /* 解锁弹框 */
    val unlockDramaDialog by lazy {
        // Unlock dialogs, each created on first use.
        UnlockDramaDialog(this)
    }

    val unlockDramaDialog2 by lazy {
        UnlockDramaDialog2(this)
    }

    val unlockDramaDialog3 by lazy {
        UnlockDramaDialog3(this)
    }


    /**
     * Payouts view, configured in applyProgressRedpackBean and driven by onResume, onPause and
     * onDestroy.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel by lazy {
        findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view_large_payouts_model)
    }

    /**
     * Rebate radar view, configured in applyRadarRedpackBean and paused, resumed and destroyed
     * with the page.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel by lazy {
        findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view_large_rebate_model)
    }

    /* 动画相关的代码 */
    private val animations = linkedSetOf<View>()
    private val animationsHashMap = hashMapOf<View, AnimatorSet>()

    /**
     * Current text of the animated loading title.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * Carries the delayed show and the title loop. It is main-looper bound so dialog calls stay on
     * the UI thread.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Separate from the show handler, so showLoading's removeCallbacks cannot cancel an auto-hide
     * timer.
     */
    val loadingV2DialogNoADHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Every 300 ms it appends a dot, or resets to the base title for the user type once the text
     * contains the decoded marker. It then shows the dialog and reposts itself, so it runs until
     * hideLoading or onDestroy clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val redPocketAmount = DataCenter.getInstance().getRedPocketAmount()
                if (UserUtil.isUserType1105(redPocketAmount)) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew = loadingV2DialogTitleNew + "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * One dialog instance serves every loading path.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Extra keys are decoded once, when the class initializes.
     */
    companion object {
        @JvmField
        val DRAMA_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 启动播放页面 常用
         */
        fun startDramaPlay(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            // Starts the player with drama id, module, order and keywords. The last extra is the
            // constant 1.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                    .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                    .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    .navigation(context)
        }

        /**
         * 从DramaInfo 启动
         */
        fun startDramaPlayFromBean(context: Context, info: DramaInfo) {
            // The DramaInfo goes through DataCenter rather than the intent; the only extra is the
            // int 2.
            DataCenter.getInstance().setLocalData(info)
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                    .navigation(context)
        }

        /**
         * 启动播放页面 双击获得更多
         */
        fun startDramaPlayWithOrder(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, from: Int, context: Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            // Same as startDramaPlay, with an extra from value added, which decides whether the
            // ticket panel opens.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                    .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                    .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                    .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    .navigation(context)
        }
    }
}
