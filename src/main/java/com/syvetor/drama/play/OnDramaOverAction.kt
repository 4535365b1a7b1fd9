package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * The last episode is over: once the user's mode is known the drama-over dialog offers the next page.
 */
internal class OnDramaOverAction(
    private val dramaItem: DramaItem,
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(userMode: String?) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.dramaItem = dramaItem
        DramaPlayCallBackImpl.showDramaOver(activity)
    }
}
