/*
 * Callback for a Boolean flag. When the flag is true, it shows CPOnSPage with
 * StatusLabels.groupLabel on the activity and asks ACompareLoadCenter to load one item keyed by a
 * decrypted string. Separately, for four user types, it schedules a tab-switch ad preload 30
 * seconds later.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil

import unnamed.MainThreadScheduler
import unnamed.StatusLabels
import unnamed.StringCipher

/**
 * 预加载剧荐
 */
class CheckPreLoadDramaAction1(
    private val activity: Activity,
    private val withdrawGuideTest: Int
) : (Boolean) -> Unit {
    /**
     * Both steps are independent. The user-type check runs even when needPreLoad is false.
     */
    override fun invoke(needPreLoad: Boolean) {
        if (needPreLoad) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + StatusLabels.groupLabel
            CPOnSPage.show(activity, StatusLabels.groupLabel)
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            // The load is tied to the same activity that the page was just shown on.
            ACompareLoadCenter.getInstance()
                .loadSingle(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), activity)
        }
        // withdrawGuideTest is classified by UserUtil. Any one of the four type matches is enough
        // to schedule the preload.
        if (UserUtil.isUserType1102(withdrawGuideTest)
            || UserUtil.isUserType1103(withdrawGuideTest)
            || UserUtil.isUserType1106(withdrawGuideTest)
            || UserUtil.isUserType1104(withdrawGuideTest)) {
            // The delay is 30000 ms, so if the activity finishes first, the preload still runs
            // with that activity reference.
            MainThreadScheduler.postDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30000L)
        }
    }
}
