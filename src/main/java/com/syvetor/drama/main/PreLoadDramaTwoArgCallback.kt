/*
 * Decides preloading from a new-user flag and a type code, as delivered by DataCenter's lottery
 * and level-withdraw check. Types that pass ValueFetcher's eligibility check load through
 * ValueFetcher, for new users only. A listed set of UserUtil types loads through
 * ACompareLoadCenter and shows CPOnSPage, then schedules the tab-switch ad preload: after 30000 ms
 * for new users, after 3000 ms for others. Type 7 gets only the 3000 ms preload.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil

import unnamed.MainThreadScheduler
import unnamed.StringDecoder
import unnamed.TestGroupLabel
import unnamed.TwoArgCallback
import unnamed.ValueFetcher

class PreLoadDramaTwoArgCallback(val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(newUser: Boolean, type: Int) {
        // Eligibility is tested first, so a type that is eligible and also in the list below takes
        // only this branch, and eligible returning users get nothing.
        if (ValueFetcher.instance.isUserEligible(type)) {
            if (newUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ValueFetcher.instance
                    .load(activity,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (UserUtil.isUserType5(type) || UserUtil.isUserType9(type)||UserUtil.isUserType10(type)||UserUtil.isUserType12(type)||UserUtil.isUserType13(type)||UserUtil.isUserType14(type)||UserUtil.isUserType15(type)||UserUtil.isUserType6(type)||UserUtil.isUserType8(type)) {
            if (newUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TestGroupLabel.getGroupLabel()
                ACompareLoadCenter.getInstance()
                    .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                CPOnSPage.show(
                    activity,
                    TestGroupLabel.getGroupLabel()
                )
                // The longer delay applies only after CPOnSPage has been shown for a new user.
                MainThreadScheduler.postDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 30000L)
            } else {
                MainThreadScheduler.postDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000L)
            }
        }else if (UserUtil.isUserType7(type)) {
            MainThreadScheduler.postDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity);
            }, 3000L)
        }
    }
}
