/*
 * Balance callback for the give-up path: subtracts the granted amount from the fetched balance and
 * passes both to showRewardAnimation with overshoot 1, so the roll ends at the fetched balance.
 */
package com.syvetor.drama.play

import unnamed.DecimalUtils
import unnamed.UserProfile

class DoubleItRedEnvelopeViewBalanceCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val ivRedPocketPosition: IntArray?
) : (UserProfile.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        val ratio = addBalance.toString()
        val newBalance = DecimalUtils.subtractToBigDecimal(balanceInfo.showBalance, ratio).toString()
        view. showRewardAnimation(
            newBalance,
            addBalance,
            ivRedPocketPosition,
            1.0F
        )
    }
}
