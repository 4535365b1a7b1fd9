package com.syvetor.drama.play

import android.content.Context

/**
 * Picks the balance bar of a user outside operate mode 5: the lottery-and-level withdraw version
 * shows tickets, balance and experience (DramaBalanceView1), the others the plain top bar (DramaBalanceView2).
 */
class WithdrawHintAction(
    private val balanceView: DramaBalanceView,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(isLotteryAndLevelWithdraw: Boolean) {
        val view = if (isLotteryAndLevelWithdraw) DramaBalanceView1(context) else DramaBalanceView2(context)
        balanceView.delegate = view
        balanceView.addView(view)
    }
}
