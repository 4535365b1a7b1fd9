/*
 * Exposes a single service object, found by its ARouter path, that implements several
 * content-service interfaces and passes most calls straight on to the PangleContentADHelper
 * singleton. Setup goes through registerComponent and then initAdSdk. initAdSdk does nothing
 * unless AppStatePrefs reports the feature enabled, and otherwise initialises the helper before
 * SdkBootstrap. News tab calls first turn a NewsTabParam into a ContentConfig, send an event
 * carrying it, and then ask the helper for a widget. Channel and fragment loads instead go through
 * SdkBootstrap.getConfig(), using a RenderOptions object that hands results to the caller's
 * callback and logs failures.
 */
package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AdConfig5
import unnamed.AppConstants6
import unnamed.AppStatePrefs
import unnamed.AppUtils2
import unnamed.DataRequester
import unnamed.DebugConfig
import unnamed.DebugLog2
import unnamed.DpWidgetDetail
import unnamed.DrawFeedListener
import unnamed.DrawWidgetBuilder
import unnamed.DramaDetailConfig
import unnamed.DramaInfo
import unnamed.DramaScript
import unnamed.EventLogger
import unnamed.FragmentProvider
import unnamed.LoadConfig
import unnamed.NewsParam
import unnamed.NewsTabParam
import unnamed.RenderOptions
import unnamed.SdkBootstrap
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * The route path lets ARouter find and create this class by path, so callers only need the
 * IThirdGGSdkService interfaces.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaService,
    IThirdGGSdkService.NewsService, IThirdGGSdkService.DramaKSService {
    companion object {
        /**
         * Sent together with the host to ComponentManager when registerComponent runs.
         */
        private const val componentId = 1000006
    }

    /**
     * No local copy is kept, so getPersonRec always reads back whatever DPUpdate currently holds.
     */
    override fun setPersonalRec(enable: Boolean) {
        DPUpdate.setPersonalRec(enable)
    }

    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun registerComponent() {
        ComponentManager.getInstance().register(
            ComponentManager.getInstance().getHost(),
            componentId
        )
    }

    /**
     * Left empty on purpose: SDK setup happens in initAdSdk, which must be called separately.
     */
    override fun init(context: Context?) {}

    /**
     * Returns a fixed number instead of asking the SDK for its version.
     */
    override fun getVersionCode(): Int = 3020142

    /**
     * Returns without doing anything when the feature flag is off or the context is null, so the
     * helper and SdkBootstrap stay uninitialised.
     */
    override fun initAdSdk(context: Context?) {
        if (!AppStatePrefs.getInstance().isFeatureEnabled()) return

        // The helper is initialised before SdkBootstrap, and both depend on this single call
        // having happened.
        context?.let {
            PangleContentADHelper.getInstance().initPangleContent(it)

            // Build core SDK configuration
            val config = AdConfig5.builder()
                .withEnabled(DebugConfig.isDebugEnabled())
                .build()
            // The bootstrap receives the application from AppUtils2, not the context passed in.
            // Its enabled flag follows DebugConfig.isDebugEnabled().
            SdkBootstrap.init(AppUtils2.getApplication(), config)
        }
    }

    override fun getPageTag(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun getSdkName(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun loadDrawAds(
        context: Context,
        limit: Long,
        collectionId: Long,
        function: ((DramaInfo) -> Unit)?
    ) {
        // limit and collectionId are passed on unchanged, and the callback may be null.
        PangleContentADHelper.getInstance().requestKsContentByTime(
            context,
            limit,
            collectionId,
            function
        )
    }

    /**
     * Does nothing, so any preloading has to happen inside the helper's own requests.
     */
    override fun preloadAds(context: Context?, id: Long) {}

    override fun showFragmentAd(fragment: Fragment, mute: Boolean, pageFlag: Int) {
        // Creates a new widget on every call and shows it at once; nothing is kept for reuse.
        DrawWidgetBuilder.build(fragment, mute, pageFlag).show()
    }

    override fun loadDrawWidget(
        context: Context?,
        mute: Boolean,
        pageFlag: Int,
        listener: DrawFeedListener,
        action: (TwoArgCallback<in Fragment, in DrawFeedListener.DrawWidgetResult, Unit>)?
    ) {
        // If either context or action is null, no request is made and the listener is never
        // called.
        if (context != null && action != null) {
            PangleContentADHelper.getInstance()
                .buildDrawWidget(context, mute, pageFlag, listener, action)
        }
    }

    /**
     * stop, pause and destroy each map to a different helper call: stopKsLoader, releaseKsLoader
     * and clearKsCache.
     */
    override fun stopAds() {
        PangleContentADHelper.getInstance().stopKsLoader()
    }

    override fun pauseAds() {
        PangleContentADHelper.getInstance().releaseKsLoader()
    }

    override fun onDestroyAds() {
        PangleContentADHelper.getInstance().clearKsCache()
    }

    override fun createDramaPage(
        context: Context?,
        episodeId: Long,
        pageSize: Int,
        adsType: Int,
        prams: GZKsContentPage.PageParams
    ): GZKsContentPage.PageHolder {
        // The holder comes straight from the helper, and the nullable context is passed on without
        // a check.
        return PangleContentADHelper.getInstance()
            .createKsFeedPage(context, episodeId, pageSize, adsType, prams)
    }

    override fun createContentPage(
        dramaInfo: DramaInfo?,
        pageConfig: GZKsContentPage.PageConfig?,
        options: GZKsContentPage.PageOptions?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        return PangleContentADHelper.getInstance()
            .createKsContentPage(dramaInfo, pageConfig, options, listener)
    }

    override fun loadRecommendList(
        context: Context,
        function: (List<DramaScript>) -> Unit
    ) {
        PangleContentADHelper.getInstance().requestAllDrama(context, function)
    }

    override fun loadDramaList(
        context: Context,
        collectionId: Long,
        function: ((List<DramaInfo>) -> Unit)?
    ) {
        PangleContentADHelper.getInstance()
            .requestDramaCollection(context, collectionId, function)
    }

    override fun loadPageAds(
        context: Context,
        collectionId: Long,
        tabType: Int,
        position: Int,
        function: (List<DramaInfo>) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .requestDramaCollectionPage(context, collectionId, tabType, position, function)
    }

    override fun loadRecommendByIds(
        context: Context,
        dramaId: Long,
        ids: List<Long>,
        function: ((List<DramaInfo>) -> Unit)?
    ) {
        PangleContentADHelper.getInstance().requestDramaBatch(context, dramaId, ids, function)
    }

    override fun loadListByIds(
        context: Context,
        recommendIds: List<Long>,
        function: (List<DramaScript>) -> Unit
    ) {
        PangleContentADHelper.getInstance().requestDramaByIds(context, recommendIds, function)
    }

    override fun loadVideoDetail(
        context: Context,
        dramaId: Long,
        function: (DramaScript) -> Unit
    ) {
        // The helper can deliver null. The caller's callback runs only for a non-null result, so
        // for a missing drama it is never called.
        PangleContentADHelper.getInstance().requestDrama(context, dramaId) { it?.let(function) }
    }

    override fun loadDramaDetail(
        context: Context,
        video: DramaScript,
        adConfig: DramaDetailConfig,
        function: (DpWidgetDetail) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .createDramaDetail(context, video, adConfig, function)
    }

    override fun loadDramaAds(
        context: Context,
        page: Int,
        pageSize: Int,
        function: (List<DramaScript>) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .requestAllDramaPaged(context, page, pageSize, function)
    }

    override fun loadTopNews(context: Context, function: (List<DramaScript>) -> Unit) {
        PangleContentADHelper.getInstance().requestRecommendDramas(context, function)
    }

    override fun loadSearchNews(
        context: Context,
        keyword: String,
        category: Int,
        page: Int,
        function: (List<DramaScript>) -> Unit
    ) {
        // The helper's third argument is always true here, and loadNewsFeed passes the same value.
        PangleContentADHelper.getInstance()
            .searchDrama(context, keyword, true, category, page, function)
    }

    override fun loadNewsByPage(
        context: Context,
        page: Int,
        pageSize: Int,
        function: (List<DramaScript>) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .requestRecommendDramaPaged(context, page, pageSize, function)
    }

    override fun loadNewsFeed(
        context: Context,
        title: String,
        function: (List<DramaScript>) -> Unit
    ) {
        PangleContentADHelper.getInstance().searchDramaByQuery(context, title, true, function)
    }

    override fun loadNewsTabs(
        context: Context?,
        param: NewsTabParam?,
        function: ((Fragment) -> Unit)?
    ) {
        // Returns silently when context or callback is missing, so the caller never receives a
        // fragment.
        if (context == null || function == null) return
        // Clears any channel ids the caller set, so a tabs request carries an empty channel list.
        // A null param leaves every field taken from it null.
        param?.channelIds = mutableListOf()
        val parradaym = buildContentConfig(param)
        // The event goes out before the widget is requested and carries the same config object the
        // helper receives.
        EventLogger.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContent(parradaym)
            .send()
        PangleContentADHelper.getInstance()
            .buildNewsTabsWidget(context, parradaym, function)
    }

    override fun loadNewsOneTab(
        context: Context?,
        channelId: String?,
        param: NewsTabParam?,
        function: ((Fragment) -> Unit)?
    ) {
        if (context == null || channelId == null || function == null) return
        // A non-null param gets its channelIds replaced by a one-item list, so channelId "a"
        // becomes ["a"]. With a null param the config's channelIds stays null, but channelId still
        // reaches the helper as a separate argument.
        param?.let {
            it.channelIds = mutableListOf<String>().apply {
                add(channelId)
            }
        }
        val parradaym = buildContentConfig(param)
        EventLogger.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContent(parradaym)
            .send()
        PangleContentADHelper.getInstance()
            .buildNewsOneTabWidget(context, channelId, parradaym, function)
    }

    override fun loadNewsChannels(
        context: Context?,
        param: NewsParam?,
        function: ((List<String>) -> Unit)?
    ) {
        // All three arguments are required; if any is null the load is skipped with no callback.
        if (context == null || param == null || function == null) return
        // One object serves as both the options and the listener of the LoadConfig, so success and
        // failure both arrive here.
        val options = object : RenderOptions {
            // Only the channel list goes back to the caller; the provider is not used.
            override fun onLoaded(provider: FragmentProvider, channels: List<String>) {
                function(channels)
            }

            override fun onLoadedError(msg: String?) {
                // Errors are only logged, and the caller's function is not called on failure.
                DebugLog2.logErrorMessage(msg)
            }
        }
        // The builder is keyed by param.value and named from param.name.
        val loadConfig = LoadConfig.newBuilder(param.value)
            .setName(param.name)
            .setOptions(options)
            .setListener(options)
            .build()
        // Loading starts through the bootstrap config, so this needs initAdSdk to have set up
        // SdkBootstrap first.
        SdkBootstrap.getConfig().onAdLoaded(context, loadConfig)
    }

    override fun loadNewsFragment(
        context: Context?,
        contentPosId: String?,
        channel: String?,
        needRefresh: Boolean,
        pageFlag: Int,
        function: ((Fragment, Runnable) -> Unit)?
    ) {
        // contentPosId is not checked and may reach the builder as null.
        if (context == null || channel == null || function == null) return
        val options = object : RenderOptions {
            override fun onLoaded(provider: FragmentProvider, channels: List<String>) {
                // A new fragment is created for the requested channel each time a load succeeds,
                // and configureFragment runs on it before the caller sees it.
                val fragment = provider.createFragment(channel)
                configureFragment(fragment, needRefresh, pageFlag)
                // The Runnable lets the caller reload the data later. It does nothing when the
                // fragment is not a DataRequester.
                function(fragment, Runnable { (fragment as? DataRequester)?.requestData() })
            }

            override fun onLoadedError(msg: String?) {
                DebugLog2.logErrorMessage(msg)
            }
        }
        val loadConfig = LoadConfig.newBuilder(contentPosId)
            .setOptions(options)
            .setListener(options)
            .build()
        SdkBootstrap.getConfig().onAdLoaded(context, loadConfig)
    }

    override fun configureFragment(fragment: Fragment, needRefresh: Boolean, pageFlag: Int) {
        // a page that is to refresh counts as shown, so that it loads its feed as soon as it is added
        fragment.userVisibleHint = needRefresh
    }

    /**
     * Builds a fresh config on each call. prdId always comes from AppConstants6.constant44, while
     * the other fields come from param and are all null when param is null.
     */
    private fun buildContentConfig(param: NewsTabParam?) =
        ContentConfig().apply {
            contentPosId = param?.contentPosId
            contentPosName = param?.contentPosName
            prdId = AppConstants6.constant44
            // Read after the callers have set param.channelIds, so it holds the empty list from
            // loadNewsTabs or the single channel from loadNewsOneTab.
            channelIds = param?.channelIds
            sessionId = param?.sessionId
        }
}
