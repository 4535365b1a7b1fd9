/*
 * Finishes the plain watchVideoUnlock flow the same way as WatchVideoUnlock1102Callback: success
 * resets the shared AppStatusStore counter and hides loading, and failure shows a self-hiding
 * message.
 */
package com.syvetor.drama.play

import unnamed.AppStatusStore
import unnamed.StringDecoder

/**
 * 看激励视频解锁剧集的结果回调
 */
class WatchVideoUnlockCallback(val activity: DramaPlayActivity) : (Boolean) -> Unit {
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
            // The failure message is shown immediately, with no delay applied here.
            activity.showLoadingAutoHide(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }
}
