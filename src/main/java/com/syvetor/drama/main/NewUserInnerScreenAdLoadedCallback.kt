/*
 * Decides, once a fast ad config arrives, whether the loaded in-screen ad is shown for a new user
 * and when. It compares the ad manager's current ad value with the config's minimum first-ad eCPM,
 * then waits out whatever is left of the presenter's timeout window before acting. If the value
 * meets the threshold, it reports true through the callback and then shows the ad on the given
 * activity. Otherwise it only reports false. The presenter's start time and timeout are read on
 * every call.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.UserProfile.FastAdConfig
import unnamed.AdManager
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * 拉取到了屏内广告
 */
class NewUserInnerScreenAdLoadedCallback(private val adManager: AdManager,
                                         private val presenter: DramaMainPresenter,
                                         private val showAdCallback: ((postPouch: Boolean) -> Unit?)?,
                                         private val activity: Activity) : (FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfig: FastAdConfig?) {
        // A null config, or a null minimum, gives a threshold of 0.0, so any non-negative ad value
        // passes.
        val std = fastAdConfig?.firstAdMinEcpm ?: 0.0
        // 构造的文本未被使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val loadedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.adInfo.adValue +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + std
        val now = System.currentTimeMillis()
        // The remaining wait is the timeout minus the time elapsed since start. For example, a
        // 3000 ms timeout that started 1200 ms ago leaves 1800 ms. The clock is read again here,
        // so the result can differ slightly from now.
        val delay = presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTimeMillis)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timingMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.startTimeMillis) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(now) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delay +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An ad value equal to the threshold counts as passing.
        if (adManager.adInfo.adValue >= std) {
            // 直接显示广告
            if (delay > 0) {
                // The work is posted to the main thread after the remaining delay, so the ad does
                // not appear before the timeout window ends. The callback fires before show is
                // called.
                MainThreadPoster.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.adParams
                    showAdCallback?.invoke(true)
                    adManager.show(activity)
                }, delay)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.adParams
                // When the window has already elapsed (delay zero or negative), the callback and
                // show run at once on the current thread.
                showAdCallback?.invoke(true)
                adManager.show(activity)
            }
        } else {
            // Below the threshold, only false is reported and the ad is never shown. The same
            // delay rule applies.
            if (delay > 0) {
                MainThreadPoster.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showAdCallback?.invoke(false)
                }, delay)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
