/*
 * Finishes the watchVideoUnlock1102 flow. On success it resets the shared AppStatusStore counter,
 * which UnlockAdCallback increments, and hides loading, and on failure it shows a self-hiding
 * message.
 */
package com.syvetor.drama.play

import unnamed.AppStatusStore
import unnamed.MainThreadScheduler
import unnamed.StringDecoder

/**
 * watchVideoUnlock1102 的结果回调
 */
class WatchVideoUnlock1102Callback(val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 重置计数器
            AppStatusStore.resetCounter()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 延迟后显示自动隐藏的提示
            MainThreadScheduler.postDelayed({
                activity.showLoadingAutoHide(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }, 300)
        }
    }
}
