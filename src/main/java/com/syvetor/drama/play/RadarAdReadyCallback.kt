package com.syvetor.drama.play

import unnamed.AdManager
import unnamed.StringDecoder

/**
 * Called when the radar red-packet ad has finished loading.
 * - If an ad is available: hide loading and pass it on
 * - Otherwise: show an auto-hiding loading message and pass null
 */
class RadarAdReadyCallback(
    private val activity: DramaPlayActivity,
    private val redPacketAdReadyShowFunction: (AdManager?) -> Unit
) : (AdManager?) -> Unit {

    override fun invoke(p1: AdManager?) {
        if (p1 == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            activity.hideLoading()
        }
        redPacketAdReadyShowFunction.invoke(p1)
    }
}
