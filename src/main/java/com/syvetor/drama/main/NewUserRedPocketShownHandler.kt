/*
 * Shows the red pocket dialog, then, 200 ms later via MainThreadScheduler, asks the presenter to
 * show the new-user dialog if ready.
 */
package com.syvetor.drama.main

import unnamed.MainThreadScheduler

class NewUserRedPocketShownHandler(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.newUserView?.showNewUserRedPocketDialog(true)
        MainThreadScheduler.postDelayed({
            DramaMainPresenter.callShowNewUserDialogIfReady(presenter)
        }, 200L)
    }
}
