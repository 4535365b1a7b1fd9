/*
 * Hosts a third-party drama content page inside fl_container and links its playback to awards,
 * tracking and the host activity's callback. lazyFetchData builds the page from DataCenter's local
 * state with page, video and interaction listeners. Each playback start refreshes dramaItem, may
 * request an unlock award, and schedules viewDramaFinishRunnable to fire after a fraction of the
 * episode's duration. Pause and resume keep the remaining time in currentViewFinishEpisode,
 * measured from startPlayTime. Locked episodes park the page's RewardCallback until the host calls
 * dramaRewardArrived or dramaRewardArrivedFail.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEpisode
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaPlayHost
import com.syvetor.drama.play.DramaPlayPresenter
import unnamed.DramaTracker
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.VideoStatusEvent

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<DramaPlayPresenter>(), DramaPlayHost {
    /**
     * Null until lazyFetchData finds a DramaInfo in DataCenter's local state.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    /**
     * Requests the watch-finish award (type 2) when it fires; it is cancelled on pause, on each
     * new start and in onDestroyView, and reposted on resume.
     */
    private var viewDramaFinishRunnable: Runnable? = null
    /**
     * Set by showAdIfNeeded for an episode still locked; dramaRewardArrived uses and clears it,
     * and dramaRewardArrivedFail reports failure to it.
     */
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    fun setDramaPlayCallBack(value: DramaPlayActivity.DramaPlayCallback?) {
        dramaPlayCallBack = value
    }

    /**
     * The setter gets another JVM name so it does not clash with the explicit setDramaPlayCallBack
     * above.
     */
    @set:JvmName("dramaPlayCallBackAssign")
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Loaded once by refreshDramaItem; later callbacks only swap its gzKsDrama.
     */
    private var dramaItem: DramaItem? = null
    /**
     * Milliseconds left before the finish award; for example, a ratio of 0.8 and a duration of
     * 60000 give 48000. It becomes null once the runnable fires.
     */
    private var currentViewFinishEpisode: Long? = null

    /**
     * Assigned by the generated Autowired injector; JvmField makes it a plain field that the
     * injector can set directly.
     */
    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    fun setSessionId(value: String) {
        sessionId = value
    }

    @set:JvmName("sessionIdAssign")
    var sessionId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    private var callContinueEntrance = false // 是否调用过继续观看的上报

    /**
     * Elapsed-realtime stamp of the last (re)start of the finish countdown; pause subtracts the
     * time since this stamp.
     */
    private var startPlayTime: Long = 0L

    private var endPlayTime: Long = 0L


    /**
     * A status of 0 pauses playback and any other value resumes it; the work is posted through
     * MainThreadPoster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(status: VideoStatusEvent) {
        MainThreadPoster.post {
            if (status.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    /**
     * Does nothing unless the local state is a DramaInfo; the returned page's fragment is then
     * attached below.
     */
    override fun lazyFetchData() {
        val tubeInfo = DataCenter.getInstance().getLocalState() as? DramaInfo
        if (tubeInfo != null) {
            loadTubeContentPage = ComponentManager.getInstance().getKsDramaService().loadContentPage(tubeInfo, object : GZKsContentPage.PageListener {
                override fun onPageEnter(
                        tube: DramaEpisode?
                ) {
                    refreshDramaItem(tube) {
                        openPageEnter()
                    }
                }

                override fun onPageLeave(
                        e: DramaEpisode?
                ) {
                }

                override fun onPageResume(
                        e: DramaEpisode?
                ) {
                }

                override fun onPagePause(
                        e: DramaEpisode?
                ) {
                }

            }, object : GZKsContentPage.VideoListener {

                override fun onVideoPlayError(
                        tube: DramaEpisode?,
                        status: Int,
                        errorCode: Int
                ) {

                }

                // Every action here waits for refreshDramaItem, so on the first start it runs only
                // after the drama detail request answers.
                override fun onVideoPlayStart(
                        e: DramaEpisode?
                ) {
                    refreshDramaItem(e) {
                        // The drama-start event is tracked only when the item already has a
                        // recorded localIndex.
                        dramaItem?.localIndex?.let {
                            DramaTracker.trackDramaStart(dramaItem, moduleName, moduleOrder, searchKeywords)
                        }
                        DramaNotificationManagement.getInstance().registerForegroundListener()
                        if (viewDramaFinishRunnable != null) {
                            MainThreadPoster.cancel(viewDramaFinishRunnable)
                        }

                        // Setting this here keeps onVideoPlayResume from also sending the
                        // continue-watching report.
                        callContinueEntrance = true

                        val dramaItem1 = dramaItem
                        if (dramaItem1 != null) {
                            dramaItem1.localKey = continueEntrance
                        }
                        val dramaItem2 = dramaItem
                        if (dramaItem2 != null) {
                            val e1 = dramaItem2.gzKsDrama
                            if (e1 != null) {
                                if (e1.videoInfo != null) {
                                    dramaPlayCallBack?.onEpisodeSelected(e1.videoInfo.episodeNumber)
                                    val localIndex = dramaItem2.localIndex
                                    val index = e1.videoInfo.episodeNumber
                                    // The unlock award (type 1) is requested only when the episode
                                    // differs from the last recorded one: with localIndex 3,
                                    // starting episode 4 requests it and replaying 3 does not. The
                                    // last lambda marks the episode as locked.
                                    if (localIndex == null || localIndex != index) {
                                        DataCenter.getInstance().requestAward(dramaItem!!, e1.videoInfo.id.toString(),
                                                e1.videoInfo.episodeNumber, 1, e1.videoInfo.title, "", 2, { }) {
                                            dramaPlayCallBack?.onEpisodeLocked(e1.videoInfo.episodeNumber)
                                        }
                                    }
                                    dramaItem2.localIndex = e1.videoInfo.episodeNumber

                                    DramaTracker.trackEpisodeSwitch(dramaItem, moduleName,
                                            moduleOrder, searchKeywords)
                                    // Turns the ratio into a delay: r 0.5 and duration 120000 give
                                    // 60000 ms before the finish award is requested.
                                    DataCenter.getInstance().getViewFinishEpisodeRatio { r ->
                                        currentViewFinishEpisode = (r * e1.duration).toLong()
                                        if (viewDramaFinishRunnable != null) {
                                            MainThreadPoster.cancel(viewDramaFinishRunnable)
                                        }
                                        currentViewFinishEpisode?.let { time ->
                                            viewDramaFinishRunnable = Runnable {
                                                currentViewFinishEpisode = null
                                                DataCenter.getInstance().requestAward(dramaItem!!, e1.videoInfo.id.toString(),
                                                        e1.videoInfo.episodeNumber, 2, e1.videoInfo.title, "", 2, { }, { })
                                            }
                                            startPlayTime = SystemClock.elapsedRealtime()
                                            MainThreadPoster.postDelayed(viewDramaFinishRunnable, time)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The host is told to change episode only when the completed episode is the one
                // last recorded in localIndex.
                override fun onVideoPlayCompleted(
                        e: DramaEpisode?
                ) {
                    val item = dramaItem
                    if (item != null) {
                        val localIndex = item.localIndex
                        val dramaEpisode = e?.videoInfo?.episodeNumber
                        if (localIndex == dramaEpisode) {
                            dramaPlayCallBack?.onEpisodeChanged(item)
                        }
                    }
                }


                override fun onVideoPlayResume(
                        e: DramaEpisode?
                ) {
                    // A negative remaining time runs the award at once and returns early, so the
                    // continue-watching report below is skipped. A time of 0 is posted with no
                    // delay.
                    if (viewDramaFinishRunnable != null) {
                        val time = currentViewFinishEpisode
                        if (time != null) {
                            val ms = time.toLong()
                            if (ms < 0) {
                                viewDramaFinishRunnable?.run()
                                return
                            } else {
                                startPlayTime = SystemClock.elapsedRealtime()
                                MainThreadPoster.postDelayed(viewDramaFinishRunnable, ms)
                            }
                        }
                    }

                    // Sent at most once per fragment, and only when it was launched with a
                    // continue entrance.
                    if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                        DramaTracker.trackResume(dramaItem, moduleName,
                                moduleOrder, searchKeywords)

                        callContinueEntrance = true
                    }
                }

                override fun onVideoPlayPaused(
                        e: DramaEpisode?
                ) {
                    // Cancels the countdown and keeps what is left: 48000 remaining and a pause
                    // after 10000 ms of play leave 38000 for the next resume.
                    if (viewDramaFinishRunnable != null) {
                        MainThreadPoster.cancel(viewDramaFinishRunnable)
                    }
                    currentViewFinishEpisode?.let {
                        currentViewFinishEpisode =
                                it - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                }

            }, object : GZKsContentPage.InteractListener {
                // An ad is needed unless videoInfo says the episode is unlocked; a null episode or
                // null info also counts as needing one.
                override fun isNeedShowAd(
                        e: DramaEpisode?
                ): Boolean {
                    return e?.videoInfo?.isUnLock?.not() ?: true
                }

                // If dramaItem already shows the episode unlocked, the reward is granted at once.
                // Otherwise the callback is stored and the host is asked to unlock the episode.
                override fun showAdIfNeeded(
                        activity: Activity?,
                        e: DramaEpisode?,
                        callback: GZKsContentPage.InteractListener.RewardCallback?
                ) {
                    e?.let {
                        refreshDramaItem(e) {
                            val episode = dramaItem?.getEpisode(it.videoInfo.episodeNumber)
                            if (episode != null && !episode.locked) {
                                callback?.onRewardArrived()
                                return@refreshDramaItem
                            }
                            rewardCallback = callback
                            val ttEpisode = e.videoInfo
                            dramaPlayCallBack?.onUnlockClicked(DramaItem.Episode.create(ttEpisode.episodeNumber, !ttEpisode.isUnLock))
                        }
                    }
                }

            })
            // commitAllowingStateLoss lets the replace go ahead even after the host's state is
            // saved, instead of throwing.
            loadTubeContentPage?.let {
                childFragmentManager.beginTransaction()
                        .replace(R.id.fl_container, it.getFragment())
                        .commitAllowingStateLoss()
            }
        }
    }

    private fun openPageEnter() {
    }

    /**
     * With no item yet, it loads the detail asynchronously and runs successCallback only after it
     * arrives; if drama is also null, nothing runs. Once loaded, it swaps gzKsDrama and calls back
     * synchronously. Both paths report onDramaLocked first.
     */
    private fun refreshDramaItem(drama: DramaEpisode?, successCallback: () -> Unit) {
        if (dramaItem == null) {
            drama?.let {
                DataCenter.getInstance().requestDramaDetail(drama) {
                    dramaItem = it
                    dramaPlayCallBack?.onDramaLocked(dramaItem!!)
                    successCallback()
                }
            }
            return
        }
        dramaItem?.gzKsDrama = drama
        dramaPlayCallBack?.onDramaLocked(dramaItem!!)
        successCallback()
    }

    /**
     * Ignored once detached, and does nothing unless showAdIfNeeded left a pending callback.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, info: MovieTicketBalanceBean?) {
        if (isDetached) {
            // 如果用户已经退出当前界面忽略
            return
        }
        rewardCallback?.also { callback ->
            if (info != null) {
                DramaTracker.trackReward(info.dramaItem, moduleName, moduleOrder, searchKeywords, info)
            } else {
                DramaTracker.trackReward(dramaItem, moduleName,
                    moduleOrder, searchKeywords, null)
            }

            dramaItem?.gzKsDrama?.also { ttEpisode ->
                ttEpisode.videoInfo?.let {
                    // localIndex is set before the request, so the next onVideoPlayStart for this
                    // episode skips a duplicate unlock request. The page's callback is called from
                    // the first lambda passed to requestAward.
                    dramaItem?.localIndex = ttEpisode.videoInfo.episodeNumber
                    DataCenter.getInstance().requestAward(
                            dramaItem!!, ttEpisode.videoInfo.id.toString(),
                            ttEpisode.videoInfo.episodeNumber, 1, ttEpisode.videoInfo.title, "", 2,
                            { callback.onRewardArrived() }
                    ) {
                        dramaPlayCallBack?.onEpisodeLocked(ttEpisode.videoInfo.episodeNumber)
                    }
                }
            }

            // Cleared so that a repeated arrival for the same unlock does nothing.
            rewardCallback = null
        }
    }

    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        rewardCallback?.onRewardFail(2)
    }

    /**
     * Pauses through the shared drama service rather than the page instance, then tracks the
     * pause.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().getKsDramaService().pauseDrama()

        DramaTracker.trackPause(dramaItem, moduleName,
                moduleOrder, searchKeywords)

    }

    private fun resumeVideo() {
        ComponentManager.getInstance().getKsDramaService().resumeDrama()

        DramaTracker.trackResume(dramaItem, moduleName, moduleOrder, searchKeywords)

    }

    /**
     * Undoes onViewCreated's EventBus registration, stops a pending finish award and destroys the
     * drama in the shared service.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let {
            MainThreadPoster.cancel(it)
        }
        ComponentManager.getInstance().getKsDramaService().destroyDrama()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter()
    }

}
