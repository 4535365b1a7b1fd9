package com.syvetor.drama.main

/**
 * Flow of user group 7: a new user gets the red pocket dialog, others the plain tip.
 */
class NewUserFlowCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {

    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            presenter.showNewUserRedPocketDialog(true)
        } else {
            presenter.newUserView?.showNewUserTip(false)
        }
    }
}
