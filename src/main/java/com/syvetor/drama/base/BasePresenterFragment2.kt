package com.syvetor.drama.base

import unnamed.BasePresenter

/**
 * Presenter fragment of the players: loads its data once, the first time it is shown.
 */
abstract class BasePresenterFragment2<P : BasePresenter> : BasePresenterFragment<P>() {

    private var fetched = false

    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        if (!fetched) {
            fetched = true
            lazyFetchData()
        }
    }
}
