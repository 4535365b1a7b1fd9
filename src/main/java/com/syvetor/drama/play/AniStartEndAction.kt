/*
 * When invoked, this runs the caller's showRadarRedPacket and then clears flAni by resetting its
 * background colour and removing all its children.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

class AniStartEndAction(
    private val showRadarRedPacket: () -> Unit,
    private val radarView: RadarRedPacketsView
) : () -> Unit {
    override fun invoke() {
        // The callback runs before flAni is emptied, so it can still see the old overlay.
        showRadarRedPacket.invoke()
        radarView.flAni.setBackgroundColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        radarView.flAni.removeAllViews()
    }
}
