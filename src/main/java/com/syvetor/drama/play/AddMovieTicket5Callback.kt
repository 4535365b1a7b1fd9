/*
 * Reports a failed ticket add: it reports false to the caller's callback, then passes the message,
 * current position and the episode at unLockCurrent to the page host, if one is attached.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 回调: 添加观影券出错
 */
class AddMovieTicket5Callback(private val dramaItem: DramaItem, private val unLockCurrent: Int, private val addMovieTicketCallBack: (Boolean) -> Unit,private val presenter: DramaPlayPresenter, private val current: Int): (String) -> Unit {
    override fun invoke(msg: String) {
        val episodeItem = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(false)
        presenter.getPageHost()?.addMovieTicketError(msg, current, episodeItem)
    }

}
