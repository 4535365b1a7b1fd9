/*
 * Shared singleton helpers for drama lists: it holds a one-time DramaItem/String pair that
 * callbacks can wait for, styles rank badges and type tags on views, fills up a drama list from
 * DataCenter results, and builds DramaItem objects from recommendation config. The pair is stored
 * once through setCachedPair, and callbacks queued earlier by whenReady run then, under the same
 * lock, in the order they were queued. The view-styling steps are posted through MainThreadPoster
 * instead of being applied in place. The two fetch methods compare items with dramaIds by dramaId
 * and report the merged list through their callback, either at once when nothing is missing or
 * from inside the DataCenter.instance.fetch callback.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppUtils2
import unnamed.DramaEpisode
import unnamed.DramaItem
import unnamed.DramaListGroup
import unnamed.DramaScript
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

object DramaUtil {

    @JvmField
    val instance: DramaUtil = this

    fun getInstance(): DramaUtil = this

    fun setSource(value: String) {
        source = value
    }

    /**
     * The setter is renamed for the JVM because its default name would clash with the explicit
     * setSource method above, which takes the same String parameter.
     */
    @set:JvmName("sourceAssign")
    var source: String = ""

    /**
     * Written at most once, because setCachedPair ignores any value once this is non-null.
     */
    private var cachedPair: Pair<DramaItem, String>? = null
    /**
     * Callbacks from whenReady waiting for the pair; they are emptied after running once.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<TwoArgCallback<DramaItem, String, Unit>>()
    private val lock = Any()

    /**
     * Only the first non-null pair is kept, and null is ignored. Storing and flushing happen under
     * lock, the same lock whenReady takes, so a callback is either queued before the flush and run
     * by it, or sees the stored pair directly.
     */
    fun setCachedPair(pair: Pair<DramaItem, String>?) {
        if (cachedPair == null && pair != null) {
            synchronized(lock) {
                cachedPair = pair
                flushPendingCallbacks()
            }
        }
    }

    fun currentPair(): Pair<DramaItem, String>? = cachedPair

    /**
     * Runs every queued callback with the stored pair and then clears the queue; it is called only
     * from setCachedPair, inside lock, after cachedPair has been set.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            for (callback in pendingCallbacks) {
                callback.invoke(cachedPair!!.first, cachedPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }

    /**
     * Runs the callback with the cached pair, or queues it until the pair is set.
     */
    fun whenReady(callback: TwoArgCallback<DramaItem, String, Unit>) {
        // When the pair already exists, the callback runs at once on the calling thread while lock
        // is still held; otherwise it waits in pendingCallbacks.
        synchronized(lock) {
            cachedPair?.let {
                callback.invoke(it.first, it.second)
            } ?: pendingCallbacks.add(callback)
        }
    }

    fun hasPrefix(value: String): Boolean {
        return value.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Each showTip method pairs one background drawable with a text colour parsed from a decoded
     * string and makes the view visible. Color.parseColor throws IllegalArgumentException if the
     * text is not a colour.
     */
    private fun showDefaultTip(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_default
        )
        view.setTextColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        view.visibility = android.view.View.VISIBLE
    }

    private fun showTip1(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_1
        )
        view.setTextColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        view.visibility = android.view.View.VISIBLE
    }

    private fun showTip2(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_2
        )
        view.setTextColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        view.visibility = android.view.View.VISIBLE
    }

    private fun showTip3(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_3
        )
        view.setTextColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        view.visibility = android.view.View.VISIBLE
    }

    private fun showTip4(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_4
        )
        view.setTextColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        view.visibility = android.view.View.VISIBLE
    }

    /**
     * Rank badges set visibility first and change only the background, leaving the text colour
     * alone.
     */
    private fun showNo1Background(view: View) {
        view.visibility = android.view.View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_no1_bg
        )
    }

    private fun showNo2Background(view: View) {
        view.visibility = android.view.View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_no2_bg
        )
    }

    private fun showNo3Background(view: View) {
        view.visibility = android.view.View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_no3_bg
        )
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    private fun hideTextView(view: TextView) {
        view.visibility = android.view.View.GONE
    }

    private fun hideView(view: View) {
        view.visibility = android.view.View.GONE
    }

    /**
     * 给排名赋值
     */
    fun setRankBackground(view: View, rank: Int) {
        // rank is zero-based: 0, 1 and 2 get the first three badges, and any other value,
        // negatives included, hides the view. Every branch posts its change through
        // MainThreadPoster instead of touching the view now.
        when (rank) {
            0 -> {
                MainThreadPoster.post {
                    showNo1Background(view)
                }
            }

            1 -> {
                MainThreadPoster.post {
                    showNo2Background(view)
                }
            }

            2 -> {
                MainThreadPoster.post {
                    showNo3Background(view)
                }
            }

            else -> {
                MainThreadPoster.post {
                    hideView(view)
                }
            }
        }
    }

    /**
     * Shows the type tag of a drama, styled by its type name.
     */
    fun bindTypeTip(view: TextView, source: Int, typeName: String) {
        // Only source 0 shows a tag, and any other value hides the view. This parameter shadows
        // the object's source property. The text is set at once on the calling thread, but the
        // styling is posted. typeName is checked against four decoded names in order, the first
        // match wins, and any other name gets the default style.
        if (source == 0) {
            view.text = typeName
            when (typeName) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadPoster.post {
                        showTip3(view)
                    }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadPoster.post {
                        showTip4(view)
                    }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadPoster.post {
                        showTip2(view)
                    }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadPoster.post {
                        showTip1(view)
                    }
                }

                else -> {
                    MainThreadPoster.post {
                        showDefaultTip(view)
                    }
                }
            }
        } else {
            MainThreadPoster.post {
                hideTextView(view)
            }
        }
    }


    /**
     * 传入剧集 id 来补齐剧集
     */
    fun fetchUpDpDramaAtTheEnd(
        dramaIds: List<String>,
        oldList: List<DramaItem>,
        addType: Int = 3,
        callback: ((List<DramaItem>) -> Unit)?
    ) {


        // total is how many items are missing: for 10 ids and 7 items it is 3. If the list is
        // already as long as dramaIds or longer, total is 0 and oldList is returned unchanged
        // without fetching.
        val total = (dramaIds.size - oldList.size).coerceAtLeast(0)

        if (total <= 0) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            callback?.let { it(oldList) }
            return
        }
        // Only the first group's items are candidates. The result starts as a copy, so oldList
        // itself is not modified.
        DataCenter.instance.fetch { groups: List<DramaListGroup> ->
            val resultList = oldList.toMutableList()
            val remoteList = groups.firstOrNull()?.items ?: emptyList()
            if (remoteList.isEmpty()) {
                callback?.let { it(resultList) }
                return@fetch
            }
            var added = 0
            // addType 1 checks only odd indexes, 2 only even indexes and 3 all of them; any other
            // value appends nothing. Items whose dramaId is already in dramaIds are skipped, and
            // the loop stops once total items have been appended. Example: total 2, addType 2,
            // remote ids a, b, c, d, e with c in dramaIds gives a and e appended.
            when (addType) {
                1 -> {
                    for ((index, dramaItem) in remoteList.withIndex()) {
                        if (index % 2 == 0) {
                            continue
                        }
                        if (!dramaIds.contains(
                                dramaItem.dramaId.toString()
                            )
                        ) {
                            resultList.add(
                                dramaItem
                            )
                            added++
                        }
                        if (added >= total) {
                            break
                        }
                    }
                }
                2 -> {
                    for ((index, dramaItem) in remoteList.withIndex()) {
                        if (index % 2 != 0) {
                            continue
                        }
                        if (!dramaIds.contains(
                                dramaItem.dramaId.toString()
                            )
                        ) {
                            resultList.add(
                                dramaItem
                            )
                            added++
                        }
                        if (added >= total) {
                            break
                        }
                    }
                }
                3 -> {
                    for (dramaItem in remoteList) {
                        if (!dramaIds.contains(
                                dramaItem.dramaId.toString()
                            )
                        ) {
                            resultList.add(
                                dramaItem
                            )
                            added++
                        }
                        if (added >= total) {
                            break
                        }
                    }
                }
            }
            callback?.let { it(resultList) }
        }
    }

    /**
     * Works like fetchUpDpDramaAtTheEnd, but inserts fetched items at the positions in dramaIds
     * whose drama is missing instead of appending them at the end.
     */
    fun fetchUpDpDramaByIndex(
        dramaIds: List<String>,
        oldList: List<DramaItem>,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        val total = (dramaIds.size - oldList.size).coerceAtLeast(0)
        if (total <= 0) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            callback?.let { it(oldList) }
            return
        }
        // The copy is made before the fetch and is filled inside its callback.
        val resultList = oldList.toMutableList()
        DataCenter.instance.fetch { groups: List<DramaListGroup> ->
            // positions in dramaIds whose drama is missing from the list
            val empty = mutableListOf<Int>()
            // For each position in dramaIds, a linear search of resultList checks whether an item
            // with that dramaId exists. Positions without one go into empty in ascending order.
            for ((index, dramaId) in dramaIds.withIndex()) {
                var isFind = false
                for (dramaItem in resultList) {
                    if (dramaItem == null) {
                        continue
                    }
                    if (dramaItem.dramaId == dramaId) {
                        isFind = true
                        break
                    }
                }
                if (isFind) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    empty.add(index)
                }
            }
            val remoteList = groups.firstOrNull()?.items ?: emptyList()
            if (remoteList.isEmpty()) {
                callback?.let { it(resultList) }
                return@fetch
            }
            var totalRemote = 0
            // Each remote item whose id is not in dramaIds fills the next empty position until all
            // are used. Ascending inserts keep later positions right: with ids [a, b, c] and
            // oldList [a], empty is [1, 2], remote x goes in at 1 giving [a, x], then y goes in at
            // 2 giving [a, x, y].
            for (dramaItem in remoteList) {
                if (!dramaIds.contains(dramaItem.dramaId)) {

                    if (totalRemote >= empty.size) {
                        break
                    }
                    resultList.add(empty[totalRemote], dramaItem)
                    totalRemote++
                }
            }
            callback?.invoke(resultList)
        }
    }

    /**
     * Maps each config entry through createDrama in order, so an empty config gives an empty list.
     */
    fun createDramas(
        type: Int,
        config: List<UserProfile.ConfigInfo.RecommendDrama>
    ): List<DramaItem> {
        val list = ArrayList<DramaItem>()
        for (it in config) {
            list.add(DramaUtil.createDrama(type, it))
        }
        return list
    }

    /**
     * Type 1 builds an item backed by a DramaScript with source type 1. Type 3 returns a bare
     * DramaItem. Every other type builds an item backed by a DramaEpisode with source type 2.
     */
    fun createDrama(type: Int, recommendDrama: UserProfile.ConfigInfo.RecommendDrama): DramaItem {
        val dramaItem = DramaItem()
        when (type) {
            1 -> {

                val dramaScript = DramaScript()
                // A null id is replaced by a decoded default string.
                dramaScript.dramaId = recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dramaScript.coverImage = recommendDrama.coverUrl
                dramaScript.title = recommendDrama.dramaName
                dramaScript.desc = recommendDrama.recommendation
                dramaItem.dramaSourceType = 1
                dramaItem.gzdpDrama = dramaScript
                // A heatNum of 0 counts as missing and is replaced by what DramaItem.toHeatNum
                // computes from the title's hashCode.
                dramaItem.heatNum = recommendDrama.heatNum.takeIf { it != 0L }
                    ?: DramaItem.toHeatNum(dramaScript.title.hashCode())
            }

            3 -> {
                // type 3 leaves the item empty
            }


            else -> {
                val ksDramaInfo = DramaEpisode.DramaVideoInfo()
                try {
                    // The id must parse as a Long. A null id falls back to a decoded string, and
                    // if parsing throws NumberFormatException, the id keeps whatever value
                    // DramaVideoInfo starts with.
                    ksDramaInfo.id = (recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                } catch (e: NumberFormatException) {
                    // the id keeps its default value
                }
                ksDramaInfo.coverUrl = recommendDrama.coverUrl
                ksDramaInfo.name = recommendDrama.dramaName
                ksDramaInfo.recommendation = recommendDrama.recommendation

                val gzksDrama = DramaEpisode()
                gzksDrama.videoInfo = ksDramaInfo
                dramaItem.dramaSourceType = 2
                dramaItem.gzKsDrama = gzksDrama
                // The same zero-heat rule applies, but the fallback comes from the name's
                // hashCode.
                dramaItem.heatNum = recommendDrama.heatNum.takeIf { it != 0L }
                    ?: DramaItem.toHeatNum(ksDramaInfo.name.hashCode())
            }
        }
        return dramaItem
    }
}
