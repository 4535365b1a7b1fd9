/*
 * Success handler for adding a movie ticket: it reports true to the caller's callback, then passes
 * the bean to the page host, if one is attached.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

internal class AddMovieTicket1102Lambda2(
  private val dramaItem: DramaItem,
  private val unLockCurrent: Int,
  private val addMovieTicketCallBack: (Boolean) -> Unit,
  private val presenter: DramaPlayPresenter,
  private val current: Int
) : Function1<MovieTicketBalanceBean, Unit> {
  override fun invoke(p1: MovieTicketBalanceBean) {
    // Set first, so the host receives the bean with its drama.
    p1.dramaItem = dramaItem
    val episode = dramaItem.getEpisode(unLockCurrent)
    addMovieTicketCallBack(true)
    presenter.pageHost?.addMovieTicketSuccess(p1, current, episode)
  }

}
