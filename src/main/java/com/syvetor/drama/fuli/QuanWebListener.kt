package com.syvetor.drama.fuli

/**
 * Listener of the FuLi web page: when the page has loaded, the FuLi tab counts as loaded
 * (the tab-switch ad waits for it).
 */
class QuanWebListener {

    fun onPageFinished(url: String?) {
        DramaFuliFragment.notifyFragmentLoaded()
    }
}
