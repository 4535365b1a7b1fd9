/*
 * Relays balance data from DataCenter to the attached view; clearing the view on destroy drops
 * late callbacks.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaKSHomeView

class DramaKSHomePresenter : BasePresenter {
    /**
     * The renamed setter avoids a JVM signature clash with setView.
     */
    @set:JvmName("viewAssign")
    var view: DramaKSHomeView? = null

    fun setView(view: DramaKSHomeView?) {
        this.view = view
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }


}
