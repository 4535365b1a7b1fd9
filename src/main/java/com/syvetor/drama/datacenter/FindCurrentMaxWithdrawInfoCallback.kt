/*
 * Synchronously finds the first open weekly-share withdraw entry whose share target is at or above
 * the current share count and gives it to withdrawInfo. Unlike the main-thread lookup, there is no
 * MainThreadPoster here and the comparison runs the other way. An empty list, a share count within
 * the ticket limit, or no match each yields null.
 */
package com.syvetor.drama.datacenter

import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback
import unnamed.UserProfile

internal class FindCurrentMaxWithdrawInfoCallback(
    private val dataCenter: DataCenter,
    private val withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : TwoArgCallback<Long, Int, Unit> {

    override fun invoke(p1: Long, p2: Int){
        val shareNum = p2
        val withDrawList = DataCenter.getDramaList(dataCenter)
        if (withDrawList.isNullOrEmpty()){
            withdrawInfo.invoke(null)
        }else{
            // The share count must exceed movieTicketBalanceBean.limit before the list is
            // searched: with limit 3, shareNum 3 returns null and shareNum 4 continues.
            if (movieTicketBalanceBean.limit>= shareNum){
                withdrawInfo.invoke(null)
                return
            }
            for (shareWithdrawInfo in withDrawList) {
                if (shareWithdrawInfo.withdrawStatus == 0 && shareWithdrawInfo.type == 3 && !shareWithdrawInfo.withdrawConditions.isNullOrEmpty()){
                    val withdrawWeek = shareWithdrawInfo.withdrawConditions[0]
                    if (withdrawWeek.conditionType == 4) {
                        // The match needs targetNum at least shareNum, so shareNum 4 matches an
                        // entry with targetNum 5 but not one with targetNum 3.
                        if (withdrawWeek.targetNum >= shareNum){
                            withdrawInfo.invoke(shareWithdrawInfo)
                            return
                        }
                    }
                }
            }
            withdrawInfo.invoke(null)
        }
    }


}
