/*
 * Builds the fanli display text for callback from a BalanceInfo through DataCenter.getResolvedName
 * and the convertFanli template. It uses a decoded constant when the template is missing.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

internal class DealShowFanliCallback(
    private val convertFanli: String?,
    private val callback: (String) -> Unit,
    private val dataCenter: DataCenter
) : (UserProfile.BalanceInfo) -> Unit {


    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {

        // An empty or null convertFanli skips resolution, and callback still receives exactly one
        // string.
        if (!TextUtils.isEmpty(convertFanli)) {
            val fanli = DataCenter.getResolvedName(dataCenter,balanceInfo,convertFanli!!)
            callback.invoke(fanli)
            return
        }
        callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


}
