/*
 * Runs once the unlock-success check answers. When it is true, it preloads the status-label page
 * on the activity. Then, unless the red-pocket amount from the data center matches one of seven
 * user-type tests, it starts a single load center load on the same activity. When the check is
 * false, nothing happens.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.IIi1Ill
import unnamed.StatusLabels

/**
 * 预加载解锁成功广告回调
 */
class PreLoadUnLockSuccessAdCallback(private val activity : Activity): (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + StatusLabels.getStatusLabel()
            CPOnSPage.preload(activity,StatusLabels.getStatusLabel())
            // The red-pocket amount is the value tested against the user types below.
            val userType = DataCenter.getInstanceHolder().getRedPocketAmount()
            if (!UserUtil.isUserType9(userType)
                && !UserUtil.isUserType13(userType)
                && !UserUtil.isUserTypeExtra(userType)
                && !UserUtil.isUserType12(userType)
                && !UserUtil.isUserType10(userType)
                && !UserUtil.isUserType14(userType)
                && !UserUtil.isUserType15(userType)
            ) {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                // Reached only when none of the seven tests match.
                ACompareLoadCenter.instanceHolder.loadSingle(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),activity)
            }
        }
    }

}
