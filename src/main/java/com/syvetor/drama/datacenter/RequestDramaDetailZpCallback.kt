/*
 * Passes the first drama item of the loaded list to successCallback, or null when the list is
 * empty, and ignores any further items.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

internal class RequestDramaDetailZpCallback(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>) -> Unit {

    override operator fun invoke(dramaItems: List<DramaItem>) {
        if (dramaItems.isEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(dramaItems[0])
        }
    }
}
