/*
 * Scans the high-eCPM pool's valid caches, queues those whose price passes the cached drama info's
 * threshold into a pending set, and passes each queued cache to onCacheCheckRequest one at a time.
 * While a request is out, busy blocks further scans until its completion callback clears the flag
 * and posts another scan ten seconds later. The paused flag blocks scans until resumeScanLater
 * runs. startScan hooks a pool listener that rescans on pool changes, and startWatchBigVideo loads
 * and shows an ad through one shared loader.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdListener3
import unnamed.AdManager
import unnamed.AdRequestBuilder
import unnamed.AppUtils2
import unnamed.CollectionUtils
import unnamed.DramaGroup
import unnamed.StringDecoder
import unnamed.ThresholdChecker

/**
 * 雷达红包扫描中心（单例）。统一管理激励广告缓存拉取与 radar 扫描逻辑。
 */
class RadarRedPacketsCenter {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Used only by scheduleScan, as the delay before the next queued scan.
         */
        private const val CHECK_DELAY_MS = 60000L

        /**
         * Renames the Java getter so it does not clash with the explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: RadarRedPacketsCenter by lazy { RadarRedPacketsCenter() }

        @JvmStatic
        fun getInstance(): RadarRedPacketsCenter = instance
    }

    // === 内部状态 ===
    private val pendingCaches = CollectionUtils.treeSetOf<ValidCache>()
    /**
     * Set once a cache is handed to onCacheCheckRequest, and cleared only by that request's
     * completion callback, startScan or stopScan.
     */
    private var busy = false
    private var paused = false

    // === 监听器 ===
    private var poolListener: ((AHighEcpmDramaA) -> Unit)? = null

    // === Handler（懒加载）===
    private val handler by lazy { Handler(android.os.Looper.getMainLooper()) }
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a scan that is already queued.
     */
    private val scanRunnable by lazy { Runnable { scan() } }

    private val adLoader: AdManager

    /**
     * Builds one loader with the application context, and every startWatchBigVideo call reuses it.
     */
    init {
        val builder = AdRequestBuilder()
        builder.setContext(AppUtils2.getApplication())
        builder.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adLoader = AdManager(builder)
    }

    // === 回调 ===

    fun setOnCacheListChanged(value: ((Set<ValidCache>) -> Unit)?) {
        // Delegates to the property, whose setter is renamed so its JVM name differs from this
        // function's.
        onCacheListChanged = value
    }

    @set:JvmName("onCacheListChangedAssign")
    var onCacheListChanged: ((Set<ValidCache>) -> Unit)? = null

    /**
     * 扫描时对第一个尚未处理过的缓存触发。
     */
    var onCacheFound: ((ValidCache) -> Unit)? = null

    fun pause() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    fun resumeScanLater() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        // Posts a new lambda rather than scanRunnable, so removeCallbacks(scanRunnable) in scan
        // does not cancel it.
        handler.postDelayed({ scan() }, 10_000)
    }

    /** 弹出队列中的下一个红包；返回 false 表示没有可处理的红包了 */
    fun pollNextCache(): Boolean {
        // Drops pending entries whose cacheId is no longer in the pool, then removes the first
        // pending entry in the set's order. With no pending entries, it returns true if any pool
        // cache passes the threshold. That requires cachedDramaInfo to be non-null.
        val allCaches = AHighEcpmPool.instance.validCaches
        if (allCaches.isNotEmpty()) {
            // 移除已不在缓存池中的待处理项
            val removed = CollectionUtils.treeSetOf<ValidCache>()
            for (p in pendingCaches) {
                if (allCaches.none { it.cacheId == p.cacheId }) removed.add(p)
            }
            pendingCaches.removeAll(removed)
        }
        if (pendingCaches.isNotEmpty()) {
            pendingCaches.pollFirst()
            return true
        }
        if (allCaches.isNotEmpty()) {
            for (c in allCaches) {
                val dramaInfo = DataCenter.getInstance().cachedDramaInfo
                if (dramaInfo != null) {
                    if (ThresholdChecker.isAboveThreshold(dramaInfo.highEcpmJudgeList, dramaInfo.highEcpmComparePre, c.price.toString())) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun startWatchBigVideo(activity: Activity, cache: ValidCache, groupId: Int, cacheType: Int, onResult: (String?) -> Unit) {
        // Replaces any listener set by an earlier call, because the loader is shared.
        adLoader.setAdListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adLoader.showWithTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                scan()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                onResult(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // A cacheType of 0 is sent as 1, and any other value is passed through unchanged.
                // For example, 0 becomes 1 and 3 stays 3.
                DataCenter.getInstance().requestRangeText(groupId, if (cacheType == 0) 1 else cacheType, 1) { onResult(it) }
            }
        })
        adLoader.loadWithDefaultTimeout()
    }

    fun stopScan() {
        // Uses the same lambda instance that startScan registered, so the pool can match it for
        // removal.
        poolListener?.let { AHighEcpmPool.instance.removeListener(it) }
        paused = false
        busy = false
    }

    fun startScan() {
        // Creates the listener only once, so later stopScan calls remove the same instance.
        if (poolListener == null) poolListener = { scan() }
        poolListener?.let { AHighEcpmPool.instance.addListener(it) }
        busy = false
        // Scans before loadAll, then relies on the pool listener to rescan when the load changes
        // the pool.
        scheduleScan()
        AHighEcpmPool.instance.loadAll()
    }

    private fun scheduleScan() {
        scan()
        // Queues a single follow-up scan 60 seconds out. scan does not repost itself, except
        // through the completion callback.
        handler.removeCallbacks(scanRunnable)
        handler.postDelayed(scanRunnable, CHECK_DELAY_MS)
    }

    var onCacheCheckRequest: DramaGroup<Boolean, ValidCache, (() -> Unit), Unit>? = null

    fun scan(auto: Boolean = false) {
        handler.removeCallbacks(scanRunnable)

        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        if (busy) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val allCaches = AHighEcpmPool.instance.validCaches
        if (allCaches.isNotEmpty()) {
            // Fires onCacheFound for the first pool cache that is not in handledCaches. The same
            // cache can fire again on later scans until it is queued.
            for (cache in allCaches) {
                if (isHandled(cache.cacheId)) continue
                onCacheFound?.invoke(cache)
                break
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allCaches
            // 移除已不在缓存池中的待处理项
            val removed = CollectionUtils.treeSetOf<ValidCache>()
            for (p in pendingCaches) {
                if (allCaches.any { it.cacheId == p.cacheId }) continue
                removed.add(p)
            }
            pendingCaches.removeAll(removed)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (c in allCaches) {
                // When a cache is already pending, the listener is notified and the loop moves on.
                if (isPending(c.cacheId)) {
                    onCacheListChanged?.invoke(pendingCaches)
                    continue
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + c.price
                // Stops at the first new cache that is not priced above the first pending entry.
                // For example, if the first pending entry is priced 50, a cache at 40 ends the
                // loop, while one at 60 goes on to the threshold check.
                if (pendingCaches.isNotEmpty() && pendingCaches.first().price >= c.price) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    break
                }

                val dramaInfo = DataCenter.getInstance().cachedDramaInfo
                if (dramaInfo != null) {
                    if (ThresholdChecker.isAboveThreshold(dramaInfo.highEcpmJudgeList, dramaInfo.highEcpmComparePre, c.price.toString())) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + c.price
                        // Adds the cache to handledCaches as well, so onCacheFound does not fire
                        // for it again.
                        pendingCaches.add(c)
                        handledCaches.add(c)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                        onCacheListChanged?.invoke(pendingCaches)
                        busy = true
                        // Hands over the auto flag, the cache and a completion callback. The
                        // return below skips the final listener call.
                        onCacheCheckRequest?.invoke(auto, c, {
                            busy = false
                            handler.removeCallbacks(scanRunnable)
                            handler.postDelayed(scanRunnable, 10_000)
                        })
                        return
                    }
                }
            }
        } else {
            // An empty pool clears every pending entry, and the listener still reports the empty
            // set.
            pendingCaches.clear()
        }
        onCacheListChanged?.invoke(pendingCaches)
    }

    /**
     * Only grows in this class, because entries are added when a cache is queued and never
     * removed.
     */
    private val handledCaches = CollectionUtils.treeSetOf<ValidCache>()

    private fun isPending(id: String): Boolean {
        return pendingCaches.any { it.cacheId == id }
    }

    private fun isHandled(id: String): Boolean {
        return handledCaches.any { it.cacheId == id }
    }
}
