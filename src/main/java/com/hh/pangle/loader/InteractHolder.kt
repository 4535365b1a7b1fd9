package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.DramaEpisode

/**
 * Taps on the Kuaishou drama list: the app's listener decides whether the drama needs an ad first.
 */
class InteractHolder(
    private val listener: GZKsContentPage.PageInteractListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {

    override fun onTubeClick(tube: KSTubeChannelData?) {
        val info = DramaKSLoader.toDramaInfo(tube) ?: return
        val episode = DramaEpisode().apply {
            videoInfo = DramaEpisode.DramaVideoInfo().apply {
                tubeId = info.tubeId
                tubeName = info.tubeName
                episodeTotalCount = info.episodeSize
                freeEpisodeCount = info.freeSize
                unlockEpisodeCount = info.freeUnLockSize
                cover = info.cover
            }
        }
        if (listener.isNeedShowAd(episode)) {
            listener.showAdIfNeeded(null, episode, null)
        }
    }
}
