/*
 * Forwards a DpWidgetDetail to the presenter's callback, doing nothing while that callback is
 * null.
 */
package com.syvetor.drama.play.csj

import unnamed.DpWidgetDetail

class CreateDramaDetailResultCallback(private val presenter: CSJDramaPlayPresenter) : Function1<DpWidgetDetail, Unit> {

    override fun invoke(it: DpWidgetDetail) {
        presenter.callback?.requestDramaDetailResultDpWidget(it)
    }
}
