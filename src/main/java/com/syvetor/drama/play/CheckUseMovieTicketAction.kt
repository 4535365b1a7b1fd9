package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * With the profile fresh, checks whether a movie ticket unlocks the episode.
 */
internal class CheckUseMovieTicketAction(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {

    override fun invoke(refreshed: Boolean) {
        activity.checkUseMovieTicket(episode)
    }
}
