package com.syvetor.drama.main

import unnamed.TwoArgCallback

/**
 * Decides on the new-user tip: with a result callback it hands on whether the tip shows
 * (the lottery and level withdraw version shows it); with the presenter it shows the tip to a new user.
 */
class NewUserTipCallback private constructor(
    private val callback: ((Boolean) -> Unit)?,
    private val presenter: DramaMainPresenter?
) : TwoArgCallback<Boolean, Int, Unit> {

    constructor(callback: (Boolean) -> Unit) : this(callback, null)

    constructor(presenter: DramaMainPresenter) : this(null, presenter)

    override fun invoke(show: Boolean, type: Int) {
        callback?.invoke(show)
        presenter?.newUserView?.showNewUserTip(show)
    }
}
