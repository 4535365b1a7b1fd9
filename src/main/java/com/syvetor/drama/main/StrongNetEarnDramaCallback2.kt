/*
 * StrongNetEarnWithdrawCallback passes this to UserUtil.isWithdrawGuideTestGroup. When the result
 * is true, it reports a popup click for the drama; false sends nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaItem
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class StrongNetEarnDramaCallback2(
    private val firstDrama: DramaItem
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            SensorsEventReporter.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }

}
