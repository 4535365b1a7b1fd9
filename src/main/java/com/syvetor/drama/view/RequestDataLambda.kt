/*
 * Fills NewUserTipView's episode list with recommended dramas for a given source type. For type 1
 * it starts two requests: csj through loadRecommendConfigs and zp through requestDramaDetails.
 * Each request writes into its own list and done flag, created anew on every invocation. checkDone
 * merges the two lists in drama-list order once both flags are set. Other types build the list
 * locally with DramaUtil.createDramas, and both paths end in applyEpisodesOf.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class RequestDataLambda(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val tipView: NewUserTipView
) : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * sourceType 为 1 时分别请求 csj 与 zp 推荐剧，两路都返回后再合并；否则直接由剧单生成推荐剧列表。
     */
    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            // The lists and BooleanRef flags are objects so that both callbacks share them.
            // Whichever callback finishes second triggers the merge, and the first only records
            // its result.
            val csjDramaItemList = ArrayList<DramaItem?>()
            val csjDramaItemDone = Ref.BooleanRef()
            val zpDramaItemList = ArrayList<DramaItem?>()
            val zpDramaItemDone = Ref.BooleanRef()
            DataCenter.getInstance()
                .loadRecommendConfigs(
                    recommendDramaConfigIds,
                    CsjDramaListCallback(
                        csjDramaItemList,
                        csjDramaItemDone,
                        zpDramaItemDone,
                        tipView,
                        sourceType,
                        zpDramaItemList
                    )
                )
            DataCenter.getInstance()
                .requestDramaDetails(zpRecommendDramaConfigIds) { list ->
                    zpDramaItemList.clear()
                    zpDramaItemList.addAll(list)
                    zpDramaItemDone.element = true
                    checkDone(
                        csjDramaItemDone,
                        zpDramaItemDone,
                        tipView,
                        sourceType,
                        zpDramaItemList,
                        csjDramaItemList
                    )
                }
        } else {
            val dramas = DramaUtil.createDramas(
                sourceType,
                NewUserTipView.getDramaList(tipView)
            )
            // An empty result leaves the previous episode list in place, but applyEpisodesOf still
            // runs.
            if (!dramas.isEmpty()) {
                NewUserTipView.getEpisodeList(tipView).clear()
                NewUserTipView.getEpisodeList(tipView).addAll(dramas)
            }
            NewUserTipView.applyEpisodesOf(
                tipView,
                sourceType,
                NewUserTipView.getDramaList(tipView)
            )
        }
    }

    companion object {
        /**
         * 两路（csj 与 zp）推荐数据都返回后，按剧单顺序拼入推荐剧列表。
         */
        fun checkDone(
            csjDone: Ref.BooleanRef,
            zpDone: Ref.BooleanRef,
            view: NewUserTipView,
            sourceType: Int,
            zpList: MutableList<DramaItem?>,
            csjList: ArrayList<DramaItem?>
        ) {
            // Until both flags are true this call does nothing, so the first of the two callbacks
            // returns without touching the view.
            if (csjDone.element && zpDone.element) {
                val episodes = NewUserTipView.getEpisodeList(view)
                episodes.clear()
                val matched = hashMapOf<Int, DramaItem>()
                for ((index, drama) in NewUserTipView.getDramaList(view).withIndex()) {
                    val id = drama.id
                    // Ids with the prefix are looked up in the zp list and all others in the csj
                    // list. The first matching item is removed, so a drama id repeated in the
                    // drama list takes a separate item each time and is left unmatched once the
                    // list runs out.
                    if (DramaUtil.hasPrefix(id)) {
                        zpList.find { it != null && it.dramaId == drama.id }?.let {
                            matched.put(index, it)
                            zpList.remove(it)
                        }
                    } else {
                        csjList.find { it != null && it.dramaId == drama.id }?.let {
                            matched.put(index, it)
                            csjList.remove(it)
                        }
                    }
                }
                NewUserTipView.getEpisodeList(view).clear()
                // Sizes the list to the highest matched index plus one. For example, with three
                // dramas and matches at 0 and 2 the result is [item0, null, item2]. Trailing
                // unmatched dramas get no slot, and no matches at all gives the range 0..-1, an
                // empty list.
                for (i in 0..(matched.keys.maxOrNull() ?: -1)) {
                    NewUserTipView.getEpisodeList(view).add(null)
                }
                for ((i, _) in NewUserTipView.getEpisodeList(view).withIndex()) {
                    NewUserTipView.getEpisodeList(view)[i] = matched.get(i)
                }
                NewUserTipView.applyEpisodesOf(
                    view,
                    sourceType,
                    NewUserTipView.getDramaList(view)
                )
            }
        }
    }
}
