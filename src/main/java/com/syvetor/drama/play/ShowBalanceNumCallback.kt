/*
 * Given the fetched balance info, this dims the radar view and plays the add-balance animation
 * from the red pocket's window rect.
 */
package com.syvetor.drama.play

import unnamed.DecimalUtils
import unnamed.UserProfile
import unnamed.ViewRectHelper

class ShowBalanceNumCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        radarView.alpha = 0.6f
        //计算飘动的余额
        var floatBalance =
            DecimalUtils.subtractToBigDecimal(balanceInfo.showBalance, addBalance).toString()
        // The base value is showBalance minus the added amount. For example, "10.50" minus "0.50"
        // gives 10.00 before formatting.
        floatBalance = DecimalUtils.formatString(floatBalance)

        // The animation starts at ivRedPocket's rectangle in window coordinates.
        radarView.showAddBalanceAni(
            floatBalance,
            addBalance,
            ViewRectHelper.getRectInWindow(radarView.ivRedPocket),
            8f
        )

    }
}
