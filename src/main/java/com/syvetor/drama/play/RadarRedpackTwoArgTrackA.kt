/*
 * Two-argument callback, given a message and a success flag, that records a redpack result through
 * DramaTracker.trackRedpackResult. It passes the activity's drama item, module name, module order
 * and search keywords, one decoded string and the message.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class RadarRedpackTwoArgTrackA(private val activity: DramaPlayActivity) : TwoArgCallback<String, Boolean, Unit> {
    public override fun `invoke`(message: String, isSuccess: Boolean) {
        // The success flag chooses between the two trackRedpackResult calls, and the message
        // reaches the tracker unchanged either way.
        if (isSuccess) {
            DramaTracker.trackRedpackResult(
                this.activity.dramaItem,
                this.activity.moduleName,
                this.activity.moduleOrder,
                this.activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                message
            )
        } else {
            DramaTracker.trackRedpackResult(
                this.activity.dramaItem,
                this.activity.moduleName,
                this.activity.moduleOrder,
                this.activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                message
            )
        }
    }
}
