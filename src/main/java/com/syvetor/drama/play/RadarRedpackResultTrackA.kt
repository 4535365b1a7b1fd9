/*
 * Three-argument callback that records a redpack result through DramaTracker.trackRedpackResult.
 * It takes an extra string, a message and a success flag, and reports the activity's drama item,
 * module name, module order and search keywords with one decoded string and the message.
 */
package com.syvetor.drama.play

import unnamed.DramaGroup
import unnamed.DramaTracker
import unnamed.StringDecoder

class RadarRedpackResultTrackA(private val activity: DramaPlayActivity) : DramaGroup<String?, String, Boolean, Unit> {
    public override fun `invoke`(extra: String?, message: String, isSuccess: Boolean) {
        // The success flag picks which of the two trackRedpackResult calls runs, and the message
        // is forwarded unchanged in both branches.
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
