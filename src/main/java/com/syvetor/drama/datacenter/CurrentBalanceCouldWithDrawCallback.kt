/*
 * Decides whether a withdraw option can be taken by comparing its amount with the balance shown to
 * the user, then passes the answer to couldWithDrawFun.
 */
package com.syvetor.drama.datacenter

import unnamed.DecimalUtils
import unnamed.UserProfile

/**
 * @param couldWithDrawFun 是否可以提现
 */
internal class CurrentBalanceCouldWithDrawCallback(private val withdrawInfo: UserProfile.WithdrawInfo,private val couldWithDrawFun :(Boolean)->Unit) :
    (UserProfile.BalanceInfo)->Unit {

    override fun invoke(balanceInfo: UserProfile.BalanceInfo){
        val currentMaxWithDraw = withdrawInfo
        // The result is the negation of isGreaterThan(amount, showBalance), so the else branch is
        // the only way to report false.
        if (!DecimalUtils.isGreaterThan(currentMaxWithDraw.amount, balanceInfo.showBalance)){
            couldWithDrawFun.invoke(true)
        }else{
            couldWithDrawFun.invoke(false)
        }
    }
}
