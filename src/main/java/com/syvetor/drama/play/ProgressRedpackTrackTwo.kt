/*
 * Callable with no arguments that sends the activity's drama item, module name, module order,
 * search keywords and two decoded strings to DramaTracker.trackRedpackClickWithExtra.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackTrackTwo(private val activity: DramaPlayActivity) : () -> Unit {
    override operator fun invoke() {
        // Nothing is cached, so each call reports the activity's values at that moment.
        DramaTracker.trackRedpackClickWithExtra(
            this.activity.dramaItem,
            this.activity.moduleName,
            this.activity.moduleOrder,
            this.activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
