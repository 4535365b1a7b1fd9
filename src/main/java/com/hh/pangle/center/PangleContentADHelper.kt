/*
 * A singleton that brings up two content SDKs, DJXSdk for dramas and DPSdk for news and draw
 * feeds, and then hands content requests to the drama, KS, news and feed builders.
 * initPangleContent waits on the component init gate and then calls initDpSdk. initDpSdk first
 * runs initDjxSdk, which reads a scene from a stored value and, when one is present, starts DJXSdk
 * and signs in through the account provider and the DJX service. Only after that step succeeds are
 * DPSdk initialized and started. The loading and dpSdkInitializing flags stop overlapping runs,
 * and contentInitialized and dramaInitialized record readiness. Most public requests pass through
 * checkDramaInit or ensureContentInit and repost themselves every 200 ms until their SDK is ready.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import org.json.JSONObject
import unnamed.AppStatePrefs
import unnamed.AppUtils2
import unnamed.ContentTimingTracker
import unnamed.DebugConfig
import unnamed.DpWidgetDetail
import unnamed.DramaDetailConfig
import unnamed.DramaInfo
import unnamed.DramaScript
import unnamed.DrawFeedFactory
import unnamed.DrawFeedListener
import unnamed.KeyValueStore
import unnamed.LoginCallback2
import unnamed.MainThreadPoster
import unnamed.NewsFragmentFactory
import unnamed.RandomStringGenerator
import unnamed.StringDecoder
import unnamed.StringValidator
import unnamed.UserInfo3
import unnamed.ValueCallback2

/**
 * One shared instance holds every flag below, and the flags are plain fields with no locking.
 */
class PangleContentADHelper private constructor() {
    /**
     * Set while initDjxSdk is between its start and its final callback, so a second call during
     * that window fails at once instead of starting DJXSdk again.
     */
    private var loading = false
    /**
     * Makes the ContentTimingTracker registration in initDpSdk happen only on the first run that
     * reaches it.
     */
    private var firstInit = true
    /**
     * Mirrors the last DPSdk.start result; ensureContentInit skips all init work while it is true.
     */
    private var contentInitialized = false
    /**
     * Becomes true only when the DJX service login succeeds or setDramaInitialized sets it. The
     * no-scene path leaves it unchanged, which is why checkDramaInit tests it again after init.
     */
    private var dramaInitialized = false

    // the drama SDK init callback reports its result here
    fun setDramaInitialized(initialized: Boolean) {
        dramaInitialized = initialized
    }

    /**
     * Writes the same guard that initDjxSdk checks, so setting it to true makes every later
     * initDjxSdk call fail until it is cleared.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
    /**
     * Guards initDpSdk against overlapping runs. It is cleared on each exit path: a DJX failure, a
     * thrown exception, or the end of the DPSdk.start callback.
     */
    private var dpSdkInitializing = false
    /**
     * Memo for resolveCachedKey. Once set, it keeps its value for the life of the singleton even
     * if the pref or switch changes later.
     */
    private var cachedKey: String? = null

    /**
     * Builds the news fragments for buildNewsTabsWidget and buildNewsOneTabWidget.
     */
    private var loginManager: NewsFragmentFactory = NewsFragmentFactory()
    private var widgetManager: DrawFeedFactory = DrawFeedFactory()
    /**
     * Catalog, search and detail calls, always reached through checkDramaInit.
     */
    private var dramaLoader: DramaLoader = DramaLoader()
    /**
     * The KS methods at the end call this loader directly, with no readiness check in this class.
     */
    private var dramaKsLoader: DramaKSLoader = DramaKSLoader()
    companion object {
        // Renames the property getter on the JVM to instanceValue so it does not clash with
        // getInstance() below. The synchronized lazy builds exactly one helper even when first
        // touched from several threads.
        @get:JvmName("instanceValue")
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }

        @JvmStatic
        fun getInstance(): PangleContentADHelper = instance

        // Lives in the companion but takes the helper as a parameter so it can write that helper's
        // private flags. It runs only from the success branch of initDjxSdk.
        private fun startDpSdk(activity: Context, key1: String, dpSdkConfig: DPSdkConfig.Builder, instance: PangleContentADHelper, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
            DPSdk.init(activity.applicationContext, key1, dpSdkConfig.build())
            DPSdk.start { success, error ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Set before either callback runs, so a failed start leaves later
                // ensureContentInit calls trying init again.
                instance.contentInitialized = success
                if (success) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    successCallback?.invoke()
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    errorCallback?.invoke()
                }
                // Cleared only after the callbacks, so a callback that calls initDpSdk at once
                // still sees a run in progress and gets its errorCallback.
                instance.dpSdkInitializing = false
            }
        }
    }

    /**
     * Both callbacks default to null so initPangleContent can call it without listeners. The order
     * is DJX init first, then DP init and start, and DP never starts unless the DJX step reports
     * success.
     */
    private fun initDpSdk(activity: Context, successCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        // An overlapping call fails immediately; the retry wrappers then repost their request 200
        // ms later.
        if (dpSdkInitializing) { errorCallback?.invoke(); return }
        try {
            dpSdkInitializing = true
            val dpSdkConfig = DPSdkConfig.Builder().debug(DebugConfig.isDebug())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key1 = resolveCachedKey()
            val tag = StringDecoder.decode(byteArrayOf(0xC8.toByte(),0xAA.toByte(),0x8B.toByte(),0xDE.toByte(),0xA4.toByte(),0xA8.toByte(),0x6D.toByte(),0xD1.toByte(),0x95.toByte(),0x9E.toByte(),0xD5.toByte(),0x95.toByte(),0xB8.toByte(),0xD7.toByte(),0xAF.toByte(),0x81.toByte(),0x64.toByte(),0x76.toByte(),0x7D.toByte()), byteArrayOf())
            val keyLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key1

            // Needed because startDpSdk, which normally clears dpSdkInitializing, never runs on
            // this path.
            val djxError: () -> Unit = {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dpSdkInitializing = false
                errorCallback?.invoke()
            }
            // The success callback of initDjxSdk also fires when no scene is stored, so DP can
            // start even when DJX was skipped.
            initDjxSdk(activity, {
                startDpSdk(activity, key1, dpSdkConfig, this@PangleContentADHelper, successCallback, errorCallback)
            }, djxError)
            // Runs right after initDjxSdk is scheduled, whatever its later outcome.
            if (firstInit) {
                firstInit = false
                AppUtils2.getApplication().registerActivityLifecycleCallbacks(ContentTimingTracker())
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${e.message}"
            // Resets the guard so a later call can try again.
            dpSdkInitializing = false
            errorCallback?.invoke()
        }
    }

    /**
     * Defers the whole init until the gate allows it. No callbacks are passed, so the outcome
     * shows only in the flags.
     */
    fun initPangleContent(activity: Context) {
        ComponentManager.instance().initGate().runWhenInitAllowed(activity) {
            initDpSdk(activity)
        }
    }

    /**
     * With readBoolFlag true, the alternate key is used only when the switch is on and the key is
     * valid, so switch off gives the default. With the flag false, a valid alternate wins. Both
     * DJX and DP init use the result.
     */
    private fun resolveCachedKey(): String {
        val alternateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val defaultKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (cachedKey == null) {
            cachedKey = defaultKey
            if (AppStatePrefs.getInstance().readBoolFlag()) {
                // the alternate key is only used when its switch is on
                if (ComponentManager.instance().switchProvider().isSwitchOn(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && StringValidator.isValid(alternateKey)) {
                    cachedKey = alternateKey
                }
            } else if (StringValidator.isValid(alternateKey)) {
                cachedKey = alternateKey
            }
        }
        return cachedKey!!
    }

    private fun initDjxSdk(activity: Context, successCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null, ) {
        // Rejects a second run while one is in flight. checkDramaInit's callers turn this
        // rejection into a 200 ms retry.
        if (loading) { errorCallback?.invoke(); return }
        try {
            loading = true
            val pkg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The same memoized key that DPSdk gets in initDpSdk.
            val key = resolveCachedKey()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val keyLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key

            // The scene comes from a JSON value fetched asynchronously, so the rest of the init
            // runs inside this callback.
            KeyValueStore.getInstance().getSecondaryAsync(object : ValueCallback2<String?>() {
                override fun onValue(value: String?) {
                    var scene = ""
                    // The explicit null test lets value smart-cast to String for the JSONObject
                    // constructor.
                    if (!TextUtils.isEmpty(value) && value != null) {
                        val json = JSONObject(value)
                        scene = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // without a scene the drama SDK is skipped and the caller goes on
                    if (TextUtils.isEmpty(scene)) { StringDecoder.decode(byteArrayOf(), byteArrayOf()); StringDecoder.decode(byteArrayOf(), byteArrayOf()); loading = false; successCallback?.invoke() }
                    else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val djxSdkConfig = DJXSdkConfig.Builder().debug(DebugConfig.isDebug()).build()
                        // Uses the application context so the SDK does not hold on to the caller's
                        // activity.
                        DJXSdk.init(activity.applicationContext, key, djxSdkConfig)
                        DJXSdk.start { success, error ->
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            if (success) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // DJX login is attempted only after the app account login
                                // succeeds. A failed account login clears loading and reports an
                                // error without touching dramaInitialized.
                                ComponentManager.instance().accountProvider().requestLogin(object :
                                    LoginCallback2 {
                                    override fun onLoginFailed(error: String?) { StringDecoder.decode(byteArrayOf(), byteArrayOf()); StringDecoder.decode(byteArrayOf(), byteArrayOf()); loading = false; errorCallback?.invoke() }
                                    override fun onLoginSuccess(userInfo: UserInfo3?) {
                                        // The user id is read from the account provider, not from
                                        // the userInfo argument.
                                        val userId = ComponentManager.instance().accountProvider().userInfo.uid
                                        val nonce = RandomStringGenerator.randomString()
                                        // Converts to whole seconds; for example, 12_345_678 ms
                                        // gives 12_345.
                                        val timestamp = System.currentTimeMillis() / 1000
                                        val extras = HashMap<String, String>().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userId) }
                                        // The signature is built from the scene, the nonce, the
                                        // timestamp and the user-id extra, and is then passed to
                                        // the DJX service login.
                                        val signature = DJXSdk.service().getSignString(scene, nonce, timestamp, extras)
                                        DJXSdk.service().login(signature, object : IDJXService.IDJXCallback<Boolean> {
                                            override fun onSuccess(data: Boolean?, others: DJXOthers?) {
                                                // This is the only place in the class where the
                                                // drama SDK becomes ready.
                                                dramaInitialized = true
                                                loading = false
                                                successCallback?.invoke()
                                            }

                                            override fun onError(error: DJXError) {
                                                // A failed service login marks drama as not ready,
                                                // so checkDramaInit keeps retrying.
                                                dramaInitialized = false
                                                loading = false
                                                errorCallback?.invoke()
                                            }
                                        })
                                    }
                                })
                            } else { StringDecoder.decode(byteArrayOf(), byteArrayOf()); StringDecoder.decode(byteArrayOf(), byteArrayOf()); loading = false; errorCallback?.invoke() }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${e.message}"
            // Clears the guard so the next retry can start over.
            loading = false
            errorCallback?.invoke()
        }
    }

    /**
     * A ready state returns at once. If the gate allows init, DJX init runs here. Otherwise init
     * is queued on the gate and the caller gets its error now.
     */
    private fun checkDramaInit(context: Context, successCallback: () -> Unit, errorCallback: () -> Unit) {
        if (dramaInitialized) { successCallback(); return }
        if (ComponentManager.instance().initGate().isInitAllowed()) {
            // Wraps success because initDjxSdk also succeeds when no scene exists; without the
            // check, callers would run loaders against an SDK that never started.
            initDjxSdk(context, { if (dramaInitialized) successCallback() else errorCallback() }, errorCallback)
            return
        }
        // The immediate errorCallback makes the caller's retry loop poll until the gate opens.
        initPangleContent(context)
        errorCallback()
    }

    /**
     * The same three-way choice as checkDramaInit, but keyed on contentInitialized and running the
     * full initDpSdk chain.
     */
    private fun ensureContentInit(context: Context, successCallback: () -> Unit, errorCallback: () -> Unit) {
        if (contentInitialized) { successCallback(); return }
        if (ComponentManager.instance().initGate().isInitAllowed()) {
            initDpSdk(context, successCallback, errorCallback)
            return
        }
        initPangleContent(context)
        errorCallback()
    }

    /**
     * Goes straight to the KS loader, with no wait for either SDK.
     */
    fun requestDramaBatch(context: Context, id: Long, ids: List<Long>, result: ((List<DramaInfo>) -> Unit)?) {
        dramaKsLoader.requestDramasByIds(context, id, ids, result)
    }

    fun requestAllDrama(context: Context, callBack: (list: List<DramaScript>) -> Unit) {
        // Each failure posts the same call again after 200 ms with no retry limit, so callBack
        // runs once, on the first pass that finds drama ready.
        checkDramaInit(context, { dramaLoader.loadAll(callBack) }, { MainThreadPoster.postDelayed({ requestAllDrama(context, callBack) }, 200L) })
    }

    fun requestAllDramaPaged(context: Context, page: Int, count: Int, callBack: (list: List<DramaScript>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestAllDrama2(page, count, callBack) }, { MainThreadPoster.postDelayed({ requestAllDramaPaged(context, page, count, callBack) }, 200L) })
    }

    fun searchDrama(context: Context, query: String, isFuzzy: Boolean, page: Int, count: Int, callBack: (list: List<DramaScript>) -> Unit) {
        checkDramaInit(context, { dramaLoader.searchDramaRange(query, isFuzzy, page, count, callBack) }, { MainThreadPoster.postDelayed({ searchDrama(context, query, isFuzzy, page, count, callBack) }, 200L) })
    }

    fun requestRecommendDramas(context: Context, callBack: (list: List<DramaScript>) -> Unit) {
        checkDramaInit(context, { dramaLoader.fetchAllDramaByRecommend(callBack) }, { MainThreadPoster.postDelayed({ requestRecommendDramas(context, callBack) }, 200L) })
    }

    fun requestDramaByIds(context: Context, dramaIds: List<Long>, callBack: (list: List<DramaScript>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestDramaByIds(dramaIds, callBack) }, { MainThreadPoster.postDelayed({ requestDramaByIds(context, dramaIds, callBack) }, 200L) })
    }

    fun createDramaDetail(context: Context, gzdpDrama: DramaScript, dramaDetailConfig: DramaDetailConfig, callBack: (info: DpWidgetDetail) -> Unit) {
        checkDramaInit(context, { dramaLoader.createDramaWidget(gzdpDrama, dramaDetailConfig).let(callBack) }, { MainThreadPoster.postDelayed({ createDramaDetail(context, gzdpDrama, dramaDetailConfig, callBack) }, 200L) })
    }

    fun buildDrawWidget(context: Context, enableRefresh: Boolean = true, progressBarStyle: Int, quizDrawWidgetHandler: DrawFeedListener, callBack: (fragment: Fragment, widget: DrawFeedListener.DrawWidgetResult) -> Unit, ) {
        // Falls back to an empty Fragment when the feed has none. The feed object itself is passed
        // on as the DrawWidgetResult.
        ensureContentInit(context, { val fragment = widgetManager.createDrawFeed(enableRefresh, progressBarStyle, quizDrawWidgetHandler).let { engine -> val proxy: DrawFeedListener.DrawWidgetResult = engine; Pair(engine.fragment ?: Fragment(), proxy) }; callBack(fragment.first, fragment.second) }, { MainThreadPoster.postDelayed({ buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack) }, 200L) })
    }

    fun requestDrama(context: Context, dramaId: Long, callBack: (script: DramaScript?) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestDramaById(dramaId, callBack) }, { MainThreadPoster.postDelayed({ requestDrama(context, dramaId, callBack) }, 200L) })
    }

    fun buildNewsTabsWidget(context: Context, info: ContentConfig, callBack: (fragment: Fragment) -> Unit, ) {
        // Writes platform, type and style into the caller's config before init, and each retry
        // writes them again on the same object.
        info.platform = ContentConfigPlatform.CSJ_INFO.getPlatform()
        info.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        info.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureContentInit(context, { callBack(loginManager.createTabsFragment(info)) }, { MainThreadPoster.postDelayed({ buildNewsTabsWidget(context, info, callBack) }, 200L) })
    }
    fun requestRecommendDramaPaged(context: Context, page: Int, count: Int, callBack: (list: List<DramaScript>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestAllDramaByRecommend2(page, count, callBack) }, { MainThreadPoster.postDelayed({ requestRecommendDramaPaged(context, page, count, callBack) }, 200L) })
    }

    /**
     * A paged KS collection lookup with no readiness check.
     */
    fun requestDramaCollectionPage(context: Context, seriesId: Long, page: Int, limit: Int, callback: ((List<DramaInfo>) -> Unit)?) {
        dramaKsLoader.requestTube(context, seriesId, page, limit, callback)
    }

    fun searchDramaByQuery(context: Context, query: String, isFuzzy: Boolean, callBack: (list: List<DramaScript>) -> Unit) {
        checkDramaInit(context, { dramaLoader.searchAllDrama(query, isFuzzy, callBack) }, { MainThreadPoster.postDelayed({ searchDramaByQuery(context, query, isFuzzy, callBack) }, 200L) })
    }

    fun requestDramaCollection(context: Context, id: Long, result: ((List<DramaInfo>) -> Unit)?) {
        dramaKsLoader.loadDramas(context, id, result)
    }

    /**
     * The single-channel version of buildNewsTabsWidget, with the same config rewrite and retry
     * loop.
     */
    fun buildNewsOneTabWidget(context: Context, channelCategory: String, info: ContentConfig, callBack: (fragment: Fragment) -> Unit, ) {
        info.platform = ContentConfigPlatform.CSJ_INFO.getPlatform()
        info.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        info.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureContentInit(context, { callBack(loginManager.createSingleTabFragment(channelCategory, info)) }, { MainThreadPoster.postDelayed({ buildNewsOneTabWidget(context, channelCategory, info, callBack) }, 200L) })
    }

    fun requestKsContentByTime(context: Context, t: Long, timestamp: Long, callback: ((DramaInfo) -> Unit)?) {
        // Null results are dropped, so callback is not invoked when the loader returns nothing.
        dramaKsLoader.requestKSDrama(context, t, timestamp) { it?.let { info -> callback?.invoke(info) } }
    }

    /**
     * Delegates to the loader's clearListeners.
     */
    fun stopKsLoader() {
        dramaKsLoader.clearListeners()
    }

    /**
     * Delegates to the loader's resumePlayer.
     */
    fun releaseKsLoader() {
        dramaKsLoader.resumePlayer()
    }

    /**
     * Delegates to the loader's pausePlayer.
     */
    fun clearKsCache() {
        dramaKsLoader.pausePlayer()
    }

    /**
     * Builds a page from the loader's cached scene rather than a passed book id.
     */
    fun createKsContentPage(bookInfo: DramaInfo?, pageListener: GZKsContentPage.PageListener?, playListener: GZKsContentPage.PlayListener?, interactListener: GZKsContentPage.InteractListener?, ): GZKsContentPage.PageHandle {
        val page = dramaKsLoader.createContentPageWithCachedScene(bookInfo, pageListener, playListener, interactListener)
        return page
    }

    /**
     * Builds a KS page for the given book id, with no readiness check here.
     */
    fun createKsDramaPage(context: Context, bookId: Long, bookInfo: DramaInfo?, pageListener: GZKsContentPage.PageListener?, playListener: GZKsContentPage.PlayListener?, interactListener: GZKsContentPage.InteractListener?, ): GZKsContentPage.PageHandle {
        val page = dramaKsLoader.createContentPage(context, bookId, bookInfo, pageListener, playListener, interactListener)
        return page
    }

    /**
     * Builds a KS feed page. The context may be null and is passed through as-is.
     */
    fun createKsFeedPage(activity: Context?, l: Long, paramsParam: Int, statusParam: Int, feedListener: GZKsContentPage.FeedListener, ): GZKsContentPage.PageHandle {
        val page = dramaKsLoader.createTubePage(activity, l, paramsParam, statusParam, feedListener)
        return page
    }
}
