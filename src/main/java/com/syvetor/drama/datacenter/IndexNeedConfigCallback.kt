/*
 * Decides, after a login response, whether a caller is answered at once, starts a load, or waits.
 * The caller that flips center.loading from false to true starts the load. Any other caller is
 * rechecked on a background thread and either queued in remainingCount or answered with true.
 */
package com.syvetor.drama.datacenter

import unnamed.LoginCallback2
import unnamed.MainThreadPoster
import unnamed.UserInfo3

internal class IndexNeedConfigCallback(
    private val timeoutMs: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : LoginCallback2 {

    override fun onResponse(userInfo: UserInfo3?) {
        if (center.isExpired(timeoutMs)) {
            MainThreadPoster.runOnMainThread { notifyLoaded(callback) }
            return
        }
        // Only one caller can win compareAndSet. Its callback joins remainingCount before
        // forwardUpdateReady starts the load.
        if (center.loading.compareAndSet(false, true)) {
            center.remainingCount.add(callback)
            center.forwardUpdateReady(true, IndexSuccessCallback(center))
        } else {
            MainThreadPoster.runInBackground({ retryOrQueue(center, callback) }, true)
        }
    }

    override fun onFailure(message: String?) {}
}

private fun notifyLoaded(callback: (Boolean) -> Unit) {
    callback(true)
}

private fun notifyWaiting(callback: (Boolean) -> Unit) {
    callback(true)
}

// Queues the callback while a load is still running.
private fun retryOrQueue(center: DataCenter, callback: (Boolean) -> Unit) {
    // A callback is also queued when isExpired(Long.MAX_VALUE) is false.
    if (center.loading.get() || !center.isExpired(Long.MAX_VALUE)) {
        center.remainingCount.add(callback)
        return
    }
    MainThreadPoster.runOnMainThread { notifyWaiting(callback) }
}
