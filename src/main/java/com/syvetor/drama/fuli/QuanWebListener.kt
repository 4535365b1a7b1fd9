package com.syvetor.drama.fuli

import com.syvetor.web.view.QuanWebView

/**
 * Listener of the FuLi web page: when the page has loaded, the FuLi tab counts as loaded
 * (the tab-switch ad waits for it).
 */
class QuanWebListener : QuanWebView.Listener {

    override fun onPageFinished(url: String?) {
        DramaFuliFragment.notifyFragmentLoaded()
    }
}
