/*
 * Writes the received message onto the award result and posts that result to the optional callback
 * on the main thread; with no callback, nothing is delivered.
 */
package com.syvetor.drama.datacenter

import unnamed.AwardResult
import unnamed.MainThreadPoster

class ReceiveAward1Callback internal constructor(
    private val receiveAwardBean: AwardResult,
    private val successCallback: ((AwardResult?) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(message: String) {
        receiveAwardBean.message = message
        MainThreadPoster.post { successCallback?.invoke(receiveAwardBean) }
    }
}
