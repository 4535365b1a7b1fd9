package com.syvetor.drama.main

import unnamed.AdManager
import unnamed.UserProfile.FastAdConfig

/**
 * Starts loading the new user's interstitial once the fast-ad config is there,
 * with the config's timeout for the first ad.
 */
class InnerScreenConfigCallback(private val adManager: AdManager) : (FastAdConfig?) -> Unit {

    override fun invoke(fastAdConfig: FastAdConfig?) {
        val timeoutSec = fastAdConfig?.firstAdTimeoutSec ?: 0.0
        if (timeoutSec > 0) {
            adManager.loadWithTimeout((timeoutSec * 1000).toLong())
        } else {
            adManager.loadWithDefaultTimeout()
        }
    }
}
