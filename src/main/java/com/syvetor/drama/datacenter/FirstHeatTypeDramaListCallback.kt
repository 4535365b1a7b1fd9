/*
 * Builds the first drama group from a fetched item list. The merge runs on a background executor
 * using the data center's cached config, and the result is handed to the callback on the main
 * thread. Only the first drama type config is read, so at most one group is produced.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.TaskExecutor as BackgroundExecutor
import unnamed.DramaItem
import unnamed.DramaListGroup
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile

internal class FirstHeatTypeDramaListCallback(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: ((List<DramaListGroup>?) -> Unit),
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMergeData = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (SystemClock.elapsedRealtime() - startElapsedRealtime)
        BackgroundExecutor.getInstance().execute {
            // The callback always gets this list, never null, so a missing or empty config list
            // yields an empty group list.
            val groups = mutableListOf<DramaListGroup>()
            // 对第一组热门剧集处理
            center.cachedConfig?.dramaTypeConfigs?.let {
                if (it.isNotEmpty()) {
                    val config: UserProfile.ConfigInfo.DramaType = it[0]
                    val dramaListGroup = DramaListGroup()
                    dramaListGroup.type = config.type
                    dramaListGroup.typeName = config.typeName
                    // The fetched list is combined with this config's excluded ids and special
                    // index settings, together with the given cache time.
                    val items = center.mergeItems(
                        cacheTime,
                        config.excludeIds,
                        config.type,
                        config.typeName,
                        config.specialIdxConfigs,
                        list
                    )
                    dramaListGroup.items = items
                    groups.add(dramaListGroup)
                }
            }
            MainThreadPoster.post {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val startInvokeCallback = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback.invoke(groups)
            }
        }
    }
}
