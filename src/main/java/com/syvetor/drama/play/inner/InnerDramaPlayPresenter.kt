/*
 * Presenter that asks DataCenter for a series' drama detail and passes the result to its view. It
 * drops the view on destroy.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaPlayView

class InnerDramaPlayPresenter(view: DramaPlayView?) : BasePresenter {

    var view: DramaPlayView? = view

    override fun destroy() {
        view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    fun requestDramaDetail(seriesId: String) {

        DataCenter.instance.requestDramaDetailZP(seriesId) {
            // The null-safe call discards results that arrive after destroy() has cleared the
            // view.
            view?.requestDramaDetailResult(it)
        }

    }

}
