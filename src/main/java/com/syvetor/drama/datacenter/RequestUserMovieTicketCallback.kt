/*
 * Reports center.remaining and center.pendingCount to a two-argument callback on the main thread
 * once a boolean completion arrives.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda
import unnamed.MainThreadPoster
import unnamed.TwoArgCallback

internal class RequestUserMovieTicketCallback(
    private val callback: TwoArgCallback<Int, Int, Unit>,
    private val center: DataCenter
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(ready: Boolean) {
        MainThreadPoster.runOnMainThread {
            // The ready flag is ignored, and both values are read only when the posted block runs.
            callback.invoke(center.remaining, center.pendingCount)
        }
    }
}
