/*
 * Runs several ad loads in parallel for one request, one for each ad style in its weight map, and
 * then shows the best result. startLoad creates one AdManager for each style and records a
 * LoadEntry in state 1 under the request in pendingLoads. Each manager's load success or failure
 * goes to updateStates. Once no entry of the request is still loading, the request listener gets
 * onAdLoaded if findActiveEntry finds a loaded winner, else onAdFailed, both posted to the UI
 * thread. openPage shows the entry with the highest eCPM times weight, and it only finds entries
 * between startLoad and removeRequest.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AdListener3
import unnamed.AdManager
import unnamed.AdRequestBuilder
import unnamed.CodeMessage
import unnamed.DecimalUtils
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ACompareLoadCenter private constructor() {

    /**
     * 加载请求: activity, 各广告类型的权重, 回调
     */
    open class LoadRequest {
        /**
         * Receives the forwarded ad events; every call on it is null-checked, so with no listener
         * the events are simply dropped.
         */
        var listener: AdListener3? = null
        var activity: Activity? = null
        /**
         * Maps each ad style to its weight; startLoad launches one load per key, and an empty map
         * fails at once.
         */
        var states: Map<String, Weight>? = null

        /*
        * 广告类型 order weight
        * */
        open class Weight {
            /**
             * Decides how openPage shows the winner: 1 goes through CPOnSPage on the top activity,
             * and any other value, including this default -1, goes to AdManager.show.
             */
            var level: Int = -1
            /**
             * Multiplier applied to eCPM when findActiveEntry ranks loaded entries; the default
             * 1.0 leaves eCPM unchanged.
             */
            var value: Double = 1.0

            companion object {
                const val DEFAULT_LEVEL = 1
            }

            override fun toString(): String =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ")"
        }
    }

    /**
     * A load request of the new-user flows; its weights are [CompareLoadConfig.CompareLoadItem]s.
     */
    class CompareLoadConfig : LoadRequest() {
        /**
         * Adds no members, so it ranks and shows exactly like a plain Weight.
         */
        class CompareLoadItem : LoadRequest.Weight()
    }

    /**
     * One launched load of one ad style within a request, linking the style, its AdManager, its
     * progress state and the weight used for ranking.
     */
    open class LoadEntry {
        var key: String? = null // its ad-style
        var task: AdManager? = null // Store the corresponding task adm
        /*
        *  0: means pending
        *  1: means loading
        *  2: means loaded
        *  3: means error
        * */
        var state: Int = 0
        /**
         * The same object as the value in the request's states map, so later changes to that
         * Weight also change how this entry ranks.
         */
        var weight: LoadRequest.Weight? = null
    }


    /***
     * Note:
     * * ( **init** ) save all pending request
     * */
    private val pendingLoads: ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadEntry>> =
        ConcurrentHashMap()

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // lazy uses synchronized initialization by default, so the private constructor runs once
        // even if the first accesses are concurrent.
        private val INSTANCE by lazy {
            ACompareLoadCenter()
        }

        fun getInstance(): ACompareLoadCenter {
            return INSTANCE
        }

        // The JVM getter of instance would by default be named getInstance(), which clashes with
        // the function above, so it is renamed.
        @get:JvmName("instanceValue")
        val instance: ACompareLoadCenter
            get() = INSTANCE

        // A third accessor returning the same singleton as getInstance and instance.
        val instanceHolder: ACompareLoadCenter
            get() = INSTANCE
    }


    /**
     * update loadRequest ad-states info
     * parameter :
     * * @param adStyle : ad-style
     * * @param request : loadRequest
     * * @param manager : ad manager
     * */
    private fun updateStates(
        adStyle: String,
        request: LoadRequest,
        manager: AdManager
    ) {
        /*
         * 只要接口请求回来，第一步更新加载状态
        * */
        if (pendingLoads.containsKey(request)) {
            // The request's entries; the callback's entry is found by comparing each entry's task
            // with manager.
            val states = pendingLoads[request]
            val ads = manager.getAdInfo()
            // A load counts as success only when the ad info has a non-empty source id, so an
            // onAdLoaded with an empty id is recorded as error (3), the same as onAdFailed.
            val ok = !TextUtils.isEmpty(ads.getSourceId())

            val currentRecords = if (ok) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adStyle +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ads.getEcpm()
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adStyle
            }

            if (states != null) {
                // Stays true unless some other entry is still at 1; entries at 0, 2 or 3 do not
                // block. Example: styles A and B are loading; A returns while B is still 1, so
                // nothing is sent. B then fails, no entry is at 1, and the listener is notified
                // based on A alone.
                var succeed = true
                states.forEachIndexed { _, it ->
                    if (manager == it.task) {
                        it.state = if (ok) {
                            // 找到操作的请求
                            2
                        } else {
                            3
                        }
                    } else if (it.state == 1) {
                        // 任何一个未加载的，则认为未结束
                        succeed = false
                    }
                }

                //  notify UI thread
                if (succeed) {
                    val finishRecords = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.states
                    // The outcome depends on whether any entry has loaded, not on this callback,
                    // so a late failure still reports onAdLoaded if an earlier style loaded.
                    if (findActiveEntry(request) != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Posted through MainThreadPoster, unlike the other forwarded events,
                        // which reach the listener on whatever thread the manager calls them.
                        MainThreadPoster.runOnUiThread { request.listener?.onAdLoaded() }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadPoster.runOnUiThread {
                            request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                } else {
                    val waitRecords = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.states
                }
            }
        }

    }

    /**
     * 在已加载的广告中选出 eCPM * 权重 最高的一条, 没有则返回 null
     */
    private fun findActiveEntry(
        key: LoadRequest,
        top: Boolean = false,
    ): LoadEntry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (top) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val startRecords = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key.states

        // A request that was never started or was removed gives a null list, and so a null result.
        val loadEntries = if (pendingLoads.containsKey(key)) pendingLoads[key] else null
        var entryPicked: LoadEntry? = null

        // 逐条对比
        loadEntries?.forEachIndexed { _, entry ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ads = entry.task
            // Only state 2 entries compete; pending, loading and failed ones are skipped, as is a
            // state 2 entry whose ad info has no source id.
            if (entry.state == 2) {
                val info = ads?.getAdInfo()
                if (info != null && !TextUtils.isEmpty(
                        info.getSourceId()
                    )
                ) {
                    val compareTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.key +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getEcpm() +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.weight?.value + "」"
                    // The first eligible entry becomes the baseline the rest are compared with.
                    if (entryPicked == null) {
                        val firstTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getEcpm() +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.weight?.value + "」"
                        entryPicked = entry
                    } else {
                        val defaultEntry = entryPicked

                        val defaultEcpm = defaultEntry?.task?.getAdInfo()?.getEcpm()
                        val currentEcpm = info.getEcpm()

                        // If the current winner's ad info or eCPM reads null, the newcomer is not
                        // compared and the winner stays.
                        if (defaultEcpm != null) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // A missing weight counts as 1.0, on both sides of the comparison.
                            val defaultWeight = defaultEntry?.weight?.value ?: 1.0
                            val defaultStrWeigitEcpm = DecimalUtils.multiplyDouble(defaultEcpm, defaultWeight)

                            val defaultEntryTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultEntry?.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultEcpm +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultEntry?.weight?.value +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultStrWeigitEcpm + "」"

                            val currentWeight = entry.weight?.value ?: 1.0
                            val currentStrWeigitEcpm = DecimalUtils.multiplyDouble(currentEcpm, currentWeight)

                            val currentEntryTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentEcpm +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.weight?.value +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentStrWeigitEcpm + "」"

                            // The comparison is strict, so ties keep the earlier entry in list
                            // order, which is launch order. Example: A with eCPM 10 and weight 1.0
                            // scores 10, and B with eCPM 8 and weight 1.5 scores 12, so B replaces
                            // A. With B's weight at 1.25 both score 10 and A stays.
                            if (currentStrWeigitEcpm > defaultStrWeigitEcpm) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val updateTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.key +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentEcpm +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.weight?.value + "」"
                                entryPicked = entry // update
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val holdTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultEntry?.key +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultEcpm +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultEntry?.weight?.value + "」"
                            }
                        }
                    }
                }

            }
        }

        if (entryPicked == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entryPicked?.key +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entryPicked?.task?.getAdInfo()?.getEcpm() + "」"
        }

        if (top) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        return entryPicked
    }

    /* **
    * 展示广告
    *
    * */
    fun openPage(request: LoadRequest) {
        // The winner is chosen again from the current entry states at show time, not taken from
        // the moment onAdLoaded was sent.
        val entryPicked = findActiveEntry(request, true)
        if (entryPicked != null) {
            val weight = entryPicked.weight
            if (weight != null) {
                val adm = entryPicked.task
                // Level 1 shows by ad-style key through CPOnSPage with the request listener and
                // does not use the entry's AdManager; other levels show the already loaded
                // AdManager in request.activity.
                if (weight.level == 1) {
                    // Tip: for l1 page
                    val aActivity: Activity? = ActivityUtils.getTopActivity()

                    if (aActivity != null) {
                        val key = entryPicked.key
                        if (key != null) {
                            CPOnSPage.Companion.show(ActivityUtils.getTopActivity(), key, request.listener)
                            return
                        }
                    }
                } else {
                    // Tip: for other levels
                    if (adm != null) {
                        adm.show(request.activity)
                        return
                    }
                }
            }
        }
        // Any path that does not return above ends here with onAdShowFailed code -1 on the UI
        // thread: no winner, no weight, no top activity, a null key or a null task.
        MainThreadPoster.runOnUiThread {
            request.listener?.onAdShowFailed(CodeMessage(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }


    /**
     * 删除请求记录
     * */
    fun removeRequest(request: LoadRequest) {
        // After removal, updateStates ignores late load callbacks for this request and openPage
        // finds no winner; the AdManagers themselves are not touched here.
        pendingLoads.remove(request)
    }


    /**
     * 迭代请求广告并存储广告信息
     * */
    fun startLoad(request: LoadRequest, originalPrice: Long? = null) {
        // 没有可加载的广告类型时直接回调失败
        if (request.states?.isEmpty() == true) {
            // Only a non-null empty map reaches this branch; a null map skips both this and the
            // loop below, so the listener hears nothing.
            MainThreadPoster.runOnUiThread {
                request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            return
        }
        // Each style gets its own AdManager and listener; the closure captures key, weight and
        // manager so that updateStates can find this style's entry.
        request.states?.forEach { mapping ->
            val key = mapping.key
            val weight = mapping.value.value
            val builder = AdRequestBuilder()
            builder.setActivity(request.activity)
            builder.setAdStyle(key)

            val task = AdManager(builder).also { manager ->
                // 转发回调; 加载成功或失败时更新状态
                manager.setAdListener(object : AdListener3() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        request.listener?.onAdClicked()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        request.listener?.onAdShowed()
                    }


                    // 广告加载结果
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val aLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight
                        // Passing manager lets updateStates match this callback to its own entry
                        // among the request's entries.
                        updateStates(key, request, manager = manager)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        request.listener?.onAdClosed()
                    }

                    override fun onAdFailed(s: String?) {
                        super.onAdFailed(s)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val aLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight
                        updateStates(key, request, manager = manager)
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        request.listener?.onVideoFinish()
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        request.listener?.onSkippedVideo()
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        request.listener?.onRewardFinish()
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        request.listener?.onStimulateSuccess()
                    }

                    override fun onAdExposed() {
                        super.onAdExposed()
                        request.listener?.onAdExposed()
                    }

                    override fun onAdShowFailed(i: CodeMessage?) {
                        super.onAdShowFailed(i)
                        request.listener?.onAdShowFailed(i)
                    }
                })
            }
            /* **
            * 缓存广告, 次数与类型对应
            * 状态初始化 1 (loading)
            * */
            val records: CopyOnWriteArrayList<LoadEntry>? = if (pendingLoads.containsKey(request)) {
                // Reusing the existing list means a second startLoad with the same request appends
                // entries rather than replacing them, so the old entries still compete in
                // findActiveEntry.
                pendingLoads[request]
            } else {
                CopyOnWriteArrayList()
            }
            if (records != null) {
                val keeper = LoadEntry().also { d ->
                    d.state = 1
                    d.task = task
                    d.key = key //Ads type
                    d.weight = mapping.value //Ads type's weight
                }
                records.add(keeper)
                // Putting the list back registers it when the first style is processed; later
                // styles then find it via containsKey.
                pendingLoads[request] = records
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val loadRecords = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            when {
                // A positive originalPrice is passed to loadWithTimeout; null, zero or a negative
                // value uses loadWithDefaultTimeout.
                originalPrice != null && originalPrice > 0L -> {
                    task.loadWithTimeout(originalPrice)
                }

                else -> {
                    task.loadWithDefaultTimeout()
                }
            }
        }


    }

    /**
     * 单条广告加载
     ** */
    fun loadSingle(key: String, local: Activity) {
        val builder = AdRequestBuilder()
        builder.setActivity(local)
        builder.setAdStyle(key)
        // Not recorded in pendingLoads and given no listener here, so its result triggers no
        // request callbacks and cannot be picked by openPage.
        AdManager(builder).preloadIfEnabled()
    }

}
