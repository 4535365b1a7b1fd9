package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * The Kuaishou drama list (tube page), handed to the app as its fragment.
 */
class TubePageHolder(private val page: KsTubePage?) : GZKsContentPage.ContentHolder {

    // without a page (no content from the SDK) the app shows an empty fragment
    override fun getFragment(): Fragment = page?.fragment ?: Fragment()
}
