package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * Waits for the award value that ValueFetcher reads from the award ad and asks for the episode's award with it.
 */
internal class UnlockAwardObserver(
    private val activity: DramaPlayActivity,
    private val drama: DramaItem,
    private val episodeIndex: Int
) : (Double) -> Unit {
    override fun invoke(value: Double) {
        activity.presenter.receiveAward(drama, episodeIndex, value)
    }
}
