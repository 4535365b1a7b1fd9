/*
 * Wraps one ad slot: it builds a manager for a fixed position with auto-retry, passes each
 * successful load to the supplied callback, and schedules another load 60 seconds after a failure.
 * Callers load first and then show, and each show starts loading the next ad.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdInfo2
import unnamed.AdListener
import unnamed.AdManager
import unnamed.AdRequestBuilder
import unnamed.AppUtils2 as AppUtils

class AHighEcpmDramaA(
    var position: String,
    var onAdLoadedCallback: (AHighEcpmDramaA) -> Unit
) {
    private var listener: AdListener? = null

    /**
     * Bound to the main looper, so delayed retries run on the main thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Built during construction from the current position and callback, so reassigning position
     * later does not change the request.
     */
    private val loader: AdManager = run {
        val builder = AdRequestBuilder()
        builder.setApplication(AppUtils.getApplication())
        builder.setPosition(position)
        builder.setAutoRetry(true)

        builder.setListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoadedCallback(this@AHighEcpmDramaA)
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                // retry loading after a delay
                handler.postDelayed({
                    loadAd()
                }, TIMEOUT_MS)
            }
        })

        AdManager(builder)
    }

    fun getAdInfo(): AdInfo2? {
        return loader.adInfo
    }

    fun loadAd() {
        loader.loadWithDefaultTimeout()
    }

    fun show(activity: Activity) {
        loader.show(activity)
        // Reloading right after showing refills the slot for the next show.
        loader.loadWithDefaultTimeout()
    }


    companion object {
        private const val TIMEOUT_MS = 60000L
    }
}
