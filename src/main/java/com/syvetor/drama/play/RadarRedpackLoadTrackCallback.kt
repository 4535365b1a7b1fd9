package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * If an ad unit id is given, sends a request track followed by an event track.
 */
class RadarRedpackLoadTrackCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        if (p1 != null) {
            val data = activity.dramaItem
            val moduleName = activity.moduleName
            val moduleOrder = activity.moduleOrder
            val searchKeywords = activity.searchKeywords

            DramaTracker.trackRequest(data, moduleName, moduleOrder, searchKeywords)

            DramaTracker.trackEvent(
                data, moduleName, moduleOrder, searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
