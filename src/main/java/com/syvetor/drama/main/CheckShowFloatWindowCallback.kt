/*
 * Asks the presenter's new-user view to show its float window unless the user is new and the type
 * is 2.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder
import unnamed.TwoArgCallback

class CheckShowFloatWindowCallback(
    private val presenter: DramaMainPresenter,
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(newUser: Boolean, type: Int) {
        if (newUser && type == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // The safe call skips the window when the presenter holds no new-user view at that
            // moment.
            presenter.newUserView?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
