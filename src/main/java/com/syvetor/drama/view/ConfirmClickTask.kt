package com.syvetor.drama.view

/**
 * The confirm button of the new-user tip: with an ad due, the ad comes first, else the drama plays.
 */
class ConfirmClickTask(private val view: NewUserTipView) : (Boolean) -> Unit {

    override fun invoke(needAd: Boolean) {
        if (needAd) {
            view.showDramaA()
        } else {
            view.goToWatch()
        }
    }
}
