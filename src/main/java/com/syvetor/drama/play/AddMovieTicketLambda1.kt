/*
 * Takes a balance reply and fetches the drama's detail through DataCenter for the episode at
 * unLockCurrent. On success it runs the withdraw threshold checks that the active operate mode
 * calls for, builds a MovieTicketBalanceBean from the returned award and reports it to the page
 * host. On failure it forwards the error message. It takes no completion callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaFilter
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.UserProfile

internal class AddMovieTicketLambda1(
  private val dramaItem: DramaItem,
  private val unLockCurrent: Int,
  private val presenter: DramaPlayPresenter,
  private val current: Int
) : Function1<UserProfile.BalanceInfo, Unit> {
  override fun invoke(p1: UserProfile.BalanceInfo) {
    // Captured before the fetch, so the threshold checks use the profile balance, not the award's
    // balance.
    val curBalance = p1.balance
    DataCenter.getInstance().fetchDetail(
      dramaItem,
      DramaFilter().apply {
        dramaId = dramaItem.id.toString()
        unlockIndex = unLockCurrent
        // Zero when the drama has no episode list.
        episodeCount = dramaItem.episodes?.size ?: 0
      },
      {
        // Which balance handling runs depends on the current operate mode
        when {
          // Modes six and seven run both checks, cached mode five runs only the single one, and
          // any other mode runs none.
          OperateModeUtil.getInstance().isRealModeSix() ||
            OperateModeUtil.getInstance()
              .isRealModeSeven() -> {
            DramaPlayPresenter.checkWithdrawThreshold(presenter, curBalance)
            DramaPlayPresenter.checkAllWithdrawThreshold(presenter, curBalance)
          }

          OperateModeUtil.getInstance().isCachedModeFive() -> DramaPlayPresenter.checkWithdrawThreshold(
            presenter, curBalance
          )
        }
        val bean = MovieTicketBalanceBean()
        // With no award the bean keeps its default field values but is still reported as a
        // success.
        it?.let { award ->
          bean.ticketNum = award.ticketNum
          bean.ticketBalance = award.ticketBalance
          bean.balance = award.balance
          bean.balanceUnit = award.balanceUnit
          bean.expNum = award.expNum
          bean.expNum2 = award.expNum2
          bean.expUnit = award.expUnit
        }
        bean.dramaItem = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.pageHost?.addMovieTicketSuccess(bean, current, episode)
      },
      {
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.pageHost?.addMovieTicketError(it, current, episode)
      }
    )
  }

}
