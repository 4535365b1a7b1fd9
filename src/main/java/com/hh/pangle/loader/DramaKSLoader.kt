/*
 * Wraps the Kuaishou ad SDK's short-drama tube pages: it fetches drama lists, converts the SDK's
 * channel and content-item models into DramaInfo and DramaEpisode, and builds playable content
 * pages and tube pages. List and detail requests go through one lazily created KsTubePage kept in
 * tubePage. createTubePage keeps its own scene and tubeParam, which
 * createContentPageWithCachedScene later reuses, so that method expects createTubePage to have run
 * first. Content-page events are converted on each event by toDramaEpisode and forwarded to the
 * listener fields; these fields are shared by every page this loader built and are replaced on
 * each create call.
 */
package com.hh.pangle.loader

import android.content.Context

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult

import unnamed.DeviceInfoCollector
import unnamed.DramaEpisode
import unnamed.DramaInfo
import unnamed.StringDecoder

/**
 * 快手短剧加载器
 * 封装 KsTubePage，将 KSTube* 模型转换为 DramaInfo / DramaEpisode。
 */
class DramaKSLoader {

    /**
     * Built once by getOrCreateTubePage and then reused by requestTube, requestDramasByIds and
     * createContentPage; nothing in this class resets it.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Set only by createTubePage and read by createContentPageWithCachedScene; getOrCreateTubePage
     * builds its own local scene and leaves this field as it is.
     */
    private var scene: KsScene? = null
    /**
     * Like scene, filled once by createTubePage, so the episode counts from the first
     * createTubePage call are the ones every later cached-scene page uses.
     */
    private var tubeParam: KSTubeParam? = null

    // 存储当前创建的 ContentPage 的回调
    private var pageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null

    /**
     * 获取缓存的 KsTubePage，如果没有则创建
     */
    private fun getOrCreateTubePage(context: Context, mPosId: Long): KsTubePage? {
        // Only the first call's context and mPosId take effect; a later call with a different ad
        // position id still gets the page built for the first one. This page has zero free and
        // zero unlock episodes, no title bar, no unlock tip dialog and no auto-opened play page.
        if (tubePage == null) {
            val scene = KsScene.Builder(mPosId).build() // posId
            tubePage = KsAdSDK.getLoadManager()
                .loadTubePage(
                    scene,
                    KSTubeParam.obtain().setFreeEpisodeCount(0)
                        .setUnlockEpisodeCount(0)
                        .setShowTitleBar(false)
                        .setUserId(DeviceInfoCollector.getDeviceIdentifier(context)) // 设备唯一标识
                        .setUserName("") // 用户名
                        .setDisableUnLockTipDialog(true)
                        .setDisableAutoOpenPlayPage(true)
                )
        }
        // Null when loadTubePage returned null; the field then stays null, so the next call tries
        // to build the page again.
        return tubePage
    }

    companion object {

        // ================= 1. 获取数据与转换模型 =================

        /**
         * 将 KSTube 相关数据转换为 DramaInfo 模型
         */
        fun toDramaInfo(channel: KSTubeChannelData?): DramaInfo? {
            // Returns null for a null channel; the raw channel is kept in tubeData so that the
            // content-page builders can hand it back to loadTubeContentPage.
            return channel?.let {
                DramaInfo().apply {
                    author = it.authorId
                    authorName = it.authorName
                    tubeId = it.tubeId
                    tubeName = it.tubeName
                    episodeSize = it.totalEpisodeCount
                    isFinish = it.isFinished
                    collectCount = it.playCount
                    cover = it.coverUrl
                    freeSize = it.freeEpisodeCount
                    freeUnLockSize = it.unlockEpisodeCount
                    tubeData = it
                }
            }
        }

        /**
         * 将 KSTube 剧集数据转换为 DramaEpisode 模型
         */
        fun toDramaEpisode(item: KsContentPage.ContentItem?): DramaEpisode? {
            // Yields null when either the item or its tubeData is null, so the forwarded page and
            // video listeners must accept null episodes; the SDK item itself is kept in tubeItem
            // and its drama fields go into a separate DramaVideoInfo.
            return item?.let { ksItem ->
                ksItem.tubeData?.let { data ->
                    val dramaInfo = DramaEpisode.DramaVideoInfo().apply {
                        author = data.authorId
                        authorName = data.authorName
                        tubeId = data.tubeId
                        tubeName = data.tubeName
                        episodeNumber = data.episodeNumber
                        episodeTotalCount = data.totalEpisodeCount
                        playCount = data.playCount
                        cover = data.coverUrl
                        isFinish = data.isFinished
                        isUnLock = data.isLocked
                        freeEpisodeCount = data.freeEpisodeCount
                        unlockEpisodeCount = data.unlockEpisodeCount
                    }
                    DramaEpisode().apply {
                        videoId = ksItem.id
                        position = ksItem.position
                        duration = ksItem.videoDuration
                        this.videoInfo = dramaInfo
                        tubeItem = ksItem
                    }
                }
            }
        }
    }

    // ================= 2. 接口逻辑 =================

    /**
     * 内部递归请求所有剧集数据
     *
     * @param context 上下文，用于获取设备标识
     * @param posID 广告位ID
     * @param page 页码
     * @param allGZdpDramas 已累积的短剧列表
     * @param callBack 返回短剧列表,过程中不会返回
     */
    private fun requestAllKSDrama(context: Context,
                                  posID: Long,
                                  page: Int,
                                  allGZdpDramas: MutableList<DramaInfo>,
                                  callBack: ((dramas: List<DramaInfo>) -> Unit)?) {
        // Requests 30 per page and recurses until a page comes back empty; for example pages of
        // 30, 30 and 12 followed by an empty page 4 deliver one list of 72. The same list instance
        // is passed down, so each page appends to it and nothing reaches callBack before the end.
        requestTube(context, posID, page, 30) { dramas ->
            if (dramas.isEmpty()) {
                // 日志文本，构建后未使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack?.invoke(allGZdpDramas)
            } else {
                // Appends in page order without removing duplicates, so a drama the SDK repeats
                // across pages appears twice.
                allGZdpDramas.addAll(dramas)
                requestAllKSDrama(context, posID, page + 1, allGZdpDramas, callBack) //继续下一页获取数据
            }
        }
    }

    /**
     * 请求短剧最新数据信息
     *
     * @param context 上下文，用于获取设备标识
     * @param mPosId 广告位ID
     * @param callBack 返回短剧列表
     */
    fun loadDramas(context: Context, mPosId: Long, callBack: ((dramas: List<DramaInfo>) -> Unit)?) {
        // Starts at page 1 with a fresh list, so separate calls never share results; if no tube
        // page can be built, requestTube sends nothing and callBack never fires.
        requestAllKSDrama(context, mPosId, 1, ArrayList(), callBack)
    }

    /**
     * 分页请求短剧列表
     *
     * @param context 上下文，用于获取设备标识
     * @param mPosId 广告位ID
     * @param page 页码
     * @param count 每页数量
     * @param callBack 返回短剧列表，失败时返回空列表
     */
    fun requestTube(context: Context,
                    mPosId: Long,
                    page: Int,
                    count: Int,
                    callBack: ((dramas: List<DramaInfo>) -> Unit)?) {
        val ksTubePage = getOrCreateTubePage(context, mPosId)
        // DramaListCallback turns any SDK error into an empty list, so callers cannot tell a
        // failure from an empty page; when ksTubePage is null no request is made and callBack is
        // never invoked.
        ksTubePage?.requestTube(page, count, DramaListCallback(callBack))
    }


    // ================= 3. 渲染与构建 =================

    /**
     * 使用已缓存的场景和参数加载并构建contentPage
     *
     * @param dramaInfo 要播放的短剧
     * @param pageListener 页面事件的监听器
     * @param videoListener 视频播放事件的监听器
     * @param interactListener 交互事件的监听器
     */
    fun createContentPageWithCachedScene(
        dramaInfo: DramaInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentHolder {
        // Stored in fields rather than captured, so content pages built earlier by this loader
        // also report to these newest listeners, since each forwarding object reads the field when
        // the event arrives.
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener

        // Loads a fresh tube page from the scene and tubeParam fields on every call; both stay
        // null until createTubePage has set them.
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // contentPage is null when the page or the drama's tubeData is missing; the listener setup
        // is then skipped and the holder receives null.
        val contentPage = page?.loadTubeContentPage(dramaInfo?.tubeData)
        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(item: KsContentPage.ContentItem?) {
                // Each SDK item is converted anew on every event, so the episode passed on may be
                // null when the item carries no tubeData.
                this@DramaKSLoader.pageListener?.onPageEnter(toDramaEpisode(item))
            }

            override fun onPageLeave(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageLeave(toDramaEpisode(item))
            }

            override fun onPagePause(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPagePause(toDramaEpisode(item))
            }

            override fun onPageResume(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageResume(toDramaEpisode(item))
            }
        })
        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(toDramaEpisode(item))
            }

            override fun onVideoPlayError(
                item: KsContentPage.ContentItem?,
                extra: Int,
                position: Int
            ) {
                // extra and position are passed through unchanged; only the item is converted.
                this@DramaKSLoader.videoListener?.onVideoPlayError(toDramaEpisode(item), extra, position)
            }

            override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(toDramaEpisode(item))
            }

            override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(toDramaEpisode(item))
            }

            override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(toDramaEpisode(item))
            }
        })

        return CachedContentPageHolder(contentPage)
    }

    /**
     * 根据指定的短剧，加载并构建contentPage
     *
     * @param context 上下文，用于获取设备标识
     * @param mPosId 广告位ID
     * @param dramaInfo 要播放的短剧
     * @param pageListener 页面事件的监听器
     * @param videoListener 视频播放事件的监听器
     * @param interactListener 交互事件的监听器
     */
    fun createContentPage(
        context: Context,
        mPosId: Long,
        dramaInfo: DramaInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentHolder {
        // Unlike createContentPageWithCachedScene, this uses the shared cached page from
        // getOrCreateTubePage, with its zero free and unlock episode settings.
        val page = getOrCreateTubePage(context, mPosId)
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener

        val contentPage = page?.loadTubeContentPage(dramaInfo?.tubeData)
        // Same forwarding as in createContentPageWithCachedScene: events go to whatever listeners
        // the fields hold at that moment.
        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageEnter(toDramaEpisode(item))
            }

            override fun onPageLeave(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageLeave(toDramaEpisode(item))
            }

            override fun onPagePause(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPagePause(toDramaEpisode(item))
            }

            override fun onPageResume(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageResume(toDramaEpisode(item))
            }
        })
        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(toDramaEpisode(item))
            }

            override fun onVideoPlayError(
                item: KsContentPage.ContentItem?,
                extra: Int,
                position: Int
            ) {
                this@DramaKSLoader.videoListener?.onVideoPlayError(toDramaEpisode(item), extra, position)
            }

            override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(toDramaEpisode(item))
            }

            override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(toDramaEpisode(item))
            }

            override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(toDramaEpisode(item))
            }
        })

        return ContentPageHolder(contentPage)
    }

    /**
     * 构建tubePage
     *
     * @param context 上下文，用于获取设备标识
     * @param mPosId 广告位ID
     * @param freeEpisodeCount 免费播放的集数
     * @param unlockEpisodeCount 解锁集数
     * @param l 监听器
     */
    fun createTubePage(
        context: Context?,
        mPosId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        l: GZKsContentPage.FeedListener
    ): GZKsContentPage.ContentHolder {
        // Only the first call's freeEpisodeCount, unlockEpisodeCount and context take effect;
        // later calls with other counts reuse the stored param.
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain().setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoCollector.getDeviceIdentifier(context)) // 设备唯一标识
                .setUserName("") // 用户名
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }

        // Likewise only the first mPosId is used to build the scene.
        if (scene == null) {
            scene = KsScene.Builder(mPosId).build() // posId
        }

        // A new tube page is loaded on each call and is not stored in tubePage, so it is separate
        // from the page used for list requests.
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // InteractHolder receives the feed listener together with this loader.
        page?.setPageInteractListener(InteractHolder(l, this))
        return TubePageHolder(page)
    }

    /**
     * 恢复视频的播放
     */
    fun resumePlayer() {
        // Acts on whatever player the SDK currently holds, not on a page tied to this loader.
        KsAdSDK.resumeCurrentPlayer()
    }


    /**
     * 暂停视频的播放
     */
    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }


    /**
     * 清空监听器
     */
    fun clearListeners() {
        // Since every forwarding object reads these fields, clearing them silences events from all
        // content pages this loader built, while the pages themselves stay alive.
        pageListener = null
        videoListener = null
        interactListener = null
    }

    // ================= 4. 请求短剧信息 =================

    /**
     * 根据短剧ID请求短剧详情。
     *
     * @param context     上下文
     * @param mPosId      广告位ID
     * @param tubeId      短剧ID
     * @param callBack    返回短剧详情对象（可空）
     */
    fun requestKSDrama(context: Context,
                             mPosId: Long,
                             tubeId: Long,
                             callBack: ((dramas: DramaInfo?) -> Unit)?) {
        // Wraps the single id in a list and passes on the first result or null; because
        // DramaQuietListCallback stays silent on errors and on a null tubeList, callBack may never
        // be invoked.
        requestDramasByIds(context, mPosId, arrayListOf(tubeId)) { dramas ->
            if (dramas.isNotEmpty()) {
                callBack?.invoke(dramas[0])
            } else {
                callBack?.invoke(null)
            }
        }
    }

    /**
     * 批量请求短剧信息列表。
     *
     * @param context     上下文
     * @param mPosId      广告位ID
     * @param tubeIds     短剧ID列表
     * @param callBack    返回短剧信息列表
     */
    fun requestDramasByIds(context: Context,
                                   mPosId: Long,
                                   tubeIds: List<Long>,
                                   callBack: ((dramas: List<DramaInfo>) -> Unit)?) {
        // Uses the same cached tube page as the list requests, so the first mPosId given to this
        // loader applies here too.
        val page = getOrCreateTubePage(context, mPosId)
        page?.requestTube(tubeIds, DramaQuietListCallback(callBack))
    }


    // ================= Callback 实现 =================

    private class DramaListCallback(
        val callback: ((dramas: List<DramaInfo>) -> Unit)?
    ) : KSTubeLoadListener {
        /**
         * An error yields an empty list, which requestAllKSDrama treats as the last page, so a
         * failure on page 3 still delivers what pages 1 and 2 returned.
         */
        override fun onError(code: Int, msg: String) {
            // 日志文本，构建后未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callback?.invoke(ArrayList())
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            // 日志文本，构建后未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            val dramas = ArrayList<DramaInfo>()
            // Null channels are skipped and a null tubeList gives an empty list; for example five
            // channels with one null deliver four dramas.
            tubeResult.tubeList?.let { tubeList ->
                tubeList.forEach { tube ->
                    toDramaInfo(tube)?.let {
                        dramas.add(it)
                    }
                }
                callback?.invoke(dramas)
            } ?: callback?.invoke(ArrayList())
        }
    }

    /**
     * Unlike DramaListCallback, this reports nothing when the request fails or the result has no
     * tube list, so a caller waiting on it receives no call at all.
     */
    private class DramaQuietListCallback(
        val callback: ((dramas: List<DramaInfo>) -> Unit)?
    ) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            // 日志文本，构建后未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            // 静默失败，不回调
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            // 日志文本，构建后未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            // mapNotNull drops channels that convert to null, so with three channels of which the
            // first is null, requestKSDrama receives the second one as dramas[0].
            tubeResult.tubeList?.let { tubeList ->
                callback?.invoke(tubeList.mapNotNull { toDramaInfo(it) })
            }
        }
    }
}
