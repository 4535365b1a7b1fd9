/*
 * Receives the csj recommended-drama list from loadRecommendConfigs, stores it in the list it
 * shares with RequestDataLambda, marks the csj side done and asks checkDone to merge. The merge
 * only runs once the zp side has also finished.
 */
package com.syvetor.drama.view

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class CsjDramaListCallback(
    private val csjDramaItemList: ArrayList<DramaItem?>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem?>
) : Lambda<Unit>(1), Function1<List<DramaItem?>, Unit> {
    override fun invoke(list: List<DramaItem?>) {
        // Clearing first means a repeated callback replaces the shared list instead of appending
        // to it.
        csjDramaItemList.clear()
        csjDramaItemList.addAll(list)
        csjDramaItemDone.element = true
        RequestDataLambda.checkDone(
            csjDramaItemDone,
            zpDramaItemDone,
            tipView,
            sourceType,
            zpDramaItemList,
            csjDramaItemList
        )
    }
}
