/*
 * Runs when showing the ad fails: it reopens the red pocket dialog, then after 200 ms on the main
 * thread asks the presenter to show the new-user dialog if ready.
 */
package com.syvetor.drama.main

import unnamed.MainThreadPoster

/*
 展示广告fail
 */
internal class ShowAdFailCallback(private val presenter: DramaMainPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.newUserView?.showNewUserRedPocketDialog(true)
        MainThreadPoster.postDelayed({
            presenter.callShowNewUserDialogIfReady()
        }, 200)
    }

}
