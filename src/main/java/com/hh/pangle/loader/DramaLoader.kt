/*
 * Turns DJX SDK drama queries into DramaScript lists and builds a configured drama detail player
 * wrapped as DpWidgetDetail. Each request method checks that the SDK has started, converts SDK
 * models with toDramaItem, and reports an empty list or null on failure. The paging helpers chain
 * single-page requests recursively, growing one shared list until a page comes back empty. The
 * by-id lookups use per-method main-thread handlers and retry counters to schedule delayed
 * retries. createDramaWidget wires an unlock listener and a playback listener that share local
 * state about the current episode and the last unlock ad, then exposes the SDK widget through
 * DpWidgetDetail.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import unnamed.DpWidgetDetail
import unnamed.DramaDetailConfig
import unnamed.DramaEventTracker
import unnamed.DramaScript
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * Holds no drama data itself. Its only state is the two retry handlers and counters, and every
 * caller of one instance shares them.
 */
class DramaLoader {

    /**
     * Main-looper handler used only by requestDramaByIds. Clearing it at the start of each call
     * drops a retry still queued from an earlier call, so only the latest ids request keeps
     * retrying.
     */
    private val dramaIdsHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Same role for requestDramaById. It is kept separate, so a single-id retry and a list retry
     * do not cancel each other.
     */
    private val dramaIdHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Number of delayed retries already scheduled for requestDramaByIds. It resets to 0 on success
     * or after giving up.
     */
    private var dramaIdsRetryCount = 0
    /**
     * Counterpart counter for requestDramaById, with the same reset rules.
     */
    private var dramaIdRetryCount = 0

    companion object DramaItemConverter {

        /**
         * Copies fields from the SDK model into a DramaScript, and a null input yields null. The
         * numeric id becomes a String and the SDK index becomes current: id 42 with index 3 gives
         * dramaId "42" and current 3.
         */
        fun toDramaItem(drama: DJXDrama?): DramaScript? {
            return drama?.let {
                DramaScript().apply {
                    dramaId = it.id.toString()
                    title = it.title
                    coverImage = it.coverImage
                    status = it.status
                    total = it.total
                    current = it.index
                    type = it.type
                    desc = it.desc
                    scriptName = it.scriptName
                    scriptAuthor = it.scriptAuthor
                    // Keeps the SDK object itself, so createDramaWidget can cast it back and pass
                    // its id to the player.
                    csjDPDrama = it
                }
            }
        }
    }

    /**
     * Fetches one page of search results. It reports an empty list when nothing matches, when the
     * SDK fails and when the SDK has not started, so callers cannot tell these cases apart.
     */
    fun searchDramaRange(
        keyword: String,
        fuzzy: Boolean,
        page: Int,
        pageSize: Int,
        callback: (List<DramaScript>) -> Unit
    ) {
        // 检查SDK是否初始化
        if (!DJXSdk.isStartSuccess()) {
            // When the SDK has not started, the callback runs synchronously, before any SDK call.
            callback(ArrayList())
            return
        }


        DJXSdk.service().searchDrama(
            keyword, fuzzy, page, pageSize, object : IDJXService.IDJXDramaCallback {
                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Any SDK error, whatever its code, becomes an empty list.
                    callback(ArrayList())
                }

                override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                    dataList?.let { res ->
                        val list = arrayListOf<DramaScript>()
                        for (item in res) {
                            // The elvis continue drops elements that convert to null, so the
                            // result can be shorter than dataList.
                            list.add(DramaLoader.toDramaItem(item) ?: continue)
                        }
                        callback(list)
                    } ?: run {
                        callback(ArrayList())
                    }
                }
            })
    }

    /**
     * Collects every page of a search by chaining searchDramaRange calls from page 1. The callback
     * fires once, after the first empty page.
     */
    fun searchAllDrama(keyword: String, fuzzy: Boolean, callback: (List<DramaScript>) -> Unit) {

        // 递归加载所有页面的数据
        fun loadPage(page: Int, allDramas: ArrayList<DramaScript>) {
            // Each page asks for Int.MAX_VALUE items. An error also arrives as an empty list, so a
            // failure on page 3 ends the walk and returns whatever pages 1 and 2 added.
            searchDramaRange(
                keyword,
                fuzzy,
                page,
                Int.MAX_VALUE,
            ) { dramaList ->
                if (dramaList.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas.size
                    // The accumulated list itself is handed to the caller, not a copy.
                    callback(allDramas)
                } else {
                    // 合并数据
                    allDramas.addAll(dramaList)
                    // 继续加载下一页
                    loadPage(page + 1, allDramas)
                }
            }
        }

        // 开始加载第一页
        loadPage(1, arrayListOf())
    }

    /**
     * Loads the whole catalogue page by page through loadAllDrama and finishes on the first empty
     * page.
     */
    fun loadAll(callback: (List<DramaScript>) -> Unit) {
        // 开始加载第一页
        loadAllDrama(1, arrayListOf(), callback)
    }

    /**
     * Requests one page of the full catalogue, with the third SDK argument fixed to true. It
     * follows the same empty-list conventions as searchDramaRange.
     */
    fun requestAllDrama2(
        page: Int,
        pageSize: Int,
        callback: (List<DramaScript>) -> Unit
    ) {
        // 检查SDK是否初始化
        if (!DJXSdk.isStartSuccess()) {
            callback(ArrayList())
            return
        }

        // 调用SDK接口
        DJXSdk.service().requestAllDrama(
            page, pageSize, true,
            object : IDJXService.IDJXDramaCallback {
                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    callback(ArrayList())
                }

                override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                    dataList?.let { res ->
                        val list = arrayListOf<DramaScript>()
                        for (item in res) {
                            list.add(DramaLoader.toDramaItem(item) ?: continue)
                        }
                        callback(list)
                    } ?: run {
                        callback(ArrayList())
                    }
                }
            }
        )
    }

    /**
     * Same page walk as searchAllDrama, but over requestAllDrama2. allDramas grows in place, and
     * the next request starts only inside the previous page's callback, so pages never overlap.
     */
    private fun loadAllDrama(
        page: Int, allDramas: ArrayList<DramaScript>,
        callback: (List<DramaScript>) -> Unit,
    ) {
        requestAllDrama2(page, Int.MAX_VALUE) { dramaList ->
            if (dramaList.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas.size
                callback(allDramas)
            } else {
                // 合并数据
                allDramas.addAll(dramaList)
                // 继续加载下一页
                loadAllDrama(page + 1, allDramas, callback)
            }
        }
    }


    /**
     * 通过ID列表获取剧集数据集
     */
    fun requestDramaByIds(ids: List<Long>, callback: (List<DramaScript>) -> Unit) {

        // Cancels any retry still queued for an earlier ids request before this one starts. This
        // runs even when the SDK check below fails.
        dramaIdsHandler.removeCallbacksAndMessages(null)

        // 检查SDK是否初始化
        if (!DJXSdk.isStartSuccess()) {
            callback(ArrayList())
            return
        }

        // 调用SDK接口
        DJXSdk.service().requestDrama(ids, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                // Success clears the counter and any queued retry, so the next failure starts
                // again from zero retries.
                dramaIdsRetryCount = 0
                dramaIdsHandler.removeCallbacksAndMessages(null)
                dataList?.let { dramas ->
                    val list = arrayListOf<DramaScript>()
                    for (item in dramas) {
                        list.add(DramaLoader.toDramaItem(item) ?: continue)
                    }
                    callback(list)
                } ?: run {
                    callback(ArrayList())
                }
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                // 如果重试次数小于3次，则延迟200ms后再次尝试
                if (dramaIdsRetryCount < 3) {
                    // While fewer than 3 retries have been scheduled, another attempt is queued
                    // 200 ms later on the main thread. The counter values 0, 1 and 2 each queue a
                    // retry, and an error seen at 3 gives up, so at most three retries follow the
                    // first attempt.
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    dramaIdsHandler.postDelayed({
                        // The counter is bumped after the re-issued request call returns, not when
                        // its result arrives.
                        requestDramaByIds(ids, callback).also { dramaIdsRetryCount++ }
                    }, 200)
                } else {
                    // Giving up resets the counter for the next request and reports an empty list
                    // to this caller.
                    dramaIdsRetryCount = 0
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    callback(ArrayList())
                }
            }
        })
    }

    /**
     * Requests one page of the recommended list. There are no retries, and errors become an empty
     * list.
     */
    fun requestAllDramaByRecommend2(
        page: Int,
        pageSize: Int,
        callback: (List<DramaScript>) -> Unit
    ) {
        // 检查SDK是否初始化
        if (!DJXSdk.isStartSuccess()) {
            callback(ArrayList())
            return
        }

        // 调用SDK推荐剧列表接口
        DJXSdk.service().requestAllDramaByRecommend(
            page, pageSize, object : IDJXService.IDJXDramaCallback {
                override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                    dataList?.let { res ->
                        val list = arrayListOf<DramaScript>()
                        for (item in res) {
                            list.add(DramaLoader.toDramaItem(item) ?: continue)
                        }
                        callback(list)
                    } ?: run {
                        callback(ArrayList())
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    callback(ArrayList())
                }
            }
        )
    }


    /**
     * Walks the recommended pages like loadAllDrama, but also stops once the collected list
     * reaches 1000 items.
     */
    private fun loadAllDramaByRecommend(
        page: Int,
        allDramas: ArrayList<DramaScript>,
        callback: (List<DramaScript>) -> Unit,
    ) {
        requestAllDramaByRecommend2(page, Int.MAX_VALUE) { dramaList ->
            if (dramaList.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas.size
                callback(allDramas)
            } else {
                // 合并数据
                allDramas.addAll(dramaList)

                // The cap is checked after merging, so the result can exceed 1000. For example,
                // 900 collected plus a page of 300 returns 1200 and requests no further page.
                if (allDramas.size >= 1000) {
                    callback(allDramas)
                } else {
                    // 继续加载下一页
                    loadAllDramaByRecommend(page + 1, allDramas, callback)
                }
            }
        }
    }

    /**
     * Entry point for the recommended walk, starting at page 1 with a fresh list.
     */
    fun fetchAllDramaByRecommend(callback: (List<DramaScript>) -> Unit) {
        // 开始递归加载（从第一页开始）
        loadAllDramaByRecommend(1, ArrayList(), callback)
    }


    /**
     * 通过ID获取剧集数据
     */
    fun requestDramaById(id: Long, callback: (DramaScript?) -> Unit) {

        // Cancels a pending single-id retry from an earlier call, even one for a different id.
        dramaIdHandler.removeCallbacksAndMessages(null)

        // 检查SDK是否初始化
        if (!DJXSdk.isStartSuccess()) {
            callback(null)
            return
        }

        // 调用SDK接口
        DJXSdk.service().requestDrama(mutableListOf(id), object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                // Success resets the retry state exactly as in requestDramaByIds.
                dramaIdRetryCount = 0
                dramaIdHandler.removeCallbacksAndMessages(null)
                dataList?.let { dramas ->
                    if (dramas.isNotEmpty()) {
                        // Only the first returned element is used, and an empty result yields
                        // null.
                        callback(DramaLoader.toDramaItem(dramas[0]))
                    } else {
                        callback(null)
                    }
                } ?: run {
                    callback(null)
                }
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                // Uses the same three-retry, 200 ms schedule as requestDramaByIds, but with this
                // method's own handler and counter.
                if (dramaIdRetryCount < 3) {
                    dramaIdHandler.removeCallbacksAndMessages(null)
                    dramaIdHandler.postDelayed({
                        requestDramaById(id, callback).also { dramaIdRetryCount++ }
                    }, 200)
                } else {
                    dramaIdHandler.removeCallbacksAndMessages(null)
                    dramaIdRetryCount = 0
                    // After the final failure the caller receives null and the counter is ready
                    // for the next lookup.
                    callback(null)
                }
            }
        })
    }

    /**
     * 创建剧集详情
     */
    fun createDramaWidget(
        drama: DramaScript,
        detailConfig: DramaDetailConfig
    ): DpWidgetDetail {
        // Precondition: drama must carry a DJXDrama in csjDPDrama, such as one built by
        // toDramaItem, otherwise this cast throws.
        val csjDPDrama = drama.csjDPDrama as DJXDrama

        // 用于创建DpWidgetDetail的变量
        var widget: IDJXWidget? = null

        // 跟踪解锁弹窗相关状态
        var unlockAdIndex = -1
        // Together with unlockAdIndex, this records the episode and outcome of the last
        // playUnlockAd call. showCustomAd uses them to recognise a second request for the same
        // episode.
        var unlockAdShown = false
        // Last positive index seen in onDJXPageChange. showCustomAd scrolls the widget back to it
        // when it aborts a repeated unlock.
        var currentTrackedIndex = -1

        // 计算解锁随机范围
        val unlockMaxRandom = if (csjDPDrama.total * 0.20 > 20) csjDPDrama.total * 0.20 else 20

        // 创建解锁剧集的监听器
        val unlockDramaListener = object : IDJXDramaUnlockListener {
            // Called by the SDK when an episode needs an unlock ad. A repeat call for the episode
            // whose ad was just shown reports a failed ad and restores currentTrackedIndex instead
            // of showing another ad. Otherwise the tracker decides whether the host gates the
            // unlock.
            override fun showCustomAd(
                dramaUnlockDrama: DJXDrama,
                customAdCallback: IDJXDramaUnlockListener.CustomAdCallback
            ) {
                if (unlockAdIndex == dramaUnlockDrama.index) {
                    if (unlockAdShown) {
                        // 播放错误广告以退出广告流
                        playUnlockAd(customAdCallback, dramaUnlockDrama.index, false)
                        // 恢复进度
                        widget?.setCurrentDramaIndex(currentTrackedIndex)
                        // Clearing both flags lets the next request for this episode take the
                        // normal path again.
                        unlockAdIndex = -1
                        unlockAdShown = false
                        return
                    }
                }

                // When the tracker blocks this episode, the host's showAdIfNeeded runs first,
                // receiving the whole drama with the unlock index. A start report from the host
                // maps to a failed unlock, and a finish report maps to a real reward ad.
                if (detailConfig.eventTracker.shouldBlock(
                        DramaLoader.toDramaItem(dramaUnlockDrama),
                        dramaUnlockDrama.index
                    )
                ) {
                    // 锁死 通过媒体侧判断是否能播放广告
                    detailConfig.eventTracker.showAdIfNeeded(
                        DramaLoader.toDramaItem(csjDPDrama),
                        dramaUnlockDrama.index,
                        object : DramaEventTracker.AdResultCallback {
                            override fun onAdStarted() {
                                playUnlockAd(
                                    customAdCallback,
                                    dramaUnlockDrama.index,
                                    false
                                )
                            }

                            override fun onAdFinished() {
                                playUnlockAd(
                                    customAdCallback,
                                    dramaUnlockDrama.index,
                                    true
                                )
                            }
                        }
                    )
                } else {
                    // Episodes the tracker does not block go straight to the reward ad.
                    playUnlockAd(
                        customAdCallback,
                        dramaUnlockDrama.index,
                        true
                    )
                }

            }

            // Takes over the unlock dialog by confirming an ad-based unlock at once, but only when
            // extraParam is non-null. With a null extraParam, unlockCallback is never called here.
            override fun unlockFlowStart(
                unlockDrama: DJXDrama,
                unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
                extraParam: MutableMap<String, Any>?
            ) {


                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unlockDrama.id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extraParam

                extraParam?.let {
                    // 接管解锁弹窗
                    unlockCallback.onConfirm(
                        DJXDramaUnlockInfo(
                            unlockDrama.id,
                            10,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false
                        )
                    )
                }
            }

            override fun unlockFlowEnd(
                unlockDrama: DJXDrama,
                errStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
                extraParam: MutableMap<String, Any>?
            ) {

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unlockDrama.id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errStatus +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extraParam
            }

            /**
             * 播放解锁广告
             * @param callback 解锁广告回调
             * @param index 解锁广告索引
             * @param result 是否播放广告
             */
            private fun playUnlockAd(
                callback: IDJXDramaUnlockListener.CustomAdCallback,
                index: Int,
                result: Boolean
            ) {
                // Recording the index and outcome before any ad runs lets showCustomAd recognise a
                // repeated request for the same episode.
                unlockAdIndex = index
                unlockAdShown = result

                // A true result starts TTRewardActivity, whose two lambdas forward the show event
                // and a verified reward to the SDK callback. A false result reports a show
                // followed at once by an unverified reward result.
                if (result) {

                    // 显示广告
                    TTRewardActivity.start(
                        {
                            callback.onShow("")
                        },
                        {
                            callback.onRewardVerify(DJXRewardAdResult(true))
                        }
                    )
                } else {
                    // 播放失败
                    callback.onShow("")
                    callback.onRewardVerify(DJXRewardAdResult(false))
                }
            }
        }

        // 创建剧集详情配置
        val dramaDetailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            unlockMaxRandom.toInt(),
            unlockDramaListener
        )

        // The config above was obtained with MODE_SPECIFIC and unlockMaxRandom.toInt(), which is
        // 20 percent of the episode total but at least 20. A total of 80 gives 16, so 20 is used,
        // and a total of 150 gives 30. Here and below, a value of -1 leaves the SDK default in
        // place.
        detailConfig.bottomOffset.takeIf { it != -1 }
            ?.let { dramaDetailConfig.setBottomOffset(it) }

        dramaDetailConfig.infiniteScrollEnabled(false)

        detailConfig.scriptTipsTopMargin.takeIf { it != -1 }
            ?.let { dramaDetailConfig.setScriptTipsTopMargin(it) }

        dramaDetailConfig.hideTopInfo(true)
        // The back button is hidden exactly when no back listener is supplied, and any listener
        // given is passed through.
        dramaDetailConfig.hideBack(
            detailConfig.backClickListener == null,
            detailConfig.backClickListener
        )
        dramaDetailConfig.hideMore(true)
        dramaDetailConfig.hideCellularToast(true)
        dramaDetailConfig.hideRewardDialog(true)
        dramaDetailConfig.hideBottomInfo(true)
        dramaDetailConfig.hideLikeButton(true)
        dramaDetailConfig.hideFavorButton(true)

        // 设置剧集详情监听器
        dramaDetailConfig.listener(object : IDJXDramaListener() {

            // Pauses the SDK fragment by calling its lifecycle method directly and marking it
            // invisible. It does nothing while widget is still null.
            private fun pauseWidgetFragment() {
                widget?.fragment?.apply {
                    onPause()
                    setUserVisibleHint(false)
                }
            }

            // Resumes only when the fragment's lifecycle is already resumed, and only then tells
            // the tracker that playback started. Otherwise nothing happens, including no
            // onVideoPlay.
            private fun resumeWidgetFragment(param: MutableMap<String, Any>?) {
                widget?.fragment?.takeIf { it.isResumed }?.apply {
                    onResume()
                    setUserVisibleHint(true)
                    // 通知ui视频恢复播放
                    detailConfig.eventTracker.onVideoPlay(param)
                }
            }

            // Pauses playback and lets the host show its ad for this episode. When the ad
            // finishes, playback resumes 300 ms later through MainThreadPoster.
            private fun pauseDramaFragment(
                index: Int,
                param: MutableMap<String, Any>?
            ) {
                // 暂停bindView
                pauseWidgetFragment()

                // 弹窗
                detailConfig.eventTracker.showAdIfNeeded(
                    drama,
                    index,
                    object : DramaEventTracker.AdResultCallback {

                        // Pauses again when the ad starts, repeating the pause issued just before
                        // the ad was requested.
                        override fun onAdStarted() {
                            // 广告加载失败，暂停播放
                            pauseWidgetFragment()
                        }

                        override fun onAdFinished() {
                            // 广告加载成功
                            MainThreadPoster.postDelayed(
                                {
                                    resumeWidgetFragment(param)
                                },
                                300
                            )
                        }
                    }
                )
            }

            // Forwards a page change to the tracker only when param holds a positive Int under the
            // checked key. That value is then stored in currentTrackedIndex for showCustomAd's
            // rollback, and a null param or a non-positive value is ignored.
            override fun onDJXPageChange(position: Int, param: MutableMap<String, Any>?) {
                param?.let {
                    if (it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] is Int &&
                        it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int > 0
                    ) {
                        detailConfig.eventTracker.onPageChange(position, param)
                        try {
                            currentTrackedIndex = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
            }

            override fun onDJXVideoPlay(param: MutableMap<String, Any>?) {
                // Expects param to hold an Int index, so a null param or a missing key makes this
                // cast throw. Blocked episodes are paused 300 ms later and handed to
                // pauseDramaFragment, while others are reported as playing.
                val index = param?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                // 如果可解锁，则拦截播放
                if (detailConfig.eventTracker.shouldBlock(drama, index)) {
                    MainThreadPoster.postDelayed(
                        {
                            pauseDramaFragment(index, param)
                        },
                        300
                    )
                } else {
                    // 不可解锁，则通知 ui 视频播放
                    detailConfig.eventTracker.onVideoPlay(param)
                }
            }

            // This and the following callbacks forward SDK playback, request and close events to
            // the tracker unchanged. The empty overrides drop their events.
            override fun onDJXVideoPause(param: MutableMap<String, Any>?) {
                detailConfig.eventTracker.onVideoPause(param)
            }

            override fun onDJXVideoContinue(param: MutableMap<String, Any>?) {
                detailConfig.eventTracker.onVideoContinue(param)
            }

            override fun onDJXVideoCompletion(param: MutableMap<String, Any>?) {
                detailConfig.eventTracker.onVideoCompletion(param)
            }

            override fun onDJXVideoOver(param: MutableMap<String, Any>?) {
                detailConfig.eventTracker.onVideoOver(param)
            }

            // Returning null adds no custom view to the player.
            override fun createCustomView(parent: ViewGroup?, param: MutableMap<String, Any>?): View? {
                return null
            }

            override fun onDurationChange(duration: Long) {
                detailConfig.eventTracker.onDurationChange(duration)
            }

            override fun onDJXSeekTo(position: Int, time: Long) {
                detailConfig.eventTracker.onSeekTo(position, time)
            }

            override fun onDJXRequestStart(param: MutableMap<String, Any>?) {
                detailConfig.eventTracker.onRequestStart(param)
            }

            override fun onDJXRequestFail(errorCode: Int, errorMsg: String?, param: MutableMap<String, Any>?) {
                detailConfig.eventTracker.onRequestFail(errorCode, errorMsg, param)
            }

            override fun onUnlockDialogAction(action: String?, param: MutableMap<String, Any>?) {
            }


            override fun onDramaSwitch(param: MutableMap<String, Any>?) {
            }

            override fun onRewardDialogShow(param: MutableMap<String, Any>?) {
            }

            override fun onDJXClose() {
                detailConfig.eventTracker.onClose()
            }

            override fun onDramaGalleryClick(param: MutableMap<String, Any>?) {
            }

            override fun onDJXRequestSuccess(param: MutableList<MutableMap<String, Any>>?) {
                detailConfig.eventTracker.onRequestSuccess(param)
            }

            override fun onDramaGalleryShow(param: MutableMap<String, Any>?) {
            }
        })

        // 创建剧集详情参数
        val dramaDetailParams = DJXWidgetDramaDetailParams.obtain(
            csjDPDrama.id,
            drama.current,
            dramaDetailConfig
        )
        // The params above open csjDPDrama.id at episode drama.current. Here the entry source is
        // set to the SDK default.
        dramaDetailParams.from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)

        // A currentDuration of -1 means no starting position. Any other value is passed to the SDK
        // as a Long.
        detailConfig.currentDuration.takeIf { it != -1 }
            ?.let { dramaDetailParams.currentDuration(it.toLong()) }

        // 创建剧集详情组件
        widget = DJXSdk.factory().createDramaDetail(dramaDetailParams)

        // Adapter forwarding each call to the SDK widget assigned just above. The listeners
        // captured the same variable, so they reach this widget once it is set, and the non-null
        // assertions throw if it is missing.
        val dpWidgetDetail = object : DpWidgetDetail {
            override fun backRefresh() {
                widget!!.backRefresh()
            }

            override fun canBackPress(): Boolean {
                return widget!!.canBackPress()
            }

            override fun destroy() {
                widget!!.destroy()
            }

            override fun getCurrentDramaIndex(): Int {
                return widget!!.currentDramaIndex
            }

            override fun getFragment(): Fragment {
                return widget!!.fragment
            }

            // Only position reaches the widget, and index is not passed on.
            override fun seekTo2(index: Int, position: Long) {
                widget!!.seekTo(position)
            }

            override fun refresh() {
                widget!!.refresh()
            }

            override fun scrollToTop() {
                widget!!.scrollToTop()
            }

            override fun setCurrentDramaIndex(index: Int) {
                widget!!.setCurrentDramaIndex(index)
            }

        }

        // 返回创建的DpWidgetDetail
        return dpWidgetDetail
    }

}
