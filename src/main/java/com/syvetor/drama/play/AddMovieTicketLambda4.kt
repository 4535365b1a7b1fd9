/*
 * Failure handler: it signals false to the caller's callback, then passes the error message, the
 * current position and the episode at unLockCurrent to the page host when one is attached.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

internal class AddMovieTicketLambda4(
  private val dramaItem: DramaItem,
  private val unLockCurrent: Int,
  private val addMovieTicketCallBack: (Boolean) -> Unit,
  private val presenter: DramaPlayPresenter,
  private val current: Int
) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    val episode = dramaItem.getEpisode(unLockCurrent)
    addMovieTicketCallBack(false)
    presenter.pageHost?.addMovieTicketError(p1, current, episode)
  }

}
