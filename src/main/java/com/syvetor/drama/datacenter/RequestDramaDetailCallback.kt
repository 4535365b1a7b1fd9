/*
 * Completes drama details on a background thread once the full list of drama items arrives. For
 * each requested id, in order, it finds the matching item and rebuilds its episode list from the
 * total count, the unlock ranges and the unlock index. It then marks finished episodes and tells
 * the data center the item changed. Ids with no match or no gzdpDrama are left out, and the
 * collected items go to successCallback on the main thread.
 */
package com.syvetor.drama.datacenter

import java.util.ArrayList
import unnamed.TaskExecutor as BackgroundExecutor
import unnamed.CollectionUtils
import unnamed.DramaItem
import unnamed.MainThreadPoster

/**
 * Acts as a function over the loaded drama list, so it fits wherever a (List<DramaItem>) -> Unit
 * callback is expected; dramaIds decides both which items are returned and their order.
 */
class RequestDramaDetailCallback(
    private val dramaIds: MutableList<String>,
    private val center: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override operator fun invoke(dramas: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            val results: MutableList<DramaItem> = ArrayList()
            for (dramaId in dramaIds) {
                val dramaItem = center.findDramaItem(
                    dramaId.toString(), dramas
                )
                if (dramaItem != null) {
                    val gzdpDrama = dramaItem.gzdpDrama
                    if (gzdpDrama != null) {
                        // Spreading an empty array gives an empty set; as a TreeSet it orders
                        // episodes by their own comparison and keeps only one of any that compare
                        // equal.
                        val totalEpisodes =
                            CollectionUtils.newTreeSet(*arrayOfNulls<DramaItem.Episode>(0))
                        // Every episode starts locked, numbered from 1, so a total of 10 gives
                        // episodes 1 to 10; a total of zero or less gives none.
                        for (i in 0 until gzdpDrama.total) {
                            totalEpisodes.add(DramaItem.Episode.create(i + 1, true))
                        }
                        val unlockEpisodes =
                            CollectionUtils.newTreeSet(*arrayOfNulls<DramaItem.Episode>(0))
                        val unlockRanges = dramaItem.unlockEpisodes
                        if (unlockRanges != null) {
                            for (range in unlockRanges) {
                                // Each entry is either a single number such as "7", unlocking
                                // episode 7, or an inclusive pair such as "2,4", unlocking 2, 3
                                // and 4; an entry with a part that is not a number is dropped by
                                // the catch below.
                                val split = range.split(",")
                                if (split.isNotEmpty()) {
                                    try {
                                        if (split.size > 1) {
                                            val start: Int = split[0].toInt()
                                            val end: Int = split[1].toInt()
                                            var i = start
                                            while (i <= end) {
                                                unlockEpisodes.add(
                                                    DramaItem.Episode.create(
                                                        i,
                                                        false
                                                    )
                                                )
                                                i++
                                            }
                                        } else {
                                            val position: Int = split[0].toInt()
                                            unlockEpisodes.add(
                                                DramaItem.Episode.create(
                                                    position,
                                                    false
                                                )
                                            )
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                            }
                        }
                        val currentViewNo = dramaItem.unlockIndex
                        // Every episode up to unlockIndex is also unlocked, so 3 adds episodes 1
                        // to 3, while zero or less adds nothing.
                        for (i in 1..currentViewNo) {
                            unlockEpisodes.add(DramaItem.Episode.create(i, false))
                        }
                        // Replace locked entries with their unlocked counterparts
                        totalEpisodes.removeAll(unlockEpisodes)
                        totalEpisodes.addAll(unlockEpisodes)
                        val episodes: MutableList<DramaItem.Episode> = ArrayList()
                        // The set's order becomes the list order, which the finish marking below
                        // relies on.
                        episodes.addAll(totalEpisodes.filterNotNull())
                        dramaItem.episodes = episodes
                        val finishRanges = dramaItem.finishEpisodes
                        if (finishRanges != null) {
                            for (range in finishRanges) {
                                val split = range.split(",")
                                if (split.isNotEmpty()) {
                                    try {
                                        if (split.size > 1) {
                                            val start: Int = split[0].toInt()
                                            val end: Int = split[1].toInt()
                                            var i = start
                                            while (i <= end) {
                                                // List position i - 1 is taken as episode i, so
                                                // "3,5" marks positions 2 to 4; a number past the
                                                // end throws, and the catch drops the rest of that
                                                // range while keeping what was already marked.
                                                dramaItem.episodes[i - 1].finished = true
                                                i++
                                            }
                                        } else {
                                            dramaItem.episodes[split[0].toInt() - 1].finished = true
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                            }
                        }
                        center.notifyUpdate(dramaItem)
                        results.add(dramaItem)
                    }
                }
            }
            MainThreadPoster.post {
                successCallback.invoke(
                    results
                )
            }
        }
    }
}
