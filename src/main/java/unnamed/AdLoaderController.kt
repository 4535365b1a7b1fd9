/*
 * Wraps one ad placement in an AdLoader3 that drives an AdController: the constructor builds a
 * slot description from the request and creates the controller with a ListenerImpl, and the
 * overridden lifecycle methods forward to that controller. requestLoad and requestShow wait on
 * ReadinessGate for the placement id. They then check the ad config's disabled flag and
 * AdFrequencyManager before asking the controller to reload or load, and otherwise post an error
 * to the request's listener on the main thread. ListenerImpl turns controller callbacks into calls
 * on the request's listener, records shown ads in AdStackManager, counts shows, and for reward or
 * full-screen video can raise a RewardDialog. The three private flags are shared between the
 * controller and ListenerImpl.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType

class AdLoaderController(request: AdRequestBuilder) : AdLoader3(request) {

    /**
     * Built once in init and never replaced; every lifecycle override below reaches the ad through
     * it.
     */
    private val loaderManager: AdController
    /**
     * Set by notifyCloseOnce after it forwards onAdClosed, so the back-key path reports a close at
     * most once until resetState clears it.
     */
    private var rewardShown = false
    /**
     * Same pattern as rewardShown, but guarding the onAdSkip sent by notifyEndOnce.
     */
    private var adReady = false
    /**
     * True from onAdShowStart until onAdClosed; it decides whether onAdClosed removes the shown
     * entry from AdStackManager, so a close without a prior show start removes nothing.
     */
    private var adDismissed = false

    companion object {
        private fun showAdWhenReady(controller: AdLoaderController) {
            // log text, built but not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getRequest().getPlacementId()

            // A disabled placement ends here: the error is posted, so the listener's onError runs
            // on the main thread rather than inside this call, and no load is requested.
            if (ComponentManager.getInstance().getAdConfig().isAdDisabled(controller.getRequest().getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getRequest().getPlacementId()
                MainThreadPoster.post { notifyCacheFailed(controller) }
                return
            }

            // Second gate: when AdFrequencyManager.canShow returns true for the placement, a show
            // failure is posted and the method returns. Only a placement that passes both checks
            // reaches requestLoad.
            if (AdFrequencyManager.getInstance().canShow(controller.getRequest().getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getRequest().getPlacementId()
                MainThreadPoster.post { notifyShowFailed(controller) }
                return
            }

            controller.loaderManager.requestLoad()
        }

        /**
         * Load counterpart of showAdWhenReady: the same two checks in the same order, reporting
         * the load and preload errors instead, and ending in requestReload rather than
         * requestLoad.
         */
        private fun loadAdWhenReady(controller: AdLoaderController) {
            // log text, built but not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getRequest().getPlacementId()

            if (ComponentManager.getInstance().getAdConfig().isAdDisabled(controller.getRequest().getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getRequest().getPlacementId()
                MainThreadPoster.post { notifyLoadFailed(controller) }
                return
            }

            if (AdFrequencyManager.getInstance().canShow(controller.getRequest().getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getRequest().getPlacementId()
                MainThreadPoster.post { notifyPreloadFailed(controller) }
                return
            }

            controller.loaderManager.requestReload()
        }

        /**
         * The four notify helpers differ only in which check calls them; each passes a decoded
         * message to onError and does nothing when the request has no listener.
         */
        private fun notifyLoadFailed(controller: AdLoaderController) {
            controller.getRequest().getListener()?.onError(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyPreloadFailed(controller: AdLoaderController) {
            controller.getRequest().getListener()?.onError(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyCacheFailed(controller: AdLoaderController) {
            controller.getRequest().getListener()?.onError(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyShowFailed(controller: AdLoaderController) {
            controller.getRequest().getListener()?.onError(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Wraps the factory in a NativeAdViewBuilder for the given parent; load installs this one
         * as the view callback of the slots it builds.
         */
        private fun createFeedView(
            factory: AdViewFactory, type: Int, context: Context, parent: ViewGroup, ad: BaseNativeAd<*>
        ): AdResult {
            val builder = NativeAdViewBuilder(context, parent, factory)
            return builder.build()
        }

        /**
         * Installed as the view callback of the slot built in init, while load swaps in
         * createFeedView for its own slots.
         */
        private fun createBannerView(
            factory: AdViewFactory, type: Int, context: Context, parent: ViewGroup, ad: BaseNativeAd<*>
        ): AdResult {
            val builder = NativeAdViewBuilder(context, parent, factory)
            return builder.build()
        }
    }

    /**
     * Fills an AdSlotState from the request. Container and view callback are set only when the
     * request supplies them, so a request with no view factory leaves the slot without a listener.
     */
    init {
        val fileName = NamedValue(request.getPlacementId())
        val slotState = AdSlotState()
        slotState.setPlacementId(request.getPlacementId())
        request.getContainer()?.let { slotState.setContainer(it) }
        request.getViewFactory()?.let { factory ->
            slotState.setListener { type, context, parent, ad ->
                createBannerView(factory, type, context, parent, ad)
            }
        }
        // Any exception from isReady or setReady is swallowed, so the controller is still created,
        // with the slot's readiness left unset.
        runCatching {
            slotState.setReady(request.isReady)
        }
        // loaderManager is a val, so it must be assigned here; ListenerImpl gets this instance so
        // it can reach the shared flags.
        loaderManager = AdController(
            request.getContext(), fileName, slotState, ListenerImpl(request, this)
        )
    }

    /**
     * Only reward video ads set the global ReadinessGate; any other source type leaves it as it
     * is.
     */
    private fun markRewardVideo() {
        val type = getAdInfo().getSourceType()
        if (type == AInfoAdSourceType.REWARD_VIDEO) {
            ReadinessGate.getInstance().setReady(true)
        }
    }

    /**
     * Called on load, pause, resume, dismiss and close, so a gate set at show start is switched
     * off again for a reward video.
     */
    private fun unmarkRewardVideo() {
        val type = getAdInfo().getSourceType()
        if (type == AInfoAdSourceType.REWARD_VIDEO) {
            ReadinessGate.getInstance().setReady(false)
        }
    }

    /**
     * adDismissed is left alone, so an entry pushed at show start can still be removed by a later
     * onAdClosed.
     */
    private fun resetState() {
        rewardShown = false
        adReady = false
    }

    /**
     * Builds a new slot from the passed request rather than the constructor's, using the feed view
     * callback. It then clears the once-only flags before showAd, so skip and close can be
     * reported again for this showing.
     */
    override fun load(activity: Activity?, request: AdRequestBuilder) {
        // log text, built but not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            getRequest().getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Runs before the slot is built, so a reward video still marked from an earlier show is
        // unmarked first.
        unmarkRewardVideo()

        val slotState = AdSlotState()
        slotState.setPlacementId(request.getPlacementId())
        request.getContainer()?.let { slotState.setContainer(it) }
        request.getViewFactory()?.let { factory ->
            slotState.setListener { type, context, parent, ad ->
                createFeedView(factory, type, context, parent, ad)
            }
        }
        runCatching {
            slotState.setReady(request.isReady)
        }

        resetState()
        loaderManager.showAd(activity, slotState)
    }

    /**
     * Unmarks, resets the flags and calls showAdDefault with the activity: the same three steps in
     * the same order as onActivityResume, which ends in bindActivity instead.
     */
    override fun onActivityPause(activity: Activity?) {
        // log text, built but not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            getRequest().getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        unmarkRewardVideo()
        resetState()
        loaderManager.showAdDefault(activity)
    }

    override fun getLoadedAd(): AdLoader? = loaderManager.getAdLoader()

    /**
     * False while the controller has no loader yet.
     */
    override fun isReady(): Boolean {
        return loaderManager.getAdLoader()?.isReady() ?: false
    }

    override fun show() {
        loaderManager.start()
    }

    /**
     * The disabled and frequency checks run only when ReadinessGate runs the block for this
     * placement; onAdLoaded and onAdFailed both call releaseTag with the same placement id.
     */
    override fun requestLoad() {
        ReadinessGate.getInstance().runWhenReady(
            getRequest().getPlacementId()) {
            loadAdWhenReady(this)
        }
    }

    override fun destroy() {
        loaderManager.resume()
    }

    override fun dismiss() {
        loaderManager.finish()
    }

    override fun onActivityResume(activity: Activity?) {
        // log text, built but not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            getRequest().getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        unmarkRewardVideo()
        resetState()
        loaderManager.bindActivity(activity)
    }

    /**
     * Returns a new AdInfo2 on each call. Fields from the loader and from the controller's info
     * are filled only when each is present, so with neither available none of them is set.
     */
    override fun getAdInfo(): AdInfo2 {
        val result = AdInfo2()
        val loader = loaderManager.getAdLoader()
        loader?.let {
            result.setCodeId(it.getAdSource()?.resolveCodeId())
            result.setPriority(it.getPriority())
            result.setFromCache(it.isFromCache())
            result.setAdUnitId(it.getAdSource()?.getAdId())
            result.setClassName(it.javaClass.name)
            result.setAdPlatform(it.getAdSource()?.getAdPlatform())
            result.setBidding(it.isBidding())
        }

        val adInfo = loaderManager.getAdInfo()
        adInfo?.let {
            result.setSourceName(it.getSourceName())

            // The when is used as an expression over an enum, so it must be exhaustive: a new
            // AdSourceType constant fails to compile until it is mapped here. A null source type
            // leaves the field unset.
            it.getAdSourceType()?.let { src ->
                result.setAdSourceType(
                    when (src) {
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    }
                )
            }
        }
        return result
    }

    override fun stop() {
        loaderManager.release()
    }

    /**
     * Mirrors requestLoad, but runs showAdWhenReady, which ends in requestLoad on the controller.
     */
    override fun requestShow() {
        ReadinessGate.getInstance().runWhenReady(
            getRequest().getPlacementId()) {
            showAdWhenReady(this)
        }
    }

    /**
     * Forwards each controller callback to the request's listener, doing nothing when there is
     * none, and keeps the per-show bookkeeping on the controller's flags.
     */
    class ListenerImpl(
        private val request: AdRequestBuilder,
        private val controller: AdLoaderController
    ) : AdListener4 {

        /**
         * Record pushed at show start and kept, so that onAdClosed can remove the same entry.
         */
        private var currentInfo: ActivityRecord? = null

        override fun onAdDismissAction() {
            controller.unmarkRewardVideo()
        }
        override fun onAdImpression(info: AdErrorInfo?) {
            request.getListener()?.onAdPresent()
        }

        override fun onAdCompleted() {
            request.getListener()?.onAdComplete()
        }

        override fun onAdShowError(error: ValueHolder?) {
        }

        override fun onAdPlayStart() {
            request.getListener()?.onAdStart()
        }

        override fun onAdLoadError(error: ValueHolder?) {
            // log text, built but not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getPlacementId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (if (error == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error)

            // The error's name becomes the message and its priority the code of the CodeMessage
            // handed to onAdError.
            request.getListener()?.let { listener ->
                listener.onAdError(CodeMessage().apply {
                    setMessage(error?.getName())
                    setCode(error?.getPriority()!!)
                })
            }
        }

        override fun onAdShowStart() {
            // log text, built but not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                request.getPlacementId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // The record is built from getAdInfo, so it reflects whatever loader the controller
            // holds at this moment, and its pageId is the request's slot key.
            currentInfo = ActivityRecord.fromAdInfo(controller.getAdInfo()).also {
                it?.pageId = request.getSlotKey()
            }
            AdStackManager.getInstance().pushEntry(currentInfo)

            // Marks that an entry was pushed, which lets onAdClosed remove it later.
            controller.adDismissed = true

            controller.markRewardVideo()

            request.getListener()?.onAdShow()

            // The show count rises by one on every show start, whether or not a dialog follows.
            ShowCountStore.getInstance().incrementShowCount(request.getPlacementId())

            val t = request
            // The dialog is raised only when the request enables it, the source type is reward or
            // full video, and a top activity exists; any exception while creating or showing it is
            // swallowed.
            if (request.isDialogEnabled()) {
                controller.getAdInfo().getSourceType()?.let { type ->
                    if (type == AInfoAdSourceType.REWARD_VIDEO ||
                        type == AInfoAdSourceType.FULL_VIDEO) {
                        val activity = ActivityUtils.getTopActivity()
                        if (activity != null) {
                            try {
                                val dialog = RewardDialog(activity).apply {
                                    // On the back key, the top activity is finished first, and a
                                    // failure to finish it does not stop the notifications that
                                    // follow.
                                    setOnKeyListener { di, k, e ->
                                        if (k == KeyEvent.KEYCODE_BACK) {
                                            try {
                                                activity.finish()
                                            } catch (_: Exception) { }
                                            // Back handling is switched on around skip and close
                                            // and off afterwards; each of the two is sent at most
                                            // once per show through its guard flag.
                                            t.setBackHandling(true)
                                            notifyEndOnce()
                                            notifyCloseOnce()
                                            t.setBackHandling(false)
                                        }
                                        false  // 不消费事件
                                    }
                                }
                                dialog.show()
                            } catch (_: Exception) { }
                        }
                    }
                }
            }
        }

        /**
         * Guarded by adReady, so repeated back presses send onAdSkip only once until resetState
         * runs.
         */
        private fun notifyEndOnce() {
            if (!controller.adReady) {
                request.getListener()?.onAdSkip()
                controller.adReady = true
            }
        }

        /**
         * Only the back-key path goes through this guard; onAdClosed below calls the listener
         * directly.
         */
        private fun notifyCloseOnce() {
            if (!controller.rewardShown) {
                request.getListener()?.onAdClosed()
                controller.rewardShown = true
            }
        }

        override fun onRewardEarned() {
            request.getListener()?.onAdReward()
        }

        override fun onAdClicked() {
            request.getListener()?.onAdClick()
        }

        /**
         * Removes the entry only if a show start came first, then clears the flag, so a second
         * close removes nothing.
         */
        override fun onAdClosed() {
            if (controller.adDismissed) {
                if (currentInfo != null) {
                    AdStackManager.getInstance().removeEntry(currentInfo)
                }
                controller.adDismissed = false
            }
            controller.unmarkRewardVideo()
            request.getListener()?.onAdClosed()
        }

        override fun onAdFailed(msg: String?) {
            // log text, built but not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                request.getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Failure and success both release the placement's tag before notifying the listener.
            ReadinessGate.getInstance().releaseTag(request.getPlacementId())
            request.getListener()?.onError(msg)
        }

        override fun onAdLoaded() {
            // log text, built but not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                request.getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ReadinessGate.getInstance().releaseTag(request.getPlacementId())
            request.getListener()?.onAdLoaded()
        }

        override fun onSkippedVideo() {
            request.getListener()?.onAdSkip()
        }

    }

}
