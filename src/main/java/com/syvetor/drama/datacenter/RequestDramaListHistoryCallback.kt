/*
 * Builds the recent-viewing list on a background thread. Each entry of the center's recentDramas,
 * in its order, is matched to a loaded drama item, and that entry's viewing progress, unlocked and
 * finished episodes and view order are copied onto the item. Entries with no match are skipped, at
 * most 8 items are kept, and the list is handed to callback on the main thread.
 */
package com.syvetor.drama.datacenter

import java.util.ArrayList
import unnamed.TaskExecutor as BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadPoster

internal class RequestDramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override operator fun invoke(dataCenterDramas: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            val dramaItems: MutableList<DramaItem> = ArrayList()
            val recentDramas = center.recentDramas
            if (recentDramas != null) {
                for (viewDrama in recentDramas) {
                    val dramaId: String = viewDrama.id
                    val dramaItem: DramaItem = center.findDramaItem(dramaId, dataCenterDramas) ?: continue
                    dramaItem.setCurrentViewNo(viewDrama.lastViewNo)
                    dramaItem.lastViewNo = viewDrama.lastViewNo
                    dramaItem.lastViewTime = viewDrama.lastViewTime
                    dramaItem.unlockEpisodes = viewDrama.unLockEpisodes
                    dramaItem.finishEpisodes = viewDrama.finishEpisodes
                    dramaItem.viewOrder = viewDrama.viewOrder
                    dramaItems.add(dramaItem)
                    // Skipped entries don't count toward the limit of 8.
                    if (dramaItems.size >= 8) {
                        break
                    }
                }
            }
            MainThreadPoster.post { callback.invoke(dramaItems) }
        }
    }
}
