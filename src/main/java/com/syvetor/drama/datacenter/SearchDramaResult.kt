/*
 * Filters a delivered drama list by case-sensitive substring match on name and passes the matches
 * to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.MainThreadPoster

internal class SearchDramaResult(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : Lambda<Unit>(1), (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        for (drama in list) {
            val name = drama.name
            if (name.contains(dramaName)) {
                // Matches append to the list supplied at construction, so repeated invokes keep
                // earlier matches.
                dramaItemResult.add(drama)
            }
        }
        MainThreadPoster.runOnMainThread {
            // The callback receives that same mutable list.
            callback.invoke(dramaItemResult)
        }
    }
}
