/*
 * Acts on a new-user answer: only when the user is new and the withdraw guide flag passes
 * isUserType15 does it fetch the drama list, open playback of the first entry, and then open a
 * second page named after that entry. Any other answer, or an empty list, does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.PageNavigator
import unnamed.StringDecoder

class WithdrawGuideCallback(
    private val withdrawGuideTest: Int,
    private val activity: Activity
) : (Boolean) -> Unit {

    override fun invoke(isNewUser: Boolean) {
        if (isNewUser && UserUtil.isUserType15(withdrawGuideTest)) {
            ComponentManager.getInstance().getMainService()
                .runTask {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The list arrives in a callback, and with an empty list nothing is opened, so
                    // the page below never appears without a playback start.
                    DataCenter.getInstance().fetchList { list ->
                        if (list.isNotEmpty()) {
                            val item = list[0]
                            DramaPlayActivity.startDramaPlay(
                                item.dramaId,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                1,
                                "",
                                activity
                            )
                            // The page opens 300 ms after playback is started, through a delayed
                            // post that captures the same activity and item.
                            MainThreadPoster.postDelayed({
                                PageNavigator.openPage(
                                    activity,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.name,
                                    true
                                )
                            }, 300L)
                        }
                    }
                }
        }
    }
}
