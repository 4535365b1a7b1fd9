/*
 * Hosts a short-drama player widget and keeps its screen, playback tracking and unlock flow in
 * step. lazyFetchData passes dramaId to the presenter. On receiving a drama,
 * requestDramaDetailResult fills the title and episode views and asks the presenter to build the
 * player, and requestDramaDetailResultDpWidget then attaches the player's fragment. The tracker
 * from requestDramaDetailOnIGZDPDramaListener drives two clocks: cumulativeViewsMiss with
 * startPlayTimeByRecord tracks the watched position that is saved through AppStatusStore, and
 * currentViewFinishEpisode with startPlayTime counts down to viewDramaFinishRunnable. Pause and
 * resume requests arrive as VideoStatusEvent through EventBus, and unlock results come back
 * through dramaRewardArrived or setLastLockDramaIndex.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DebugConfig
import unnamed.DpWidgetDetail
import unnamed.DramaDetailCallback
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaScript
import unnamed.DramaTracker
import unnamed.DimenUtil
import unnamed.DownloadsLogger
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.AppStatusStore
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.VideoStatusEvent

/**
 * The Autowired fields get values only when ARouter injection runs for this instance; until then,
 * or when an extra is missing, they keep the defaults written here.
 */
@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailCallback {
    /**
     * Resolved once at construction and used as the top margin of ivArrow and topDramaEpisode: 62
     * when the operate mode is 5 or withdrawal is allowed, otherwise 16.
     */
    internal val dp16 = DimenUtil.getDimen(R.dimen.gz_dp_16)
    internal val dp62 = DimenUtil.getDimen(R.dimen.gz_dp_62)

    /**
     * 剧id（业务相关）
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""

    /**
     * moduleName, moduleOrder and searchKeywords are only passed through to the DramaTracker calls
     * in this class.
     */
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    /**
     * Copied into drama.localKey on each play start. When it is non-empty, an onDPVideoContinue
     * that arrives before any onDPVideoPlay fires one extra trackPassiveResume.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * 激励视频完成回调
     */
    private var showAdIfNeededCallback: DramaEventTracker.AdResultCallback? = null

    /**
     * 播放器控件
     */
    internal var gzDPWidget: DpWidgetDetail? = null

    /**
     * 短剧详情UI控制
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    /**
     * Each lazy lookup runs once and caches its result, null included, so the first access must
     * happen after the fragment's view exists.
     */
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }

    /**
     * Alternate bottom bar with its own episode selector, used instead of flBottom for user types
     * 1 to 3.
     */
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }

    /**
     * Both views are posted a top margin in onViewCreated; the casts assume their parent is a
     * FrameLayout.
     */
    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }


    /**
     * 距离触发 [viewDramaFinishRunnable] 剩余的毫秒数，为 null 表示未在计时
     */
    internal var currentViewFinishEpisode: Long? = null

    /**
     * 短剧进度累积值，当短剧进度发生变化时时刻更新
     */
    internal var cumulativeViewsMiss: Long = 0

    /**
     * 当前正在播放的短剧
     */
    private var dramaItem: DramaItem? = null

    /**
     * 看完短剧回调函数处理对象
     */
    internal var viewDramaFinishRunnable: Runnable? = null

    /**
     * 短剧开始时间
     */
    private var startPlayTime = 0L
    /**
     * 记录播放进度的起始时间
     */
    private var startPlayTimeByRecord = 0L
    private var endPlayTime = 0L

    /**
     * Sets passivePause so the player's next onDPVideoPause is tracked as a passive pause.
     * needPauseVideo ends up true whether or not the widget exists, so onResume won't restart the
     * player until resumeVideo clears the flag.
     */
    private fun pauseVideo() {
        if (gzDPWidget != null) {
            passivePause = true
            needPauseVideo = false
            gzDPWidget?.fragment?.onPause()
            gzDPWidget?.fragment?.userVisibleHint = false
        }

        needPauseVideo = true
    }

    /**
     * Drops anything queued on videoStatusChangeHandler first. When the fragment is not resumed or
     * has no widget, it only clears needPauseVideo, so the next onResume restarts the player.
     * Otherwise it sets passiveResume for onDPVideoContinue to track.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (!isResumed || gzDPWidget == null) {
            needPauseVideo = false
            return
        }

        passiveResume = true
        gzDPWidget?.fragment?.onResume()
        gzDPWidget?.fragment?.userVisibleHint = true
        needPauseVideo = false
    }


    /**
     * Only going to the background does work here; returning to the foreground leaves the progress
     * mark as it was.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        override fun onBackground(activity: Activity?) {
            // Folds the time since the last mark into the position and saves it under dramaItem.
            // Example: with the mark at 10,000 ms, going to the background at 25,000 ms and a
            // position of 5,000 ms, the position becomes 20,000 ms and the mark moves to 25,000
            // ms.
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            startPlayTimeByRecord = SystemClock.elapsedRealtime()
            AppStatusStore.putLongForKey(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Also wired to the ivArrow click in onViewCreated.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Writes two log lines and then passes dramaId to the presenter.
     */
    override fun lazyFetchData() {
        DownloadsLogger.writeLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        DownloadsLogger.writeLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Picks and sizes the bottom bar, registers for EventBus and app-status events, and sets the
     * top margins. Both registrations are undone in onDestroyView, so they must stay paired;
     * EventBus throws if the same subscriber registers twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 按用户类型选择显示的底部栏
        UserUtil.needShowNewUserRedPocket { bindNewUser, userType ->
            val flBottomEx = when {
                UserUtil.isUserType1(userType) -> flBottom2
                UserUtil.isUserType2(userType) -> flBottom2
                UserUtil.isUserType3(userType) -> flBottom2
                else -> flBottom
            }
            // Only the chosen bar is made visible; the other keeps whatever visibility the layout
            // gives it.
            if (flBottomEx != null) {
                flBottomEx.visibility = View.VISIBLE
                // Posting waits until the bar has been laid out so its height is measured.
                // Example: a 120 px bar with a 48 px value for 16dp becomes 72 px when the
                // navigation bar shows.
                flBottomEx.post {
                    val activity = activity
                    if (activity != null && BarUtils.isNavBarVisible(activity.window)) {
                        flBottomEx.layoutParams.height = flBottomEx.height - DimenUtil.getDimen(R.dimen.gz_dp_16)
                        flBottomEx.requestLayout()
                    }
                }
            }
        }

        EventBus.getDefault().register(this)

        // 系统全局前后台切换事件
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        // Mode 5 always uses the 62dp margin. Any other mode asks DataCenter whether withdrawal is
        // possible: true gives 62dp and false gives 16dp.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                val d62 = dp62
                ivArrow?.post {
                    (ivArrow?.layoutParams as FrameLayout.LayoutParams).topMargin = d62
                    ivArrow?.requestLayout()
                }
                topDramaEpisode?.post {
                    (topDramaEpisode?.layoutParams as FrameLayout.LayoutParams).topMargin = d62
                    topDramaEpisode?.requestLayout()
                }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw { canWithdraw: Boolean ->
                    val topMargin = if (canWithdraw) dp62 else dp16
                    ivArrow?.post {
                        (ivArrow?.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        ivArrow?.requestLayout()
                    }
                    topDramaEpisode?.post {
                        (topDramaEpisode?.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        topDramaEpisode?.requestLayout()
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * A pause requested through pauseVideo (needPauseVideo) keeps the player stopped when the
     * fragment comes back.
     */
    override fun onResume() {
        super.onResume()

        if (!needPauseVideo && gzDPWidget != null) {
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.userVisibleHint = true
        }
    }

    /**
     * Pauses without setting passivePause, so the resulting onDPVideoPause is not tracked as a
     * passive pause.
     */
    override fun onPause() {
        super.onPause()
        if (gzDPWidget != null) {
            gzDPWidget?.fragment?.onPause()
            gzDPWidget?.fragment?.userVisibleHint = false
        }
    }

    /**
     * The app-status listener is removed before the final fold, so onBackground cannot fold the
     * position again afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        // 播放器销毁
        gzDPWidget?.destroy()

        EventBus.getDefault().unregister(this)

        // 记录观看进度
        cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
        // Final fold and save: the time since the last mark is added and stored under dramaItem.
        AppStatusStore.putLongForKey(dramaItem, cumulativeViewsMiss)

        // Cancels a pending finish countdown so it can't fire once the view is gone.
        viewDramaFinishRunnable?.let { MainThreadPoster.removeCallbacks(it) }
    }

    /**
     * The returned tracker is bound to this drama, but it reads and writes the fragment's shared
     * timing fields and flags.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(drama: DramaItem): DramaEventTracker {
        return object : DramaEventTracker() {

            // 单集解锁
            override fun showAdIfNeeded(script: DramaScript?, index: Int, adResultCallback: DramaEventTracker.AdResultCallback?) {
                // Keeps the ad callback only when the episode exists. It is settled later by
                // dramaRewardArrived (onRewardGranted) or by setLastLockDramaIndex
                // (onAdDismissed). An exception from getEpisode is swallowed and leaves the stored
                // callback unchanged.
                try {
                    val episode = drama.getEpisode(index)
                    if (episode != null) {
                        showAdIfNeededCallback = adResultCallback
                        dramaPlayCallBack?.onUnlockClicked(episode)
                    }
                } catch (_: Exception) {

                }
            }

            // 暂停播放：停止看完计时，扣除已播放的时长
            override fun onDPVideoPause(map: Map<String, Any>?) {
                super.onDPVideoPause(map)
                // Cancels the countdown and subtracts the time played since startPlayTime.
                // Example: 30,000 ms remaining minus 12,000 ms played leaves 18,000 ms, which
                // onDPVideoContinue re-posts. A null value means no countdown and stays null.
                viewDramaFinishRunnable?.let { MainThreadPoster.removeCallbacks(it) }
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                // Only the first pause after pauseVideo is tracked as passive, because the flag is
                // cleared here.
                if (passivePause) {
                    DramaTracker.trackPassivePause(drama, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }
                dramaPlayCallBack?.onProgressChanged(drama.getTotalCount())
            }

            override fun onProgressChange(positionMs: Long) {
                super.onProgressChange(positionMs)
            }

            /*
             * 短剧开始播放
             */
            override fun onDPVideoPlay(map: Map<String, Any>?) {
                super.onDPVideoPlay(map)
                if (map != null) {
                    try {
                        // A missing entry or a failed cast is swallowed, which leaves current
                        // unchanged.
                        drama.gzdpDrama.current = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (_: Exception) {
                    }
                }

                dramaPlayCallBack?.onEpisodeSelected(drama.getTotalCount())

                // Marks that a play has started, so onDPVideoContinue no longer fires the
                // continue-entrance tracking.
                callContinueEntrance = true

                // 重置累积值
                cumulativeViewsMiss = 0L
                // The position restarts at zero from this play start unless the auto-jump below
                // sets it.
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                // 跳转到上次看到的位置
                if (needAutoJumpCumulativeViewsMiss) {
                    // Runs only once per fragment, because the flag is cleared whether or not a
                    // seek happens. It is skipped when nothing positive was stored, when a session
                    // token exists, or when there is no widget. Example: a stored 45,000 ms seeks
                    // to 42,000 ms, and the position is set to the same value.
                    val lastPlayedPosition = AppStatusStore.getLastPairedValue(drama)
                    if (lastPlayedPosition > 0 && !UserGroupTestManager.getInstance().hasSessionToken()) {
                        gzDPWidget?.let {
                            // 回退 3 秒
                            val lastPlayedPositionEx = lastPlayedPosition - 3000
                            it.seekTo2(it.currentDramaIndex - 1, lastPlayedPositionEx)
                            cumulativeViewsMiss = lastPlayedPositionEx
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                // 看完剧阈值回调
                currentViewFinishEpisode = null
                // Clears the old countdown before asking for a new one, so a runnable from an
                // earlier episode cannot fire.
                viewDramaFinishRunnable?.let { MainThreadPoster.removeCallbacks(it) }
                startPlayTime = SystemClock.elapsedRealtime()

                // localIndex holds getTotalCount at play start; onDPVideoCompletion and
                // setLastLockDramaIndex read it later.
                val totalCount = drama.getTotalCount()
                drama.localIndex = totalCount
                drama.localKey = continueEntrance
                drama.gzdpDrama?.let {
                    // The countdown starts only if requestPlayInfo reports success with a delay.
                    // The posted runnable clears currentViewFinishEpisode when the delay runs out.
                    // A failure leaves no countdown. Nothing is requested when gzdpDrama is null.
                    DataCenter.getInstance().requestPlayInfo(drama, it.dramaId.toString(), totalCount, 1, it.title, it.type, 1,
                        { finishDelayMs: Long ->
                            currentViewFinishEpisode = finishDelayMs
                            viewDramaFinishRunnable = Runnable { currentViewFinishEpisode = null }
                            MainThreadPoster.postDelayed(viewDramaFinishRunnable, finishDelayMs)
                        },
                        {
                            currentViewFinishEpisode = null
                        })
                }
                if (map != null) {
                    try {
                        // Saves progress once the episode number reaches episodeCount times the
                        // ratio. Example: 60 episodes with a ratio of 0.8 gives a threshold of 48,
                        // so episode 50 saves. The value saved is cumulativeViewsMiss at the
                        // moment the ratio callback runs.
                        val episode = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance().getViewFinishEpisodeRatio { ratio: Double ->
                            if (episode >= drama.getEpisodeCount() * ratio) {
                                AppStatusStore.putLongForKey(drama, cumulativeViewsMiss)
                            }
                        }
                    } catch (_: Exception) {

                    }
                }

                // A pause requested before playback began is applied now. pauseVideo sets
                // needPauseVideo to true again, so it is cleared afterwards.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            // 播完一集，若是最后一集则通知
            override fun onDPVideoCompletion(map: Map<String, Any>?) {
                // Notifies only when the episode stored at play start equals the episode count,
                // for example 40 of 40.
                super.onDPVideoCompletion(map)
                val localIndex = drama.localIndex
                val episodeCount = drama.getEpisodeCount()
                if (localIndex != null && localIndex == episodeCount) {
                    dramaPlayCallBack?.onEpisodeChanged(drama)
                }
            }

            /**
             * After a seek, the position becomes the seek target rather than time played.
             */
            override fun onSeekTo(index: Int, positionMs: Long) {
                super.onSeekTo(index, positionMs)
                cumulativeViewsMiss = positionMs
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            override fun onEpisodeChange(index: Int, map: Map<String, Any>?) {
                super.onEpisodeChange(index, map)
                // Cancels the pending runnable but keeps currentViewFinishEpisode, so a later
                // onDPVideoContinue can re-post it.
                viewDramaFinishRunnable?.let { MainThreadPoster.removeCallbacks(it) }

                val localIndex = drama.localIndex
                if (localIndex != null) {
                    // Fires once any play start has set localIndex.
                    DramaTracker.trackEpisodeFinished(drama, moduleName, moduleOrder, searchKeywords)
                }

                if (map != null) {
                    try {
                        drama.gzdpDrama.current = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        drama.localIndex?.let {
                            DramaNotificationManagement.getInstance().registerForegroundListener()
                        }
                    } catch (_: Exception) {
                    }
                    // The labels are set from the map even when the cast above failed; a missing
                    // entry shows as the text null.
                    dramaEpisode?.text = "${map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                    topDramaEpisode?.text = "${map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                }
            }

            // 已解锁的剧集不拦截
            override fun shouldBlock(script: DramaScript?, index: Int): Boolean {
                // Episodes in hasUnLockList play even when drama.isEpisodeLocked would report them
                // as locked.
                for (episode in hasUnLockList) {
                    if (episode.episodeIndex == index) {
                        return false
                    }
                }
                return drama.isEpisodeLocked(index)
            }

            // 继续播放：恢复看完计时
            override fun onDPVideoContinue(map: Map<String, Any>?) {
                super.onDPVideoContinue(map)
                // Folds the paused stretch into the position and restarts both marks, so the next
                // pause deduction counts from now.
                cumulativeViewsMiss +=
                    SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                startPlayTime = SystemClock.elapsedRealtime()
                // Runs only when a runnable and a remaining time both exist. A negative remainder
                // runs the runnable at once, which clears the countdown; otherwise it is
                // re-posted. Example: 18,000 ms remaining is posted 18,000 ms out.
                viewDramaFinishRunnable?.apply {
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            MainThreadPoster.postDelayed(viewDramaFinishRunnable, it)
                        }
                    }
                }

                // Set by resumeVideo, so only a resume this fragment asked for is tracked as
                // passive.
                if (passiveResume) {
                    DramaTracker.trackPassiveResume(drama, moduleName, moduleOrder, searchKeywords)
                    passiveResume = false
                }

                // 续播
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    // Fires at most once, and only if no play has started yet, because
                    // onDPVideoPlay sets the same flag.
                    DramaTracker.trackPassiveResume(drama, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }
                // Clears a passive-pause flag that was never used, so a later unrelated pause
                // isn't tracked as passive.
                passivePause = false
                dramaPlayCallBack?.onSpeedChanged(drama.getTotalCount())
            }
        }
    }

    /**
     * 处理「视频播放状态」发生更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: VideoStatusEvent) {
        // Status 0 pauses and any other value resumes. Posting runs the change after the current
        // main-thread work. The episode dialog sends 0 when it opens and 1 when it closes.
        MainThreadPoster.post {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(drama: DramaItem?) {
        DownloadsLogger.writeLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${drama == null}")
        // A null drama shows a toast (two in debug builds), leaves the screen and returns before
        // any state changes.
        if (drama == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }

        // Called before dramaItem is assigned, so the callback sees the incoming drama while the
        // field still holds the previous value.
        dramaPlayCallBack?.onDramaLocked(drama)

        dramaItem = drama

        dramaItem?.localKey = drama.localKey
        DownloadsLogger.writeLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${selectEpisode == null}")

        // 用户分层逻辑
        UserUtil.needShowNewUserRedPocket { bindNewUser, userType ->
            val flBottomEx = when {
                // Uses the same user-type split as the bottom bar in onViewCreated, so the click
                // is bound to the selector inside the visible bar.
                UserUtil.isUserType1(userType) -> selectEpisode2
                UserUtil.isUserType2(userType) -> selectEpisode2
                UserUtil.isUserType3(userType) -> selectEpisode2
                else -> selectEpisode
            }
            // 选集
            if (flBottomEx != null) {
                // Pauses through EventBus before opening the dialog. Choosing an index switches
                // the widget's episode, unlocking forwards to dramaPlayCallBack, and closing the
                // dialog posts the resume event.
                flBottomEx.setOnClickListener {
                    DramaTracker.trackEpisodeClick(
                        drama, moduleName, moduleOrder, searchKeywords
                    )
                    EventBus.getDefault().post(VideoStatusEvent(0))

                    activity?.let { activity ->
                        SelectEpisodeDialog.show(
                            activity,
                            drama,
                            { index: Int -> gzDPWidget?.currentDramaIndex = index },
                            { episode: DramaItem.Episode -> dramaPlayCallBack?.onUnlockClicked(episode) },
                            { EventBus.getDefault().post(VideoStatusEvent(1)) }
                        )
                    }
                }
            }
        }

        // 上方区域，显示名称等
        val name = drama.getName()
        var nameEx = StringUtils.truncate(name, 15)
        val nameEx12 = drama.getName()
        val nameEx10 = StringUtils.truncate(nameEx12, 13)
        dramaTitle?.text = nameEx
        // Status 0 and any other status choose different texts, and different orders for the
        // description and total texts.
        dramaStatus?.text = if (0 == drama.gzdpDrama.status) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${drama.getTotalCount()}"
        topDramaEpisode?.text = "${drama.getTotalCount()}"
        dramaEpisodeDesc?.text = if (0 == drama.gzdpDrama.status) "$nameEx10${drama.getEpisodeCount()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "$nameEx10${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${drama.getEpisodeCount()}"
        dramaEpisodeTitle?.text = nameEx
        // For status 0 the total shows getEpisodeCount; for any other status it shows
        // gzdpDrama.total.
        dramaEpisodeTotal?.text = if (0 == drama.gzdpDrama.status) "${drama.getEpisodeCount()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${drama.gzdpDrama.total}"
        // The amount is truncated to a whole number. Example: 60 episodes times 0.33 gives 19.8,
        // which is shown as 19.
        DataCenter.getInstance().getEpisodeBalanceAward { aMoney: Double ->
            dramaEpisodeMoreMoney?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(drama.getEpisodeCount() * aMoney).toInt()}"
        }


        // 创建播放器
        context?.let {
            // The player is built only while the fragment has a context.
            presenter.createDramaDetail(it, drama)
        }

        // drama and dramaItem are the same object here. The tag starts as sessionId and is
        // replaced by the tag of DataCenter's current drama item when there is one; that item is
        // then cleared so the next drama does not reuse it.
        drama.localTag = sessionId
        if (DataCenter.getInstance().getCurrentDramaItem() != null) {
            dramaItem?.localTag = DataCenter.getInstance().getCurrentDramaItem()?.localTag
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            dramaItem?.localTag = drama.localTag
        }
        DataCenter.getInstance().cacheDramaItem(dramaItem)

        DramaNotificationManagement.getInstance().registerOnlineListener()
    }

    /**
     * 播放器初始化返回结果
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DpWidgetDetail) {
        // The widget is stored even when the fragment is detached, so the pause and resume paths
        // can still reach it.
        this.gzDPWidget = gzDPWidget
        val fragment = gzDPWidget.fragment
        if (!isDetached) {
            // commitAllowingStateLoss lets the add go through after state has been saved instead
            // of throwing.
            fragment?.let { childFragmentManager.beginTransaction().add(R.id.fl_container, it, "").commitAllowingStateLoss() }
            view?.findViewById<CsjPlayView>(R.id.fl_container)?.setTapAction { dramaPlayCallBack?.onDramaStarted() }
        }
    }

    /**
     * passivePause is set by pauseVideo and used by onDPVideoPause; passiveResume is set by
     * resumeVideo and used by onDPVideoContinue.
     */
    private var passivePause = false
    private var passiveResume = false

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }


    /**
     * Copied into the incoming drama's localTag in requestDramaDetailResult.
     */
    var sessionId = ""

    /**
     * Becomes true on the first onDPVideoPlay or the first continue-entrance tracking.
     */
    private var callContinueEntrance = false

    /**
     * 激励视频奖励到账后解锁该集并继续播放
     */
    fun dramaRewardArrived(onDramaClickListener: DramaItem.Episode, aMoney: MovieTicketBalanceBean?) {
        // Switches to the rewarded episode. If an ad callback is pending, it tracks the reward
        // against aMoney's drama or the current one, unlocks the episode and grants the reward
        // once. It always resumes the player fragment directly, so the resume is not tracked as
        // passive.
        if (isDetached) {
            return
        }
        gzDPWidget?.currentDramaIndex = onDramaClickListener.episodeIndex
        showAdIfNeededCallback?.let {
            if (aMoney!=null) {
                DramaTracker.trackRewardArrived(aMoney.dramaItem, moduleName, moduleOrder, searchKeywords, aMoney)
            } else {
                DramaTracker.trackRewardArrived(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            onDramaClickListener.locked = false
            it.onRewardGranted()  // 正常完成激励视频回调
            showAdIfNeededCallback = null
        }
        gzDPWidget?.fragment?.onResume()
        gzDPWidget?.fragment?.userVisibleHint = true
    }


    /**
     * 首次播放时是否自动跳转到上次观看的位置
     */
    private var needAutoJumpCumulativeViewsMiss = true

    /**
     * 已解锁的剧集
     */
    internal val hasUnLockList = mutableListOf<DramaItem.Episode>()

    /**
     * A pending pause request. It keeps onResume from restarting the player and is honoured at the
     * next onDPVideoPlay.
     */
    private var needPauseVideo = false

    private val videoStatusChangeHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Every use goes through a safe call, so nothing happens while no callback is set.
     */
    internal var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    fun setDramaPlayCallBack(dramaPlayCallback: DramaPlayActivity.DramaPlayCallback?) {
        dramaPlayCallBack = dramaPlayCallback
    }

    fun getDramaPlayCallBack(): DramaPlayActivity.DramaPlayCallback? {
        return dramaPlayCallBack
    }

    /**
     * Works only when the current drama has gzdpDrama and a localIndex. It dismisses any pending
     * ad callback, returns the widget to the episode stored at the last play start, and resumes
     * through resumeVideo, so the resume is tracked as passive.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.gzdpDrama?.let { gzDPDrama ->
            dramaItem?.localIndex?.let {
                showAdIfNeededCallback?.let {
                    it.onAdDismissed()
                    showAdIfNeededCallback = null
                }
                gzDPWidget?.currentDramaIndex = it
                resumeVideo()
            }
        }
    }
}
