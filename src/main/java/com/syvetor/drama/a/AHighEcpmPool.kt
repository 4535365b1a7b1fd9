/*
 * Keeps one process-wide pool of four ad slots, created on first access, that all share one loaded
 * callback which fans out to every registered listener. loadAll starts loading every slot. A
 * listener sees only loads that finish after it is added. validCaches merges the cache entries of
 * every slot's position into one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {

    private val ads = ArrayList<AHighEcpmDramaA>()
    private val listeners = ArrayList<(AHighEcpmDramaA) -> Unit>()
    /**
     * The same lambda is handed to every slot, so adding or removing a listener affects all slots
     * at once.
     */
    private val onAdLoaded: (AHighEcpmDramaA) -> Unit = { ad ->
        listeners.forEach {
            it.invoke(ad)
        }
    }

    val validCaches: MutableSet<ValidCache>
        get() {
            // Recomputed on each read, and the sorted set keeps one copy of entries that compare
            // equal.
            val result = sortedSetOf<ValidCache>()
            for (ad in ads) {
                val validCache = ComponentManager.getInstance().getSyhComponent().getValidCaches(ad.position, 6)
                if (!validCache.isEmpty()) {
                    result.addAll(validCache)
                }
            }
            return result
        }

    init {
        with(ads) {
            add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
            add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
            add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
            add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        }
    }

    fun loadAll() {
        ads.forEach {
            it.loadAd()
        }
    }

    /**
     * Removal matches by equality, so the caller must pass the same function reference it added.
     */
    fun removeListener(function: (AHighEcpmDramaA) -> Unit) {
        listeners.remove(function)
    }

    fun addListener(function: (AHighEcpmDramaA) -> Unit) {
        listeners.add(function)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create one pool.
         */
        private val instanceHolder = lazy {
            AHighEcpmPool()
        }

        fun getInstance(): AHighEcpmPool {
            return instanceHolder.value
        }

        @get:JvmName("instanceValue")
        val instance: AHighEcpmPool
            get() = instanceHolder.value
    }

}
