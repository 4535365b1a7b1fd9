/*
 * Tells a callback, once DataCenter returns the balance info, whether an award has just moved the
 * user's balance across a withdraw threshold. Both methods take the balance from before the award
 * and read the current balance from the same balance info. They report true only when the old
 * value was below the threshold and the new one is at or above it, and they pass the threshold and
 * the user withdraw info along in either case.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.ThreeArgCallback
import unnamed.UserProfile

object WithdrawUtil {

    /**
     * Tag passed to LogUtil.eT by both threshold checks.
     */
    val logTag = StringDecoder.decode(byteArrayOf(104,102,84,30,40,84,9), byteArrayOf(25,51,8,112,86,33))

    /**
     * 达到系统配置提现金额
     */
    fun isReachAllMoneyWithdrawThreshold(beforeAwardBalance: Double, callback: ThreeArgCallback<in Boolean, in Double, in UserProfile.BalanceInfo.UserWithdrawInfo?, Unit>) {
        // The threshold falls back to 0.0 when userWithdrawInfo or its configMinAllWithdrawMoney
        // is null.
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            val configWithdrawAllMoney = balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble()
                ?: 0.00
            LogUtil.eT(WithdrawUtil.logTag,
                StringDecoder.decode(byteArrayOf(4, 92, 105, 102, 24, 45, 77, 31, 91, 21, 106, 110), byteArrayOf(110, 40, 38, 110, 71, 126, 57)) + beforeAwardBalance + StringDecoder.decode(
                    byteArrayOf(91, 9, 99, 44, 1, 86, 93, 18, 88, 91, 119, 103, 4, 65, 105, 97, 17, 94, 90, 16, 75, 18), byteArrayOf(39, 117, 1, 78, 105, 52)) + configWithdrawAllMoney + StringDecoder.decode(
                    byteArrayOf(49, 93, 108, 99, 126, 67, 104, 110, 41, 21), byteArrayOf(79, 64, 36, 7, 79)) + balanceInfo.balance)
            // With a threshold of 10, a balance going from 8 to 12 gives true, while a balance
            // going from 10 to 15 gives false because it had already reached the threshold. With
            // the 0.0 fallback, only a negative prior balance can give true.
            if (beforeAwardBalance < configWithdrawAllMoney && balanceInfo.balance >= configWithdrawAllMoney) {
                callback.invoke(true, configWithdrawAllMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback.invoke(false, configWithdrawAllMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }

    /**
     * 是否到达提现门槛
     */
    fun isReachWithdrawThreshold(beforeAwardBalance: Double, callback: ThreeArgCallback<in Boolean, in Double, in UserProfile.BalanceInfo.UserWithdrawInfo?, Unit>) {
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            val beforeAmount = DataCenter.getInstance().formatAmount(balanceInfo, beforeAwardBalance.toString())
            val afterAmount = DataCenter.getInstance().formatAmount(balanceInfo, balanceInfo.balance.toString())
            LogUtil.eT(WithdrawUtil.logTag,
                StringDecoder.decode(byteArrayOf(124, 96, 122, 119, 98, 0, 109, 103, 37, 24, 126, 63), byteArrayOf(22, 4, 8, 10, 1, 109, 25, 85)) + beforeAmount + StringDecoder.decode(
                    byteArrayOf(67, 88, 105, 10, 98, 85, 94, 66, 34, 52, 65, 17, 126, 40, 82), byteArrayOf(32, 61, 12, 111, 37, 121, 115, 78)) + balanceInfo.withdrawMinMoney + StringDecoder.decode(
                    byteArrayOf(117, 83, 99, 112, 49, 8, 45, 10, 22), byteArrayOf(21, 38, 7, 3, 20, 114, 126, 74)) + afterAmount)
            val beforeAwardBalanceDouble = beforeAmount.toDouble()
            // With withdrawMinMoney at 0.3, a formatted balance going from 0.2 to 0.5 gives true,
            // and one going from 0.3 to 0.5 gives false.
            if (beforeAwardBalanceDouble < balanceInfo.withdrawMinMoney && afterAmount.toDouble() >= balanceInfo.withdrawMinMoney) {
                callback.invoke(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback.invoke(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }

}
