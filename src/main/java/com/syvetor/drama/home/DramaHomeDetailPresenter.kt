/*
 * Loads drama lists for a detail screen and passes them to an attached view, which is cleared on
 * destroy so later callbacks do nothing. The recommend flow works in two stages. On page 1 it
 * first shows up to four dramas from the first recommend group and stores their ids in titles. It
 * then requests page 1 with those ids. Later pages reuse the stored titles, so page 1 must
 * complete before they send anything but an empty list.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailContract
import unnamed.DramaItem
import unnamed.MainThreadPoster

class DramaHomeDetailPresenter : BasePresenter {

    /**
     * Holds the ids of the page-1 top dramas and is sent unchanged with every later page request.
     * It stays empty until page 1 returns a non-empty group.
     */
    private val titles: MutableList<String> = ArrayList()

    /**
     * The setter gets a different JVM name so that it does not clash with the explicit setView
     * method below.
     */
    @set:JvmName("viewAssign")
    var view: DramaHomeDetailContract? = null

    fun setView(view: DramaHomeDetailContract?) {
        this.view = view
    }

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().getAllDramaListByHeatType { dramaListGroupList -> view?.allDramaListByHeatTypeCallback(dramaListGroupList) }
    }

    fun requestAllDramaByRecommend(currentPage: Int) {
        // Page 1 rebuilds titles from the recommend groups, while any other page goes straight to
        // the paged request.
        if (currentPage == 1) {
            DataCenter.getInstance().getRecommendDramaGroups { recommendDramaGroups ->
                if (recommendDramaGroups.isNotEmpty()) {
                    // Only the first group is used; any other groups are ignored.
                    val dramaType = recommendDramaGroups[0]
                    // only the first four dramas of the group are shown at first
                    val topDramas: List<DramaItem> =
                        if (dramaType.dramaList.size > 4) dramaType.dramaList.subList(
                            0,
                            4
                        ) else dramaType.dramaList
                    // Example: a group of 6 dramas gives the first 4 ids, and a group of 3 gives
                    // all 3.
                    titles.clear()
                    for (drama in topDramas) {
                        titles.add(drama.dramaId)
                    }

                    // The top dramas are shown on the main thread before the paged request starts.
                    // That request is issued from this posted block.
                    MainThreadPoster.post {
                        view?.fillDramaByRecommend(topDramas, false)
                        DataCenter.getInstance().getDramaByRecommend(
                            currentPage,
                            titles
                        ) { dramaItems ->
                            if (dramaItems.isEmpty()) {
                                // If the paged result is empty, the whole first group is shown
                                // instead, still flagged false.
                                view?.fillDramaByRecommend(
                                    dramaType.dramaList,
                                    false
                                )
                            } else {
                                view?.fillDramaByRecommend(dramaItems, true)
                            }
                        }
                    }
                } else {
                    // An empty group list gives the view an empty list.
                    view?.fillDramaByRecommend(ArrayList(), false)
                }
            }
        } else {
            // The titles sent here come from the last page-1 call.
            DataCenter.getInstance().getDramaByRecommend(currentPage, titles) { dramaItems -> view?.fillDramaByRecommend(dramaItems, true) }
        }
    }

}
