/*
 * Turns a list result into a single item: on the main thread the callback gets the first item, or
 * null when the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster

class DramaDetailCallback internal constructor(
    private val successCallback: ((DramaItem?) -> Unit),
) : (List<DramaItem>?) -> Unit {

    override fun invoke(list: List<DramaItem>?) {
        MainThreadPoster.post {
            if (list == null || list.isEmpty()) {
                successCallback.invoke(null)
            } else {
                successCallback.invoke(list[0])
            }
        }
    }
}
