package com.syvetor.drama.main

import unnamed.AdManager
import unnamed.UserProfile.FastAdConfig

/**
 * Starts loading the new user's interstitial once the fast-ad config is there
 * (the config's timeout runs in the presenter's timer).
 */
class InnerScreenConfigCallback(private val adManager: AdManager) : (FastAdConfig?) -> Unit {

    override fun invoke(fastAdConfig: FastAdConfig?) {
        adManager.load()
    }
}
