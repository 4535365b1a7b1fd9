/*
 * On success, shows the new-user red pocket dialog from a main-service task. A failed result or a
 * null view does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

import unnamed.TwoArgCallback

internal class StartMainFlowRedPocketLambda(private val presenter: DramaMainPresenter) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(isSuc: Boolean, tabIndex: Int): kotlin.Unit {
        if (isSuc) {
            ComponentManager.getInstance().getMainService().runTask {
                presenter.getNewUserView()?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
