/*
 * Turns the drama list delivered for a set of recommended entries into carousel data. Entries
 * without an id become locally built items, and entries with an id take their matching delivered
 * item. The result goes through the presenter's list builder and centre-index finder, and the
 * outcome is passed to the presenter's view callback.
 */
package com.syvetor.drama.innerbuy

import android.text.TextUtils
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class CarouselItemsCallback(
    private val recommendDramas: List<UserProfile.ConfigInfo.RecommendDrama>,
    private val sourceType: Int,
    private val ids: List<String>,
    private val presenter: DramaInnerBuyPresenter,
) :
    (List<DramaItem?>?) -> Unit {
    /**
     * Keeps the order of recommendDramas, not of dpDramas. A recommended entry whose id has no
     * match is left out.
     */
    override fun invoke(dpDramas: List<DramaItem?>?) {
        val dramaItems: MutableList<DramaItem> = java.util.ArrayList()
        for (recommendDrama in recommendDramas) {
            // An entry with an empty id has no delivered counterpart, so an item is built from the
            // entry itself.
            if (TextUtils.isEmpty(recommendDrama.id)) {
                dramaItems.add(DramaUtil.createDrama(sourceType, recommendDrama))
            } else {
                // Only the first delivered item with an equal dramaId is taken. Null elements and
                // a null or empty list add nothing.
                if (dpDramas != null && dpDramas!!.isNotEmpty()) {
                    for (dramaItem in dpDramas!!) {
                        if (dramaItem != null) {
                            if (recommendDrama.id == dramaItem.dramaId) {
                                dramaItems.add(dramaItem)
                                break
                            }
                        }
                    }
                }
            }
        }
        // When fewer items were gathered than there are ids, the list is handed to
        // DramaUtil.fetchUpDpDramaByIndex before the carousel is built.
        if (ids.size > dramaItems.size) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaUtil.fetchUpDpDramaByIndex(ids, dramaItems) { dramaItemList: List<DramaItem?> ->
                val carouselList = presenter.buildCarouselList(dramaItemList)
                val matchIndex = presenter.findMatchIndex(recommendDramas, carouselList)
                presenter.callback?.carouselDramasCallback(carouselList, matchIndex)
            }
        } else {
            // Same steps as in the asynchronous branch, run at once on the gathered items.
            val carouselList = presenter.buildCarouselList(dramaItems)
            val matchIndex = presenter.findMatchIndex(recommendDramas, carouselList)
            presenter.callback?.carouselDramasCallback(carouselList, matchIndex)
        }
    }
}
