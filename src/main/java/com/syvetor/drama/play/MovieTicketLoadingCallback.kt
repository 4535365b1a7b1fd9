package com.syvetor.drama.play

import unnamed.StringDecoder

/**
 * Called with the result of the movie-ticket unlock request.
 * - On success: hide loading dialog
 * - On failure: show an auto-hiding loading message
 */
class MovieTicketLoadingCallback(private val activity: DramaPlayActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
