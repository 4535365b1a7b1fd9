package com.syvetor.drama.main

/**
 * After the profile of the day is loaded, the new-user tip is checked against it.
 */
class RefreshDramaCacheCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {

    override fun invoke(refreshed: Boolean) {
        presenter.checkNewUserTip()
    }
}
