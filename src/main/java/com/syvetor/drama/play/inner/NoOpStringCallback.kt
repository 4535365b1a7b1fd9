/*
 * Accepts a string and discards it, for callers that require a callback.
 */
package com.syvetor.drama.play.inner

object NoOpStringCallback : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
