package com.syvetor.basis.componentprovider.impl

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.DramaInfo

/**
 * The Kuaishou drama player page, over the third-party module: loads the play page of one drama and pauses,
 * resumes and ends its player. The module's draw-service calls drive the Kuaishou player:
 * onDestroyAds pauses it, pauseAds resumes it, stopAds drops its listeners.
 */
class KsDramaService(private val manager: ComponentManager) {

    fun loadContentPage(
        tubeInfo: DramaInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return manager.getDramaKSService().createContentPage(tubeInfo, pageListener, videoListener, interactListener)
    }

    fun pauseDrama() {
        manager.getVideoComponent().onDestroyAds()
    }

    fun resumeDrama() {
        manager.getVideoComponent().pauseAds()
    }

    fun destroyDrama() {
        manager.getVideoComponent().stopAds()
    }
}
