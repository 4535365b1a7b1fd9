/*
 * Drives the ads and movie-ticket unlocks of the drama play page. The page host is set through the
 * constructor or setPageHost and cleared by destroy, and calls into the page are skipped when none
 * is attached. Five ad slots are built up front. pickCurrentAd and pickUnlockAd choose among them
 * from stored counts and the user type, and the load, preload, ecpm and watch methods all go
 * through these two pickers. Ticket adds go to DataCenter, and on success requestUserMovieTicket
 * checks the user's tickets and tells the page whether the episode can be unlocked.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AdManager
import unnamed.AdRequestBuilder
import unnamed.AdListener3
import unnamed.CodeMessage
import unnamed.DramaFilter
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.MovieTicketView
import unnamed.BasePresenter
import unnamed.SensorsEventReporter
import unnamed.StatusLabels
import unnamed.AppStatusStore
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.TwoArgCallback
import unnamed.VideoStatusEvent

/**
 * pageHost is read while the ad fields below are built, so only a host passed to the constructor
 * gives them an activity. A host set later through setPageHost is not seen by those slots.
 */
class DramaPlayPresenter(internal var pageHost: MovieTicketView? = null) : BasePresenter {

    /**
     * Lets callers that hold a presenter reach its private user-type and withdraw-threshold
     * checks.
     */
    companion object {
        fun isRestrictedUserGroup(presenter: DramaPlayPresenter, userType: Int): Boolean = presenter.isRestrictedUser(userType)

        fun checkWithdrawThreshold(presenter: DramaPlayPresenter, money: Double) = presenter.checkWhetherReachWithdrawThreshold(money)

        fun checkAllWithdrawThreshold(presenter: DramaPlayPresenter, money: Double) = presenter.checkWhetherReachAllWithdrawThreshold(money)
    }

    fun pageHost(): MovieTicketView? = pageHost
    /**
     * These hold the last placement id preloaded by preloadCurrentAd and preloadNextAd, so the
     * same placement is not preloaded twice in a row. Both start empty, so the first preload
     * always runs.
     */
    private var lastPlayTag = ""
    private var lastPreloadTag = ""

    /**
     * Five slots are built at construction time. pickCurrentAd chooses among primaryAd, fallbackAd
     * and thirdAd, and pickUnlockAd between onPauseAd and fifthAd.
     */
    private var primaryAd: AdManager? = AdManager(
        AdRequestBuilder().apply {
            setActivity(pageHost?.activity)
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

    private var fallbackAd: AdManager? = AdManager(
        AdRequestBuilder().apply {
            setActivity(pageHost?.activity)
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
    private var thirdAd: AdManager? = AdManager(
        AdRequestBuilder().apply {
            setActivity(pageHost?.activity)
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
    private var onPauseAd: AdManager? = AdManager(
        AdRequestBuilder().apply {
            setActivity(pageHost?.activity)
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
    private var fifthAd: AdManager? = AdManager(
        AdRequestBuilder().apply {
            setActivity(pageHost?.activity)
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

    /**
     * The status label always gets weight value 1.0 at level 1. A second entry with value 1.0 is
     * added only for users outside types 9 to 13, and the LinkedHashMap keeps the status label
     * first.
     */
    private var adLoadCenter: ACompareLoadCenter.LoadRequest = ACompareLoadCenter.LoadRequest().apply {
        this.activity = pageHost?.activity
        val map = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Weight>()
        map[StatusLabels.getStatusLabel()] = ACompareLoadCenter.LoadRequest.Weight().apply {
            this.value = 1.0
            this.level = 1
        }

        // The user type is read once when the presenter is built, so a later change of type does
        // not change this map.
        val userType = DataCenter.getInstance().currentUserType()
        if (!UserUtil.isUserType9(userType)
            && !UserUtil.isUserType10(userType)
            && !UserUtil.isUserType11(userType)
            && !UserUtil.isUserType12(userType)
            && !UserUtil.isUserType13(userType)
        ) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Weight().apply {
                this.value = 1.0
            }

        }

        this.states = map
    }.also {
        // A load or a show posts VideoStatusEvent(0) on the main thread, and a close or a failed
        // show posts VideoStatusEvent(1). A plain load failure posts nothing.
        it.listener = object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MainThreadPoster.runOnUiThread {
                    EventBus.getDefault().post(VideoStatusEvent(0))
                }
                // Once loaded, this same request is handed to the load center to open its page.
                ACompareLoadCenter.instance.openPage(adLoadCenter)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                MainThreadPoster.runOnUiThread {
                    EventBus.getDefault().post(VideoStatusEvent(1))
                }
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val failText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val statesText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoadCenter.states?.toString()
                MainThreadPoster.runOnUiThread {
                    EventBus.getDefault().post(VideoStatusEvent(0))
                }
                // After a show, the unlock-success ad is prepared for the next time, but only
                // while a host with an activity is attached.
                pageHost?.activity?.let { a->
                    preLoadUnLockSuccessAd(a)
                }
            }

            override fun onAdShowFailed(codeMessage: CodeMessage?) {
                super.onAdShowFailed(codeMessage)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + codeMessage?.message
                MainThreadPoster.runOnUiThread {
                    EventBus.getDefault().post(VideoStatusEvent(1))
                }
            }
        }
    }

    /**
     * Built on the first showRedEnvelopePopup call and reused after that, so it keeps the activity
     * and size from that first call.
     */
    private var popupAd: AdManager? = null


    // the pause-screen ad of each operate mode is loaded ahead (the same groups as preloadUnLockShowKPA)
    fun preloadAOnPause(activity: Activity) {
        // Mode 4 preloads the level-label page only for restricted users, and modes 1 and 5 hand
        // the user type to their own callbacks. Any other mode preloads nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        if (isRestrictedUser(it)) {
                            CPOnSPage.preload(activity, StatusLabels.getLevelLabel())
                        }
                    }
                }

                1 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseLambda3(activity))
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseUserTypeCallback(activity))
                }
            }
        }
    }

    /**
     * Modes 1, 4 and 5 all end in showAOnPauseOrPreload once the guide-test value arrives; the
     * value itself is not used. Other modes show nothing.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { showAOnPauseOrPreload(activity) }
                }

                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { showAOnPauseOrPreload(activity) }
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { showAOnPauseOrPreload(activity) }
                }
            }
        }
    }

    private fun showAOnPauseOrPreload(activity: Activity){
        // With the debug switch on, nothing is shown or preloaded.
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val syhService = ComponentManager.getInstance().getSyhService()
        // Up to 5 valid caches are looked up for the level label. With none, this pause only
        // preloads, so the ad can show on a later pause; otherwise the page shows it now.
        if (syhService.getValidCaches(StatusLabels.getLevelLabel(), 5).isEmpty()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        } else {
            pageHost?.showAOnPause(StatusLabels.getLevelLabel())
        }
    }


    // The stored counts decide which of the ad slots is used.
    private fun pickCurrentAd(): AdManager? {
        // For user type 17, a first count of 0 gives primaryAd. At 1 or more, a second count of 3
        // or more gives thirdAd, otherwise fallbackAd. Other users never get primaryAd: a count of
        // 3 or more gives thirdAd, and anything lower, 0 included, gives fallbackAd.
        val userType = DataCenter.getInstance().currentUserType()
        return if (UserUtil.isUserType17(userType)) {
            if (
                AppStatusStore.getPairedCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1
            ) {
                if (AppStatusStore.getPairedCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3) {
                    thirdAd
                } else {
                    fallbackAd
                }
            } else {
                primaryAd
            }
        } else {
            if (AppStatusStore.getPairedCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3) thirdAd else fallbackAd
        }
    }

    private fun pickUnlockAd(): AdManager? {
        // A count of 1 or more gives fifthAd, and 0 gives onPauseAd.
        return if (AppStatusStore.getPairedCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1) fifthAd else onPauseAd
    }


    fun receiveAward(movieItem: DramaItem, episodeIndex: Int, addMoney: Double? = null) {
        // The balance info is fetched first, then it goes with the drama, episode, added money and
        // this presenter to ReceiveAwardRequestLambda.
        DataCenter.getInstance().getBalanceInfo(ReceiveAwardRequestLambda(movieItem, addMoney, this, episodeIndex))
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd(PreLoadUnLockSuccessAdCallback(activity))
    }

    /**
     * Null until the first lookup, then fixed for the life of this presenter.
     */
    private var unlockSuccessFlag: Boolean? = null

    // The result is cached after the first lookup.
    private fun isNeedShowUnLockSuccessSplashScreenAd(function: (unLockSuccessFlag: Boolean) -> Unit) {
        val flag = unlockSuccessFlag
        // Until the first guide-test result arrives the flag stays null, so each call made before
        // then starts its own lookup. Each lookup sets the flag before calling back.
        if (flag == null) {
            DataCenter.getInstance().getWithdrawGuideTest {
                unlockSuccessFlag = isRestrictedUser(it)
                function(unlockSuccessFlag!!)
            }
        } else {
            function(flag)
        }

    }


    private fun checkWhetherReachAllWithdrawThreshold(money: Double) {
        // The threshold check is left to WithdrawUtil, with the shared action object as what runs
        // on its answer.
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(money, CheckAllWithdrawThresholdAction)
    }


    private fun checkWhetherReachWithdrawThreshold(money: Double) {
        WithdrawUtil.isReachWithdrawThreshold(money, CheckWithdrawThresholdAction)
    }


    /**
     * True when any of eleven user-type tests match: types 1 to 4 and 9 to 15.
     */
    private fun isRestrictedUser(userType: Int): Boolean {
        return UserUtil.isUserType1(userType) ||
                UserUtil.isUserType2(userType) ||
                UserUtil.isUserType3(userType) ||
                UserUtil.isUserType4(userType) ||
                UserUtil.isUserType9(userType) ||
                UserUtil.isUserType13(userType) ||
                UserUtil.isUserType11(userType) ||
                UserUtil.isUserType12(userType) ||
                UserUtil.isUserType10(userType) ||
                UserUtil.isUserType14(userType) ||
                UserUtil.isUserType15(userType)
    }

    private fun showRedEnvelopePopup(
        activity: Activity,
        movieItem: CPOnSPage.DramaAdapter,
        timeStampCommit: Long
    ) {
        // The width is the full screen width when the A/B flag is set, otherwise 77% of it, and
        // the height is always 77%. On a 1080 by 2340 screen, that gives 831 (from 831.6) by 1801
        // (from 1801.8).
        if (popupAd == null) {
            popupAd = AdManager(
                AdRequestBuilder().apply {
                    setActivity(activity)
                    setAdPosition(
                        StatusLabels.getStatusLabel()
                    )
                    val width = if (UserGroupTestManager.getInstance().hasAbTestFlag()
                    ) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
                    val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                    val layout = FrameLayout(activity)
                    layout.left = 0
                    layout.right = width
                    layout.top = 0
                    layout.bottom = height
                    setContainer(layout)
                })
        }
        // Each call sets a new empty listener on the shared popup ad, then loads it with the given
        // timeout in milliseconds.
        popupAd?.setAdListener(object : AdListener3() {})
        popupAd?.loadWithTimeout(timeStampCommit)
    }

    fun showUnLockShowKPA(activity: Activity, movieItem: CPOnSPage.DramaAdapter) {
        // A fixed timeout of 5000 ms.
        showRedEnvelopePopup(activity, movieItem, 5000L)
    }

    fun showUnLockShowKPA6(activity: Activity, movieItem: CPOnSPage.DramaAdapter) {
        DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
            fastAdConfig?.let {
                // A close time of 2.5 seconds gives 2500 ms, and 0 or less falls back to 5000 ms.
                // With a null config no popup is loaded at all.
                if (it.selectDramaAdCloseSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val closeSecText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${it.selectDramaAdCloseSec}"
                    showRedEnvelopePopup(activity, movieItem, (it.selectDramaAdCloseSec * 1000).toLong())
                } else {
                    showRedEnvelopePopup(activity, movieItem, 5000L)
                }
            }
        }

    }

    fun preloadUnLockShowKPA(activity: Activity){
        // Each of modes 4, 1 and 5 hands the guide-test result to its own callback, and only mode
        // 4's callback is given this presenter. Other modes preload nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadUnLockShowKPALambda1(this, activity))
                }

                1 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadUnLockShowKPALambda2(activity))
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadUnLockShowKPALambda3(activity))
                }
            }
        }
    }

    fun checkShowUnLockSuccessAd(){
        // Opens the load center page only when the cached unlock-success flag is true.
        isNeedShowUnLockSuccessSplashScreenAd {
            if (it){
                ACompareLoadCenter.instance.openPage(adLoadCenter)
            }
        }
    }

    /**
     * A fresh AdManager for the unlock slot's placement is preloaded, never the slot itself.
     * Nothing happens when the slot has no placement or the placement equals the last one
     * preloaded.
     */
    fun preloadNextAd() {
        val currentAd = pickUnlockAd()
        val tag = currentAd?.adParams?.placementId ?: return
        if (lastPreloadTag == tag) return
        AdManager(AdRequestBuilder().apply {
            setActivity(pageHost?.activity)
            setAdPosition(tag)
        }).preloadIfEnabled()
        lastPreloadTag = tag
    }

    fun loadCurrentAd(callback: (AdManager?) -> Unit) {
        // With no slot chosen the callback is never called. The listener replaces the slot's
        // current one, so a later load or watch on the same slot takes over its callbacks.
        val ad = pickCurrentAd() ?: return
        ad.setAdListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                callback(ad)
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                callback(null)
            }
        })
        ad.loadWithDefaultTimeout()
    }

    fun loadUnlockAd(callback: (AdManager?) -> Unit) {
        // The same flow as loadCurrentAd, on the slot chosen by pickUnlockAd.
        val ad = pickUnlockAd() ?: return
        ad.setAdListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                callback(ad)
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                callback(null)
            }
        })
        ad.loadWithDefaultTimeout()
    }

    fun getAdEcpm(activity: Activity, callback: TwoArgCallback<Double, Double, Unit>) {
        // With the debug switch on, both values are reported as 0.0 at once.
        if (DramaDebug.isDebugSwitchOn()) {
            callback.invoke(0.0, 0.0)
            return
        }
        val syhService = ComponentManager.getInstance().getSyhService()
        // The first of up to 5 valid status-label caches gives the first value. With no cache, a
        // preload is started and 0.0 is reported for this call.
        val pauseCaches = syhService.getValidCaches(StatusLabels.getStatusLabel(), 5)
        val pauseEcpm: Double
        if (pauseCaches.isNotEmpty()) {
            pauseEcpm = pauseCaches[0].price
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val missingText = StatusLabels.getStatusLabel() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnLockShowKPA(activity)
            pauseEcpm = 0.0
        }
        var currentEcpm = 0.0
        val position = pickCurrentAd()?.adParams?.placementId
        if (position != null) {
            // The second value comes from the first of up to 6 caches for the current slot's
            // placement. It stays 0.0 when there is no placement or no cache, and a missing cache
            // also starts a preload. The callback then runs at once, before any preload finishes.
            val currentCaches = ComponentManager.getInstance().getSyhService().getValidCaches(position, 6)
            if (currentCaches.isNotEmpty()) {
                currentEcpm = currentCaches[0].price
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val missingText = position + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadCurrentAd()
            }
        }
        callback.invoke(pauseEcpm, currentEcpm)
    }


    fun preloadCurrentAd() {
        // The bare return below leaves the whole method, so a repeated placement also skips the
        // unlock-success preload after it. A missing placement uses return@also and still reaches
        // that preload.
        pickCurrentAd()?.also { ad ->
            val tag = ad.adParams?.placementId ?: return@also
            if (lastPlayTag == tag) return
            AdManager(AdRequestBuilder().apply {
                setActivity(pageHost?.activity)
                setAdPosition(tag)
            }).preloadIfEnabled()
            lastPlayTag = tag

        }

        pageHost?.activity?.let {
            preLoadUnLockSuccessAd(it)
        }


    }

    fun addMovieTicket1103(
        movieItem: DramaItem,
        episodeIndex: Int,
        nextEpisodeIndex: Int,
        downMessage: String?,
        style: String,
        openFrom: Int,
        callback: (result: Boolean) -> Unit
    ) {

        val tipTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val descTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                style + ""
        // The filter's episode is nextEpisodeIndex, and the count is the size of the episode list,
        // or 0 when the list is null. This variant also sends downMessage. The callback gets true
        // on success and false on failure.
        DataCenter.getInstance().requestAddMovieTicket(movieItem, DramaFilter().apply {
            this.dramaId = movieItem.dramaId.toString()
            this.episodeIndex = nextEpisodeIndex
            this.episodeCount = movieItem.episodes?.size?: 0
            this.style = style
            this.openFrom = openFrom
            this.downMessage = downMessage
        }, { callback(true) }, { callback(false) })
    }

    fun addMovieTicket1102(
        movieItem: DramaItem,
        episodeIndex: Int,
        nextEpisodeIndex: Int,
        downMessage: String?,
        style: String,
        openFrom: Int,
        callback: (result: Boolean) -> Unit
    ) {

        val tipTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val descTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                style + ""
        // Same request as addMovieTicket1103, with the same fields including downMessage.
        DataCenter.getInstance().requestAddMovieTicket(movieItem, DramaFilter().apply {
            this.dramaId = movieItem.dramaId.toString()
            this.episodeIndex = nextEpisodeIndex
            this.episodeCount = movieItem.episodes?.size ?: 0
            this.style = style
            this.downMessage = downMessage
            this.openFrom = openFrom
        }, { callback(true) }, { callback(false) })
    }

    fun addMovieTicket5(
        movieItem: DramaItem,
        episodeIndex: Int,
        nextEpisodeIndex: Int,
        style: String,
        openFrom: Int,
        callback: (result: Boolean) -> Unit
    ) {

        val tipTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val descTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                style + ""
        // Same request without downMessage.
        DataCenter.getInstance().requestAddMovieTicket(movieItem, DramaFilter().apply {
            this.dramaId = movieItem.dramaId.toString()
            this.episodeIndex = nextEpisodeIndex
            this.episodeCount = movieItem.episodes?.size ?: 0
            this.style = style
            this.openFrom = openFrom
        }, { callback(true) }, { callback(false) })
    }

    fun addMovieTicket(
        movieItem: DramaItem,
        episodeIndex: Int,
        nextEpisodeIndex: Int,
        style: String,
        openFrom: Int,
        callback: (result: Boolean) -> Unit
    ) {

        val tipTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val descTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                style + ""
        // Same request as addMovieTicket5, and the three-argument addMovieTicket below relies on
        // it.
        DataCenter.getInstance().requestAddMovieTicket(movieItem, DramaFilter().apply {
            this.dramaId = movieItem.dramaId.toString()
            this.episodeIndex = nextEpisodeIndex
            this.episodeCount = movieItem.episodes?.size ?: 0
            this.style = style
            this.openFrom = openFrom
        }, { callback(true) }, { callback(false) })
    }

    fun watchUnlockMovieSkitAdNoTag(
        movieItem: DramaItem,
        episodeIndex: Int,
        episodeItem: DramaItem.Episode,
        callback: (result: Boolean) -> Unit
    ) {
       // Calls the tagged version with a null style.
       watchUnlockMovieSkitAd(null , movieItem , episodeIndex , episodeItem , callback)
    }

    fun watchUnlockMovieSkitAd(
        style : String? ,
        movieItem: DramaItem,
        episodeIndex: Int,
        episodeItem: DramaItem.Episode,
        callback: (result: Boolean) -> Unit
    ) {
        val userType = DataCenter.getInstance().currentUserType()
        // Type 5 users skip the ad: the callback gets true at once, then a ticket is added for the
        // episode.
        if (UserUtil.isUserType5(userType)) {
            callback(true)
            addMovieTicket(movieItem, episodeIndex, episodeItem.episodeIndex)
            return
        }
        // A load shows the ad on the host's activity, a failed load reports false, and a close
        // reports true and then adds the ticket. With no slot chosen the callback is never called.
        pickCurrentAd()?.also { ad ->
            ad.setAdListener(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    ad.show(getPageHost()?.activity)
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    callback(false)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    callback(true)
                    addMovieTicket(movieItem, episodeIndex, episodeItem.episodeIndex)
                }
            })
            ad.loadWithDefaultTimeout()
        }
    }

    // a rewarded ad earned a ticket (its ecpm and ad source go with it); once added it unlocks the episode
    fun addMovieTicketWithCallbacks(
        movieItem: DramaItem,
        totalCount: Int,
        episodeIndex: Int,
        ecpm: String?,
        sourceType: Int,
        callback: (Boolean) -> Unit
    ) = addMovieTicketWithQuota(movieItem, totalCount, episodeIndex, null, ecpm, sourceType, callback)

    // as above, with the balance the ad adds
    fun addMovieTicketWithQuota(
        movieItem: DramaItem,
        totalCount: Int,
        episodeIndex: Int,
        balance: String?,
        ecpm: String?,
        sourceType: Int,
        callback: (Boolean) -> Unit
    ) {
        // On success, the callback gets true and then the ticket check runs for the episode at
        // episodeIndex with a null bean, if that episode exists. On failure the callback only gets
        // false.
        DataCenter.getInstance().requestAddMovieTicket(movieItem, DramaFilter().apply {
            this.dramaId = movieItem.dramaId
            this.episodeIndex = episodeIndex
            this.episodeCount = totalCount
            this.openFrom = sourceType
            this.downMessage = balance
            this.extra = ecpm
        }, {
            callback(true)
            movieItem.getEpisode(episodeIndex)?.let { requestUserMovieTicket(it, null) }
        }, { callback(false) })
    }

    fun requestUserMovieTicket(
        episodeItem: DramaItem.Episode,
        bean: MovieTicketBalanceBean?
    ) {
        OperateModeUtil.getInstance().getOperateMode {
            // a held movie ticket unlocks the episode, else the page offers the other ways
            DataCenter.getInstance().requestUserMovieTicket { tickets ->
                val drama = (pageHost as? DramaPlayActivity)?.dramaItem
                if (tickets > 0 && drama != null) {
                    // Detail success tells the page to use the ticket with the given bean, and
                    // failure tells it the ticket cannot be used.
                    DataCenter.getInstance().fetchDetail(drama, DramaFilter().apply {
                        dramaId = drama.dramaId
                        unlockIndex = episodeItem.episodeIndex
                        episodeCount = drama.episodes?.size ?: 0
                    }, { pageHost?.canUserMovieTicket(episodeItem, bean) }, { pageHost?.canNotUserMovieTicket(episodeItem) })
                } else {
                    pageHost?.canNotUserMovieTicket(episodeItem)
                }
            }
        }
    }

    fun addMovieTicket(
        movieItem: DramaItem,
        nextMovieItem: Int,
        curvePlusSkip: Int
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // User info is refreshed first, with an empty callback.
        DataCenter.getInstance().requestUserInfo { }
        // the ad earned a ticket; once it is added it unlocks the episode
        addMovieTicket(movieItem, nextMovieItem, curvePlusSkip, "", 0) { added ->
            val episode = movieItem.getEpisode(curvePlusSkip)
            if (added && episode != null) {
                requestUserMovieTicket(episode, null)
            }
        }
    }

    fun queryEarnProgressRedEnvelope() {
        // Runs only in modes other than 4 and 5, and only for users of none of types 5 to 8, 16,
        // 17 or 18.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode != 4 && operateMode != 5) {
                val userType = DataCenter.getInstance().currentUserType()
                if (!UserUtil.isUserType5(userType)
                    && !UserUtil.isUserType6(userType)
                    && !UserUtil.isUserType7(userType)
                    && !UserUtil.isUserType8(userType)
                    && !UserUtil.isUserType16(userType)
                    && !UserUtil.isUserType17(userType)
                    && !UserUtil.isUserType18(userType)
                ) {
                    DataCenter.getInstance().queryEarnProgressRedEnvelope(QueryEarnProgressRedEnvelope(this))
                }
            }
        }
    }

    fun setPageHost(view: MovieTicketView?) {
        pageHost = view
    }

    /**
     * resume and pause do nothing. destroy clears the host, so callbacks that arrive later skip
     * their page calls.
     */
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        pageHost = null
    }

    fun watchRedEnvelopeAd(
        dramaIndex: Int,
        currentIndex: Int,
        reward: () -> Unit,
        complete: (msg: String?) -> Unit
    ) {
        // With no slot chosen, neither reward nor complete is ever called.
        pickUnlockAd()?.also { ad ->
            ad.setAdListener(object : AdListener3() {
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    if (getPageHost() != null) {
                        complete(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()

                    // reward runs as soon as the ad loads, before it is shown.
                    reward()

                    ad.showWithTip(getPageHost()?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()

                    // A close reports the red-envelope ad with value 1, and complete runs after
                    // that report answers. Both a close and a failure call complete with null, and
                    // only while a host is attached.
                    DataCenter.getInstance().reportRedEnvelopeAd(
                        dramaIndex, currentIndex, 1
                    ) {
                        if (getPageHost() != null) {
                            complete(null)
                        }
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Once shown, the next unlock ad is preloaded so it is ready for the next
                    // watch.
                    preloadNextAd()

                }
            })

            ad.loadWithDefaultTimeout()
        }

    }

    fun getAdLoadCenterValue(): String? {
        // Returns the unlock slot's ecpm as text when its ad info has a source id, and null
        // otherwise or when no slot is chosen.
        val ad = pickUnlockAd() ?: return null
        return if (ad.adInfo.sourceId != null) {
            ad.adInfo.ecpm.toString()
        } else {
            null
        }
    }


    /**
     * Cancels the current toast, if there is one.
     */
    internal val cancelToastRunnable: () -> Unit = {
        ToastUtils2.getToast()?.cancel()
    }

    fun getPageHost(): MovieTicketView? {
        return pageHost
    }

    fun addMovieTicketByOver(
        movieItem: DramaItem,
        videoUid: String,
        duration: Int,
        lastEpisode: String,
        day: String,
        isNew: Int
    ) {
        // Sends the watch data with a fixed 3 in the fourth argument, and ignores both the success
        // and the failure result.
        DataCenter.getInstance().addMovieTicketByOver(
            movieItem, videoUid, duration, 3, lastEpisode, day, isNew,
            { },
            { }
        )
    }

    fun receiveAwardNewUser() {
        // On success, the red-pocket shown flag is reset, the price is reported and the host is
        // told of the award. Failure is ignored.
        DataCenter.getInstance().receiveAwardNewUser({ award ->
            UserUtil.setRedPocketShown(false)
            SensorsEventReporter.reportRedpacketPrice(award.redpacketPrice)
            getPageHost()?.run {
                receiveAwardNewUserSuccess(award)
            }
        }, { })
    }
}
