/*
 * When show is true, takes the number of times the all-withdraw config was reached and adds one.
 * It passes that count, the money and the configured all-withdraw times to WithdrawalTracker, then
 * to the data center and the network model. When show is false, nothing is tracked or sent.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.DramaGroup
import unnamed.IIi1Ill
import unnamed.UserProfile
import unnamed.WithdrawalTracker

/**
 * 检查全部提款额度
 */
object CheckAllWithdrawThresholdAction : DramaGroup<Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(show: Boolean, money: Double,userWithdrawInfo: UserProfile.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.logTag
        val text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + show
        if (show) {
            val allWithdrawReachTimes = userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0
            // A null info or a reached count of 0 gives 1, and a reached count of 2 gives 3.
            var withdrawGroupPlayCount = allWithdrawReachTimes + 1
            WithdrawalTracker.trackWithdrawal(
                withdrawGroupPlayCount,
                money,
                userWithdrawInfo?.configAllWithdrawTimes
                    ?: 0
            )
            DataCenter.getInstanceHolder().updateCurrentValue(withdrawGroupPlayCount)
            DramaNetModel.getDramaNetModel().fetchDramaList(withdrawGroupPlayCount)
        }
    }
}
