package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * Reports the outcome of a radar red-packet watch-ad attempt.
 * Both outcomes are tracked with the drama context and the given ad unit id.
 */
class RadarRedpackWatchCallback(private val activity: DramaPlayActivity) : TwoArgCallback<String, Boolean, Unit> {

    override fun invoke(adUnitId: String, canAdWatched: Boolean) {
        if (canAdWatched) {
            DramaTracker.trackWatchAdResult(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adUnitId
            )
        } else {
            DramaTracker.trackWatchAdResult(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adUnitId
            )
        }
    }
}
