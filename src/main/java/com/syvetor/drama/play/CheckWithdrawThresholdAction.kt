/*
 * When show is true, takes the number of times the minimum withdraw was reached and adds one. It
 * passes that count, the money and the withdraw times to WithdrawalTracker, then as a level to the
 * data center and as a reported value to the network model. When show is false, nothing happens.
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
 * 检查提款额度
 */
object CheckWithdrawThresholdAction : DramaGroup<Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(show: Boolean, money: Double,userWithdrawInfo: UserProfile.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.logTag
        val text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + show
        if (show) {
            val userWithdrawGroupPlayCount = userWithdrawInfo?.reachMinWithdrawTimes ?: 0
            // A null info gives 0 + 1 = 1, and a reached count of 4 gives 5.
            var withdraw_group_play_count = userWithdrawGroupPlayCount + 1
            WithdrawalTracker.trackWithdrawal(
                withdraw_group_play_count,
                money,
                userWithdrawInfo?.withdrawTimes ?: 0
            )
            DataCenter.getInstanceHolder().updateLevel(withdraw_group_play_count)
            DramaNetModel.getDramaNetModel().reportValue(withdraw_group_play_count)
        }
    }
}
