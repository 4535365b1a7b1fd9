/*
 * Sends one radar red-packet detail track per invocation, with the same two decoded detail strings
 * on every call.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Tracks a radar red-packet event with two fixed detail strings.
 */
class RadarRedpackShowTrackCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        // The drama and module fields come from the activity when the call happens, not when the
        // callback is built.
        DramaTracker.trackEventDetail(
            activity.dramaItem,
            activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
