/*
 * Plays one drama's episodes in an embedded player view and keeps the host screen, progress
 * storage and tracking in step with playback. After the lazy data load it wires the layout and a
 * playback callback, then asks the presenter for drama details; requestDramaDetailResult stores
 * the DramaItem, fills the labels and hands the player one EpisodeItem per episode. Player events
 * update shared state (dramaItem, the play timestamps, currentViewFinishEpisode, the passive pause
 * and resume flags, needPauseVideo) and are forwarded to the DramaPlayCallback the host sets.
 * EventBus and the app status listener are registered in onViewCreated and released in
 * onDestroyView, which also saves the playback position.
 */
package com.syvetor.drama.play.inner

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
import com.syvetor.drama.util.UserUtil
import unnamed.DebugConfig
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaProgressManager
import unnamed.DramaPlayView
import unnamed.DramaTracker
import unnamed.EpisodeItem
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.VideoStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import unnamed.UserProfile.ViewDrama

/**
 * Routed fragment whose arguments arrive as the Autowired fields below; the host must call
 * setDramaPlayCallBack and setSessionId for events and tagging to reach it.
 */
@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaPlayView {



    // widget
    internal val innerDramaPlayView: InnerDramaPlayView? by lazy { view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view) }
    /**
     * Each lazy lookup runs once, against the fragment view at first access, and keeps that
     * result, so touching one before the view exists fixes it at null.
     */
    private val dramaTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * flBottom and flBottom2 are alternative bottom bars; lazyFetchData shows just one of them,
     * picked by user type, and requestDramaDetailResult picks the matching select button.
     */
    private val flBottom: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow: ImageView? by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    // params
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    /**
     * moduleName, moduleOrder and searchKeywords are passed unchanged into the DramaTracker calls.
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
     * Copied into dramaItem.localKey at each episode start; a non-empty localKey lets
     * onEpisodeResumed send one extra resume event.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    // variables
    @JvmField
    var dramaItem: DramaItem? = null
    /**
     * Supplied by the host through setSessionId and written to dramaItem.localTag when the details
     * arrive, unless DataCenter already holds a current drama item.
     */
    private var sessionId = ""

    /**
     * Set from elapsedRealtime at each start and resume; onEpisodePaused subtracts the time since
     * then from currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0L
    private var endPlayTime: Long = 0L
    /**
     * Remaining delay in milliseconds before viewDramaFinishRunnable should run, with null meaning
     * nothing is pending. Example: 30000 left, paused after 12000 ms gives 18000, and the next
     * resume posts the runnable with an 18000 ms delay. Each episode start resets it to null.
     */
    @JvmField
    var currentViewFinishEpisode: Long? = null

    private var startPlayTimeByRecord: Long = 0L
    /**
     * This class only ever sets this to true, at each episode start, so the localKey resume event
     * in onEpisodeResumed can fire only before the first start.
     */
    private var callContinueEntrance = false

    /**
     * Set by pauseVideo and resumeVideo so the next player pause or resume callback sends one
     * tracking event, then they are cleared.
     */
    private var passivePause = false
    private var passiveResume = false

    internal var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Runnable handed in by preloadEpisode; dramaRewardArrived runs and clears it, and while it is
     * null a reward jumps to the unlocked episode instead.
     */
    private var showAdIfNeededCallback: Runnable? = null
    /**
     * Posted through MainThreadPoster; it is cancelled on episode start, pause, selection and in
     * onDestroyView so it never fires for an episode that is no longer playing.
     */
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Episodes listed here count as unlocked in hasNextEpisode whatever their own lock state.
     */
    val hasUnLockList: MutableList<DramaItem.Episode> = ArrayList()
    /**
     * True between pauseVideo and resumeVideo, so onResume does not restart playback while the
     * select dialog or a pause event holds it.
     */
    private var needPauseVideo = false



    // app前后台切换监听
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        // Saves the player position for this drama when the app goes to the background; returning
        // to the foreground does nothing here.
        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.apply {
                if (dramaItem != null) {
                    // The drama is set before the position is recorded, the same order
                    // onDestroyView uses.
                    DramaProgressManager.getInstance().setCurrentDrama(dramaItem)
                    // 记录当前播放进度
                    DramaProgressManager.getInstance().recordProgress(
                        getCurrentPosition()
                    )
                }
            }
        }
    }

    // 暂停恢复Handler
    internal val resumePauseHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    /**
     * Sets up the layout, the close arrow and the player callback before the presenter request, so
     * the callback is attached before requestDramaDetailResult gives the player its list.
     */
    override fun lazyFetchData() {
        UserUtil.instance.needShowNewUserRedPocket { flag, userType ->
            val flTarget = if (UserUtil.instance.isUserType1(userType) || UserUtil.instance.isUserType2(userType) || UserUtil.instance.isUserType3(userType)) {
                flBottom2
            } else {
                flBottom
            }
            // The bar is shown first and resized in a post, once it has a measured height; with a
            // visible navigation bar it loses 16dp. Example: 180px high and 16dp equal to 48px
            // gives 132px.
            flTarget?.apply {
                visibility = View.VISIBLE
                post {
                    val hostActivity = activity
                    if (hostActivity != null && BarUtils.isNavBarVisible(hostActivity.window)) {
                        layoutParams.height = height - DimenUtil.toPx(R.dimen.gz_dp_16)
                        requestLayout()
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }

        OperateModeUtil.instance.getOperateMode { operateMode ->
            if (operateMode == 5) {
                ivArrow?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).apply {
                            topMargin = dp62
                        }
                        requestLayout()
                    }
                }
                topDramaEpisode?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).apply {
                            topMargin = dp62
                        }
                        requestLayout()
                    }
                }
            } else {
                DataCenter.instance.checkLotteryAndLevelWithdraw(object : DataCenter.CheckLotteryAndLevelWithdrawCallback {
                    override fun onResult(userType: Int) {
                    }
                })
            }
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        innerDramaPlayView?.apply {
            setCallback(object : InnerDramaPlayView.PlaybackCallback {
                // Runs when a new episode begins: shows the index, stores it as gzZpDrama.current
                // and localIndex, notifies the host, restarts both play timers and drops any
                // pending finish runnable.
                override fun onEpisodeStarted(index: Int) {
                    dramaItem?.apply {
                        DramaProgressManager.getInstance().recordProgress(-1L)
                        dramaEpisode?.text = "$index"
                        topDramaEpisode?.text = "$index"
                        DramaNotificationManagement.getInstance().registerForegroundListener()
                        gzZpDrama?.current = index
                        dramaPlayCallBack?.onEpisodeSelected(index)
                        callContinueEntrance = true
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        currentViewFinishEpisode = null
                        // 取消上一次
                        viewDramaFinishRunnable?.apply {
                            MainThreadPoster.cancel(this)
                        }
                        startPlayTime = SystemClock.elapsedRealtime()
                        localIndex = index
                        localKey = continueEntrance
                        gzZpDrama?.let {
                            // Reports the play to DataCenter; the first reply handler returns
                            // early when no ViewDrama comes back or the fragment's dramaItem no
                            // longer holds the same drama id and current index as the captured
                            // gzZpDrama.
                            DataCenter.instance.requestVideoPlay(this, it.dramaId, it.current, 1, it.dramaName, it.coverUrl, 3,
                                object : DataCenter.AddFriendLetVideoListCallback {
                                    override fun onResult(viewDrama: ViewDrama?) {
                                        if (viewDrama == null || dramaItem == null || dramaItem?.gzZpDrama?.dramaId != it.dramaId || dramaItem?.gzZpDrama?.current != it.current) {
                                            return
                                        }
                                    }
                                },
                                object : DataCenter.GetVideoPlayProgressCallback {
                                    override fun onResult(current: Int) {
                                        // Returns early while the fragment is hidden or when the
                                        // reported episode is not past the captured current index.
                                        if (!isVisible || current <= it.current) {
                                            return
                                        }
                                    }
                                }
                            )
                        }
                        innerDramaPlayView?.let {
                            DataCenter.instance.requestPlayConfig { }
                        }
                    }
                }

                // On pause the finish runnable is cancelled and its remaining delay is reduced by
                // the time played since startPlayTime, so a later resume can repost it.
                override fun onEpisodePaused(index: Int) {
                    dramaItem?.apply {
                        viewDramaFinishRunnable?.apply {
                            MainThreadPoster.cancel(this)
                        }
                        currentViewFinishEpisode?.let {
                            currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                        // Only a pause started by pauseVideo sends trackPlayStart; player-driven
                        // pauses send nothing.
                        if (passivePause) {
                            DramaTracker.trackPlayStart(dramaItem, moduleName, moduleOrder, searchKeywords)

                            passivePause = false
                        }
                        // Requires gzZpDrama to be non-null; the host receives the current episode
                        // index.
                        dramaPlayCallBack?.onProgressChanged(gzZpDrama!!.current)
                    }
                }

                // Restarts both timers and reposts the finish runnable with whatever delay
                // remains.
                override fun onEpisodeResumed(index: Int) {
                    dramaItem?.apply {
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        startPlayTime = SystemClock.elapsedRealtime()
                        viewDramaFinishRunnable?.let { runnable ->
                            currentViewFinishEpisode.let {
                                it?.run {
                                    // A negative remainder means the deadline passed during the
                                    // pause, so the runnable runs at once. Example: -500 runs it
                                    // now, 4000 posts it 4 seconds later.
                                    if (it < 0) {
                                        runnable.run()
                                    } else {
                                        MainThreadPoster.postDelayed(runnable, it)
                                    }
                                }
                            }
                        }
                        if (passiveResume) {
                            DramaTracker.trackPlayResume(dramaItem, moduleName, moduleOrder, searchKeywords)

                            passiveResume = false
                        }
                        // Sends one resume event for entries that came with a continueEntrance
                        // key, guarded by callContinueEntrance.
                        if (!TextUtils.isEmpty(dramaItem?.localKey) && !callContinueEntrance) {
                            DramaTracker.trackPlayResume(dramaItem, moduleName, moduleOrder, searchKeywords)
                            callContinueEntrance = true
                        }
                        passivePause = false
                        dramaPlayCallBack?.onSpeedChanged(gzZpDrama!!.current)
                    }
                }

                // When the finished episode is the last one (localIndex equal to maxEpisodeNo, for
                // example 80 of 80) the host's onDramaStarted is called; other episodes end with
                // no action here.
                override fun onEpisodeCompleted(index: Int) {
                    dramaItem?.apply {
                        val localIndex = localIndex
                        val maxEpisodeNo = gzZpDrama!!.maxEpisodeNo
                        if (localIndex != null && localIndex == maxEpisodeNo) {
                            dramaPlayCallBack?.onDramaStarted()
                        }
                    }
                }

                // The player error code is passed on to the host's onVolumeChanged.
                override fun onEpisodeError(errorCode: Int) {
                    dramaPlayCallBack?.onVolumeChanged(errorCode)
                }

                // Returns true only when a dramaItem is loaded, the index is not in hasUnLockList
                // and isEpisodeLocked(index) holds. Example: episode 12 locked and absent from the
                // list gives true; once added to the list it gives false.
                override fun hasNextEpisode(index: Int): Boolean {
                    return dramaItem?.let {
                        for (episode in hasUnLockList) {
                            if (episode.episodeIndex == index) {
                                return@let false
                            }
                        }
                        return@let it.isEpisodeLocked(index)
                    } ?: false
                }

                @SuppressLint("")
                override fun onEpisodeSelected(index: Int) {
                    viewDramaFinishRunnable?.apply {
                        MainThreadPoster.cancel(this)
                    }
                    dramaItem?.apply {
                        if (localIndex != null) {
                            DramaTracker.trackEpisodeClick(dramaItem, moduleName, moduleOrder, searchKeywords)
                        }
                    }
                    dramaPlayCallBack?.onPageSelected(index)
                }

                // For an existing episode, keeps the player's runnable until dramaRewardArrived
                // and hands the episode to the host's onUnlockClicked.
                override fun preloadEpisode(index: Int, runnable: Runnable?) {
                    dramaItem?.apply {
                        getEpisode(index)?.also {
                            showAdIfNeededCallback = runnable
                            val tag = TAG
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + runnable +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
                            dramaPlayCallBack?.onUnlockClicked(it)
                        }
                    }
                }
            })
            // A tap on the video calls the host's onDramaStarted.
            setOnVideoClickListener {
                dramaPlayCallBack?.onDramaStarted()
            }
            // The result arrives in requestDramaDetailResult.
            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * The position is recorded before stopPlayback so it is read from the player while it still
     * holds it; the handler and finish runnable are cleared so nothing runs after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        // 回收Handler
        resumePauseHandler.removeCallbacksAndMessages(null)

        innerDramaPlayView?.let {
            // 记录当前播放进度
            DramaProgressManager.getInstance().setCurrentDrama(dramaItem)

            DramaProgressManager.getInstance().recordProgress(it.getCurrentPosition())
        }
        innerDramaPlayView?.stopPlayback()
        viewDramaFinishRunnable?.apply {
            MainThreadPoster.cancel(this)
        }
    }

    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pausePlayback()
    }

    /**
     * Playback restarts on resume unless pauseVideo is still in effect.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            innerDramaPlayView?.resumePlayback()
        }
    }

    /**
     * Paired with the unregister calls in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        // With no details the user sees a toast (plus one more in debug builds) and the screen is
        // closed.
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        // 记录当前播放集数
        DramaProgressManager.getInstance().setCurrentDrama(dramaItem)

        // The host is told before the item is stored, and DramaProgressManager is pointed at the
        // new drama first.
        dramaPlayCallBack?.onDramaLocked(dramaItem)
        this.dramaItem = dramaItem

        // Picks the select button matching the bottom bar chosen in lazyFetchData; tapping it
        // pauses playback, opens the episode dialog, changes episode on selection and resumes on
        // dismiss.
        UserUtil.instance.needShowNewUserRedPocket { flag, userType ->
            val selectTarget = if (UserUtil.instance.isUserType1(userType) || UserUtil.instance.isUserType2(userType) || UserUtil.instance.isUserType3(userType)) {
                selectEpisode2
            } else {
                selectEpisode
            }
            selectTarget?.apply {
                setOnClickListener {
                    DramaTracker.trackSelectEpisode(dramaItem, moduleName, moduleOrder, searchKeywords)

                    pauseVideo()
                    activity?.let {
                        SelectEpisodeDialog.show(
                            it,
                            dramaItem,
                            object : SelectEpisodeDialog.OnDismissListener {
                                override fun onDismiss() {
                                    // 选集弹框关闭的时候恢复弹框之前播放
                                    resumeVideo()
                                }
                            },
                            object: SelectEpisodeDialog.OnSelectEpisodeListener {
                                override fun onSelectEpisode(position: Int) {
                                    innerDramaPlayView?.changeEpisode(position)
                                }
                            },
                            object: DataCenter.GetVideoPlayProgressCallback {
                                override fun onResult(current: Int) {
                                }
                            }
                        )
                    }
                }
            }
        }

        // The shortened title is shared by the title, description and episode-title labels.
        val title = StringUtils.truncate(dramaItem.gzZpDrama!!.dramaName, 15)
        dramaTitle?.text = title
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.gzZpDrama!!.current}"
        topDramaEpisode?.text = "${dramaItem.gzZpDrama!!.current}"
        dramaEpisodeDesc?.text =
            "$title${dramaItem.gzZpDrama!!.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisodeTitle?.text = title
        dramaEpisodeTotal?.text = "${dramaItem.gzZpDrama!!.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Shows maxEpisodeNo times the award, truncated to Int. Example: 60 episodes at 0.33 gives
        // 19.8, shown as 19.
        DataCenter.instance.getEpisodeBalanceAward { total ->
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (dramaItem.gzZpDrama!!.maxEpisodeNo * total).toInt() + ""
        }

        // this.dramaItem and dramaItem are the same object here, so the tag starts as sessionId
        // and is replaced by DataCenter's current item tag when one exists, after which
        // DataCenter.currentDrama is cleared.
        dramaItem.localTag = sessionId
        if (DataCenter.instance.currentDramaItem != null) {
            this.dramaItem?.localTag = DataCenter.instance.currentDramaItem?.localTag
            DataCenter.instance.currentDrama = null
        } else {
            this.dramaItem?.localTag = dramaItem.localTag
        }
        // 放入数据中心
        DataCenter.instance.addDramaItem(this.dramaItem)

        DramaNotificationManagement.getInstance().registerOnlineListener()

        // 设置视频列表
        innerDramaPlayView?.apply {
            // One EpisodeItem per episode 1..maxEpisodeNo, each playUrl made by putting the
            // episode number in place of a decoded token; a maxEpisodeNo of 0 gives an empty list.
            val videoList = mutableListOf<EpisodeItem>()
            for (i in 1..dramaItem.gzZpDrama!!.maxEpisodeNo) {
                val episodeItem = EpisodeItem()
                episodeItem.coverUrl = dramaItem.gzZpDrama?.coverUrl
                episodeItem.playUrl = dramaItem.gzZpDrama?.playUrl?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "$i")
                episodeItem.episodeNo = i
                episodeItem.episode = dramaItem.getEpisode(i)
                videoList.add(episodeItem)
            }
            // Playback starts at the stored current episode rather than the first.
            setVideoListAndPlay(videoList, dramaItem.gzZpDrama!!.current)
        }
    }

    /**
     * Does nothing once the fragment is detached; otherwise it clears queued pause/resume messages
     * and jumps to the stored localIndex if one is set.
     */
    fun setLastLockDramaIndex() {
        if (isDetached) {
            return
        }

        dramaItem?.apply {
            gzZpDrama?.apply {
                val localIndex = localIndex
                if (localIndex != null) {
                    resumePauseHandler.removeCallbacksAndMessages(null)
                    innerDramaPlayView?.changeEpisode(localIndex)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: VideoStatusEvent) {
        MainThreadPoster.post {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    // 动态更改单集解锁状态
    fun dramaRewardArrived(episodeItem: DramaItem.Episode, payBalanceBean: MovieTicketBalanceBean?) {
        // Marks the episode unlocked. With no pending preload runnable it jumps straight to that
        // episode; otherwise it tracks exposure, using the paid item's drama when payBalanceBean
        // is given, runs the runnable and clears it so it runs only once.
        if (isDetached) {
            return
        }

        val arrivedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episodeItem
        val callbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showAdIfNeededCallback == null)

        episodeItem.locked = false

        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.changeEpisode(episodeItem.episodeIndex)
        }

        showAdIfNeededCallback?.apply {
            if (payBalanceBean != null) {
                val dramaItem1 = payBalanceBean.dramaItem
                val moduleName1 = moduleName
                val moduleOrder1 = moduleOrder
                val searchKeywords1 = searchKeywords
                DramaTracker.trackExposure(dramaItem1, moduleName1, moduleOrder1, searchKeywords1, payBalanceBean)
            } else {
                DramaTracker.trackExposure(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            run()
            showAdIfNeededCallback = null
        }
    }

    fun getDramaPlayCallBack(): DramaPlayActivity.DramaPlayCallback? {
        return dramaPlayCallBack
    }

    fun setDramaPlayCallBack(dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback?) {
        this.dramaPlayCallBack = dramaPlayCallBack
    }

    fun getSessionId(): String {
        return sessionId
    }

    /**
     * Must be called before the details arrive to take effect on localTag.
     */
    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    /**
     * needPauseVideo is set after pausing so a later onResume leaves playback stopped.
     */
    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pausePlayback()
        needPauseVideo = true
    }

    /**
     * Resumes at once only while the fragment is resumed; otherwise clearing needPauseVideo lets
     * the next onResume restart playback.
     */
    fun resumeVideo() {
        passiveResume = true
        if (isResumed) {
            innerDramaPlayView?.resumePlayback()
        }
        needPauseVideo = false
    }

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    @JvmField
    val dp16: Int = DimenUtil.toPx(R.dimen.gz_dp_16)
    /**
     * Pixel sizes are computed once when the fragment is constructed; dp62 is the top margin used
     * for operate mode 5.
     */
    @JvmField
    val dp62: Int = DimenUtil.toPx(R.dimen.gz_dp_62)
    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }
}
