package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * A Kuaishou content page made with the cached scene, handed to the app as its fragment.
 */
class CachedContentPageHolder(private val contentPage: KsContentPage?) : GZKsContentPage.ContentHolder {

    // without a page (no content from the SDK) the app shows an empty fragment
    override fun getFragment(): Fragment = contentPage?.fragment ?: Fragment()
}
