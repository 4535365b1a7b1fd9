package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent

/**
 * An episode has been watched to its end: in the lottery and level withdraw version the episode award
 * changes the balance, so the balance views refresh.
 */
internal class ViewDrama1CallFinish(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : (Boolean) -> Unit {

    override fun invoke(lotteryAndLevelWithdraw: Boolean) {
        if (lotteryAndLevelWithdraw && !activity.isFinishing) {
            EventBus.getDefault().post(BalanceRefreshEvent())
        }
    }
}
