package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTracker

/**
 * Tracks the radar red-packet valid cache together with the drama context.
 */
class RadarRedpackCacheCallback(private val activity: DramaPlayActivity) : (ValidCache) -> Unit {

    override fun invoke(p1: ValidCache) {
        DramaTracker.trackValidCache(
            activity.dramaItem,
            activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            p1.adUnitId
        )
    }
}
