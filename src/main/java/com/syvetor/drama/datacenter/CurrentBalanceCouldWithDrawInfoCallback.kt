/*
 * Searches the DataCenter's withdraw list for the first open weekly-share entry whose share target
 * is already reached. It hands that entry, or null, to withdrawInfoFun through MainThreadPoster.
 * Every path posts exactly one result and never calls the function directly.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.TwoArgCallback
import unnamed.UserProfile

internal class CurrentBalanceCouldWithDrawInfoCallback(private val dataCenter: DataCenter,private val withdrawInfoFun : (UserProfile.WithdrawInfo?)->Unit) : TwoArgCallback<Long, Int, Unit> {

    override fun invoke(p1: Long, p2: Int){
        val shareNum = p2
        val withDrawList = DataCenter.getDramaList(dataCenter)
        if (withDrawList.isNullOrEmpty()){
            // A null or empty list still posts a null result, so the caller gets its answer the
            // same way as when nothing matches.
            MainThreadPoster.post { withdrawInfoFun.invoke(null) }
            return
        }
        for (shareWithdrawInfo in withDrawList) {
            if (shareWithdrawInfo.withdrawStatus == 0 && shareWithdrawInfo.type == 3 && !shareWithdrawInfo.withdrawConditions.isNullOrEmpty()){
                // Only the first condition of each entry is checked. Any later conditions play no
                // part in the match.
                val withdrawWeek = shareWithdrawInfo.withdrawConditions[0]
                if (withdrawWeek.conditionType == 4) {
                   // The second callback argument is the share count, so shareNum 5 with targetNum
                   // 3 matches, while shareNum 2 does not.
                   if (shareNum>= withdrawWeek.targetNum){
                       MainThreadPoster.post { withdrawInfoFun.invoke(shareWithdrawInfo) }
                       return
                   }
                }
            }
        }
        MainThreadPoster.post { withdrawInfoFun.invoke(null) }
    }
}
