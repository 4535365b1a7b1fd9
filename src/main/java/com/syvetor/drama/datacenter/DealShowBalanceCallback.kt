/*
 * Turns a BalanceInfo into display text for callback using DataCenter.resolveText and the given
 * convertBalance template. It falls back to a decoded constant when no template is set.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

internal class DealShowBalanceCallback(
    private val convertBalance: String?,
    private val callback: (String) -> Unit,
    private val dataCenter: DataCenter
) : (UserProfile.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // A null or empty convertBalance takes the fallback, which also makes the `!!` on the next
        // line safe to reach.
        if (!TextUtils.isEmpty(convertBalance)) {
            val balanceText = DataCenter.resolveText(dataCenter,balanceInfo,convertBalance!!)
            callback.invoke(balanceText)
            return
        }
        callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


}
