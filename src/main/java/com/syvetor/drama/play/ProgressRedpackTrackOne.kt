/*
 * Callable with no arguments that logs a redpack click through DramaTracker.trackRedpackClick,
 * passing the activity's drama item, module name, module order and search keywords plus one
 * decoded string.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackTrackOne(private val activity: DramaPlayActivity) : () -> Unit {
    override operator fun invoke() {
        // The activity's properties are read each time this runs, so the event carries their
        // values at click time.
        DramaTracker.trackRedpackClick(
            this.activity.dramaItem,
            this.activity.moduleName,
            this.activity.moduleOrder,
            this.activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
