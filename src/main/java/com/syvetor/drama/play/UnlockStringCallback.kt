/*
 * A function object that, when called with a log id, has the play activity's presenter add a movie
 * ticket for one episode of a drama.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockStringCallback(
    val activity: DramaPlayActivity,
    val dramaItem: DramaItem,
    val unLockEpisode: DramaItem.Episode,
) :
    (String) -> Unit {
    override fun invoke(logId: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + logId
        // The episode index is narrowed with toInt, and the log id, the splash source type and the
        // drama's total episode count go along with it.
        activity.presenter.addMovieTicketWithCallbacks(
            dramaItem, dramaItem.getTotalCount(), unLockEpisode.episodeIndex.toInt(), logId,
            AInfoAdSourceType.SPLASH.type,
            MovieTicketLoadingCallback(activity)
        )
    }
}
