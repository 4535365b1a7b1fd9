/*
 * Handles a received award. It clears the red-pocket-shown flag and queues a price report until
 * settings are ready. It then passes the result to the presenter's new-user view, or in quiet mode
 * posts a FloatWindowShowEvent after 300 ms.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardResult
import unnamed.FloatWindowShowEvent
import unnamed.MainThreadPoster
import unnamed.SensorsEventReporter

/**
 * 获取奖励成功
 */
class ReceiveAwardCallback(private val quiet: Boolean,
                           private val presenter: DramaMainPresenter) : (AwardResult) -> Unit {
    override fun invoke(awardResult: AwardResult) {
        UserUtil.setRedPocketShown(false)
        // Because of runWhenReady, the report may run after the branch below.
        ComponentManager.provider.settings.runWhenReady {
            SensorsEventReporter.reportRedpacketPrice(awardResult.redpacketPrice)
        }
        if (!quiet) {
            // If the presenter has no new-user view, the result is dropped.
            presenter.getNewUserView()?.receiveAward(true, awardResult)
        } else {
            MainThreadPoster.postLater({
                EventBus.getDefault().post(FloatWindowShowEvent())
            }, 300)
        }
    }
}
