package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Tracks a radar red-packet event with one fixed detail string.
 */
class RadarRedpackDismissCallback(private val activity: DramaPlayActivity) : () -> Unit {

    override fun invoke() {
        DramaTracker.trackEvent(
            activity.dramaItem,
            activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
