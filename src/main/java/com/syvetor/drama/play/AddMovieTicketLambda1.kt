package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaFilter
import unnamed.DramaItem
import unnamed.UserProfile

internal class AddMovieTicketLambda1(
  private val dramaItem: DramaItem,
  private val unLockCurrent: Int,
  private val presenter: DramaPlayPresenter,
  private val current: Int
) : Function1<UserProfile.BalanceInfo, Unit> {
  override fun invoke(p1: UserProfile.BalanceInfo) {
    val curBalance = p1.balance
    DataCenter.getInstance().fetchDetail(
      dramaItem,
      DramaFilter().apply {
        dramaId = dramaItem.id.toString()
        unlockIndex = unLockCurrent
        episodeCount = dramaItem.episodes?.size ?: 0
      },
      {
        // Which balance handling runs depends on the current operate mode
        when {
          OperateModeUtil.getInstance().isRealModeSix() ||
            OperateModeUtil.getInstance()
              .isRealModeSeven() -> {
            presenter.checkWithdrawThreshold(curBalance)
            presenter.updateBalance(curBalance)
          }

          OperateModeUtil.getInstance().isCachedModeFive() -> presenter.checkWithdrawThreshold(
            curBalance
          )
        }
        it.dramaItem = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.pageHost?.addMovieTicketSuccess(it, current, episode)
      },
      {
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.pageHost?.addMovieTicketError(it, current, episode)
      }
    )
  }

}
