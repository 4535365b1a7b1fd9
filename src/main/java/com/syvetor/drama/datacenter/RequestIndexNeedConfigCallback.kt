/*
 * Finishes an index config request: on success it records the refresh time, then on the main
 * thread posts every waiting callback with the result, empties the waiting list and clears the
 * loading flag.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadPoster

class RequestIndexNeedConfigCallback(
    private val center: DataCenter
) : (Boolean) -> Unit {

    override operator fun invoke(success: Boolean) {
        if (success) {
            // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
            center.setRefreshTime(SystemClock.elapsedRealtime())
        }
        MainThreadPoster.postWithFlag(Runnable {
            for (callback in center.remainingCount) {
                if (callback != null) {
                    MainThreadPoster.post { callback.invoke(success) }
                }
            }
            center.remainingCount.clear()
            center.loading.set(false)
        }, true)
    }
}
