package com.syvetor.drama.innerbuy

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfile

/**
 * Builds the carousel of the purchase page by the drama source: CSJ dramas are fetched by their ids,
 * the others are made from the configs.
 */
class SourceTypeCallback(
    private val ids: List<String>,
    private val recommendDramas: List<UserProfile.ConfigInfo.RecommendDrama>,
    private val presenter: DramaInnerBuyPresenter
) : (Int) -> Unit {

    override fun invoke(sourceType: Int) {
        val callback = CarouselItemsCallback(recommendDramas, sourceType, ids, presenter)
        if (sourceType == 1) {
            DataCenter.getInstance().fetchDramaByIds(ids, callback)
        } else {
            callback.invoke(null)
        }
    }
}
