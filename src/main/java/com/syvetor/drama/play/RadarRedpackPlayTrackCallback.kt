package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * If an ad unit id is given, tracks it together with the drama context.
 */
class RadarRedpackPlayTrackCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        if (p1 != null) {
            DramaTracker.trackAdUnitEvent(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p1
            )
        }
    }
}
