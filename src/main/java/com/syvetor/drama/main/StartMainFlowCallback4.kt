/*
 * A two-argument callback that opens the new-user red pocket dialog through the main service, but
 * only when its Boolean is true; it ignores the Int.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.TwoArgCallback

internal class StartMainFlowCallback4(private val presenter: DramaMainPresenter) :
    TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            ComponentManager.getInstance().mainService.execute {
                presenter.newUserView?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
