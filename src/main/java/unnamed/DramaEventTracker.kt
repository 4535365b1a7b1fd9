package unnamed

/**
 * 穿山甲短剧播放组件的事件，交给播放页处理
 * 组件以 isUnlockable / requestUnlockAd / onVideoPlay ... 通知，播放页以 shouldBlock / showAdIfNeeded / onDPVideoPlay ... 接收；
 * 前者默认转给后者。
 */
abstract class DramaEventTracker {

    /** 看完解锁广告的结果 */
    interface AdResultCallback {
        /** 没有得到奖励（未播放或中途关闭） */
        fun onAdStarted()

        /** 看完广告，得到奖励 */
        fun onAdFinished()

        fun onRewardGranted() = onAdFinished()

        fun onAdDismissed() = onAdStarted()
    }

    /** 该集是否要先解锁才能播放 */
    open fun shouldBlock(script: DramaScript?, index: Int): Boolean = false

    /** 该集需要解锁时：由播放页决定如何解锁，结果交给 adResultCallback */
    open fun showAdIfNeeded(script: DramaScript?, index: Int, adResultCallback: AdResultCallback?) {
        adResultCallback?.onAdStarted()
    }

    open fun isUnlockable(drama: DramaScript?, index: Int): Boolean = shouldBlock(drama, index)

    open fun requestUnlockAd(drama: DramaScript?, index: Int, adResultCallback: AdResultCallback?) {
        showAdIfNeeded(drama, index, adResultCallback)
    }

    open fun onDPVideoPlay(map: Map<String, Any>?) {}

    open fun onDPVideoPause(map: Map<String, Any>?) {}

    open fun onDPVideoContinue(map: Map<String, Any>?) {}

    open fun onDPVideoCompletion(map: Map<String, Any>?) {}

    open fun onEpisodeChange(index: Int, map: Map<String, Any>?) {}

    open fun onProgressChange(positionMs: Long) {}

    open fun onSeekTo(index: Int, positionMs: Long) {}

    open fun onVideoPlay(map: Map<String, Any>?) = onDPVideoPlay(map)

    open fun onVideoPause(map: Map<String, Any>?) = onDPVideoPause(map)

    open fun onVideoContinue(map: Map<String, Any>?) = onDPVideoContinue(map)

    open fun onVideoCompletion(map: Map<String, Any>?) = onDPVideoCompletion(map)

    open fun onPageChange(position: Int, map: Map<String, Any>?) = onEpisodeChange(position, map)

    open fun onDurationChange(positionMs: Long) = onProgressChange(positionMs)

    /** 整部剧播放结束 */
    open fun onVideoOver(map: Map<String, Any>?) {}

    open fun onRequestStart(map: Map<String, Any>?) {}

    open fun onRequestFail(errorCode: Int, errorMsg: String?, map: Map<String, Any>?) {}

    open fun onRequestSuccess(list: List<Map<String, Any>>?) {}

    /** 播放组件被关闭 */
    open fun onClose() {}
}
