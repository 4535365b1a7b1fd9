/*
 * Formats the withdrawable balance for callback with the DataCenter instance's formatAmount and
 * the convertBalance template. A decoded constant is used when no template is given.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

internal class DealShowWithdrawBalanceCallback(private val convertBalance:String?,private val callback:(String)->Unit,private val dataCenter: DataCenter) :
    (UserProfile.BalanceInfo)->Unit {


    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {

        // Either branch invokes callback once, so callers always get a string back.
        if (!TextUtils.isEmpty(convertBalance)){
            val withdrawBalance = dataCenter.formatAmount(balanceInfo,convertBalance!!)
            callback.invoke(withdrawBalance)
        }else{
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    }
}
