package com.syvetor.drama.view

/**
 * Tap on a drama of the new-user tip: with an ad due, the ad comes first, else the drama plays.
 */
class BindClickTask(private val view: NewUserTipView) : (Boolean) -> Unit {

    override fun invoke(needAd: Boolean) {
        if (needAd) {
            view.showDramaA()
        } else {
            view.goToWatch()
        }
    }
}
