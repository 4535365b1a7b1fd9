/*
 * Finds the first withdraw entry whose target the auto-withdrawal balance has not yet reached, and
 * posts it, or null, to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.UserProfile

internal class NextBalanceCouldWithdrawCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: ((UserProfile.WithdrawInfo?) -> Unit),
) : (Long, Int) -> Unit {
    override fun invoke(balance: Long, autoWithdrawalBalanceYuan: Int) {
        var withdrawInfo: UserProfile.WithdrawInfo? = null
        for (info in center.withdrawInfoList.orEmpty()) {
            if (info.withdrawStatus == 0) {
                // Only entries with status 0 and type 3 are checked, and only their first
                // condition: it must be type 4 with a target above autoWithdrawalBalanceYuan, so
                // target 10 against 5 picks the entry, while 10 against 10 skips it.
                if (info.type == 3 && info.withdrawConditions != null && info.withdrawConditions!!.isNotEmpty()) {
                    val condition = info.withdrawConditions!![0]
                    // 取第一个满足条件的提现项，没有则回调 null
                    if (condition.conditionType == 4 && condition.targetNum > autoWithdrawalBalanceYuan) {
                        withdrawInfo = info
                        break
                    }
                }
            }
        }
        MainThreadPoster.post { withdrawInfoFun.invoke(withdrawInfo) }
    }
}
