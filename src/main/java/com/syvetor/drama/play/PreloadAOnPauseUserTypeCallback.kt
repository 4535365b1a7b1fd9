/*
 * Gets a value from the guide-test lookup and preloads the level-label page on the activity when
 * it matches any of seven type tests.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.IIi1Ill
import unnamed.StatusLabels

/**
 * onPause预加载任务: 用户类型
 */
class PreloadAOnPauseUserTypeCallback(private val activity: Activity) : (Int) -> Unit {

    override fun invoke(adType: Int) {
        // A match on any one of the seven tests is enough; with none, nothing is preloaded.
        if (UserUtil.isUserType1005(adType)
            || UserUtil.isUserType1102(adType)
            || UserUtil.isUserType1103(adType)
            || UserUtil.isUserType1107(adType)
            || UserUtil.isUserType1106(adType)
            || UserUtil.isUserType1108(adType)
            || UserUtil.isUserType1104(adType)
        ) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + StatusLabels.getLevelLabel()
            CPOnSPage.preload(activity, StatusLabels.getLevelLabel())
        }
    }
}
