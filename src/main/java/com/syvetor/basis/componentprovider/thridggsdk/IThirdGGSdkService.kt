package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.DpWidgetDetail
import unnamed.DramaDetailConfig
import unnamed.DramaInfo
import unnamed.DramaScript
import unnamed.DrawFeedListener
import unnamed.NewsParam
import unnamed.NewsTabParam
import unnamed.TwoArgCallback

/**
 * The third-party content SDK module (CSJ drama/news/draw, Kuaishou tube) as the app sees it; found through
 * ARouter as a provider. The content kinds are split into the nested services, which the module implements too.
 */
interface IThirdGGSdkService : IProvider {

    fun setPersonalRec(enable: Boolean)

    fun getPersonRec(): Boolean

    /** Registers the module's component id with the component host. */
    fun registerComponent()

    fun getVersionCode(): Int

    fun initAdSdk(context: Context?)

    fun getPageTag(): String

    fun getSdkName(): String

    /** Draw (full-screen vertical video) feeds and their ads. */
    interface DrawService {
        fun loadDrawAds(context: Context, limit: Long, collectionId: Long, function: ((DramaInfo) -> Unit)?)
        fun preloadAds(context: Context?, id: Long)
        fun showFragmentAd(fragment: Fragment, mute: Boolean, pageFlag: Int)
        fun loadDrawWidget(
            context: Context?, mute: Boolean, pageFlag: Int, listener: DrawFeedListener,
            action: (TwoArgCallback<in Fragment, in DrawFeedListener.DrawWidgetResult, Unit>)?
        )
        fun stopAds()
        fun pauseAds()
        fun onDestroyAds()
    }

    /** Drama lists and details of the drama SDK. */
    interface DramaService {
        fun loadRecommendList(context: Context, function: (List<@JvmSuppressWildcards DramaScript>) -> Unit)
        fun loadDramaList(context: Context, collectionId: Long, function: ((List<DramaInfo>) -> Unit)?)
        fun loadPageAds(context: Context, collectionId: Long, tabType: Int, position: Int, function: (List<DramaInfo>) -> Unit)
        fun loadRecommendByIds(context: Context, dramaId: Long, ids: List<Long>, function: ((List<DramaInfo>) -> Unit)?)
        fun loadListByIds(context: Context, recommendIds: List<Long>, function: (List<DramaScript>) -> Unit)
        fun loadVideoDetail(context: Context, dramaId: Long, function: (DramaScript) -> Unit)
        fun loadDramaDetail(context: Context, video: DramaScript, adConfig: DramaDetailConfig, function: (DpWidgetDetail) -> Unit)
        fun loadDramaAds(context: Context, page: Int, pageSize: Int, function: (List<DramaScript>) -> Unit)
    }

    /** News of the content SDK. */
    interface NewsService {
        fun loadTopNews(context: Context, function: (List<DramaScript>) -> Unit)
        fun loadSearchNews(context: Context, keyword: String, category: Int, page: Int, function: (List<DramaScript>) -> Unit)
        fun loadNewsByPage(context: Context, page: Int, pageSize: Int, function: (List<DramaScript>) -> Unit)
        fun loadNewsFeed(context: Context, title: String, function: (List<DramaScript>) -> Unit)
        fun loadNewsTabs(context: Context?, param: NewsTabParam?, function: ((Fragment) -> Unit)?)
        fun loadNewsOneTab(context: Context?, channelId: String?, param: NewsTabParam?, function: ((Fragment) -> Unit)?)
        /** The channels of the news content position named by [param] (Baidu CPU content). */
        fun loadNewsChannels(context: Context?, param: NewsParam?, function: ((List<String>) -> Unit)?)
        /** The content page of one channel of a news content position, with the action that refreshes it. */
        fun loadNewsFragment(
            context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, pageFlag: Int,
            function: ((Fragment, Runnable) -> Unit)?
        )
        /** Prepares a news page before it is shown. */
        fun configureFragment(fragment: Fragment, needRefresh: Boolean, pageFlag: Int)
    }

    /** Kuaishou tube pages. */
    interface DramaKSService {
        fun createDramaPage(
            context: Context?, episodeId: Long, pageSize: Int, adsType: Int, prams: GZKsContentPage.PageParams
        ): GZKsContentPage.PageHolder

        fun createContentPage(
            dramaInfo: DramaInfo?, pageConfig: GZKsContentPage.PageConfig?, options: GZKsContentPage.PageOptions?,
            listener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.PageHolder
    }
}
