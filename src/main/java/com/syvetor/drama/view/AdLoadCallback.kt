/*
 * Passes ad lifecycle events from ACompareLoadCenter back to a DramaAdLoadingView. A load reports
 * success to the view's result callback, and an error reports failure. Closing the ad opens the
 * page for the request and then drops the request from the center. The view's finished flag is
 * shared by the load and error paths, so only the first of them calls the result callback.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdListener3
import unnamed.CodeMessage
import unnamed.StringDecoder

class AdLoadCallback(
    val loadRequest: ACompareLoadCenter.LoadRequest,
    private val adView: DramaAdLoadingView
): AdListener3() {
    override fun onAdClosed() {
        super.onAdClosed()
        // decoded messages, results unused
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // openPage runs while the request is still registered, and removeRequest runs only after
        // it.
        ACompareLoadCenter.getInstance().openPage(loadRequest)
        ACompareLoadCenter.getInstance().removeRequest(loadRequest)
    }

    override fun onAdShown() {
        super.onAdShown()

    }

    override fun onAdFailed(message: String?) {
        super.onAdFailed(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        // This path reports false without reading or setting the view's finished flag.
        adView.getResultCallback()?.invoke(false)

    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adView.cancelAnimators() // 停止加载动画

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Whichever of load or error arrives first sets finished and reports.
        if(!adView.finished){
            adView.finished = true
            adView.getResultCallback()?.invoke(true)
        }
    }



    override fun onAdError(error: CodeMessage?) {
        super.onAdError(error)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${error?.message}"
        if(!adView.finished){
            adView.finished = true
            adView.getResultCallback()?.invoke(false)
        }
    }
}
