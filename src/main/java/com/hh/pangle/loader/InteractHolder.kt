package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * Taps on the Kuaishou drama list: the feed page's listener gets the tapped drama.
 */
class InteractHolder(
    private val listener: GZKsContentPage.FeedListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {

    override fun onTubeClick(tube: KSTubeChannelData?) {
        val info = DramaKSLoader.toDramaInfo(tube) ?: return
        listener.onDramaClick(info)
    }
}
