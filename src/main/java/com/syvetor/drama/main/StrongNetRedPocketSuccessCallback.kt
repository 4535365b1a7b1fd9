/*
 * Sets up and shows the new-user red-pocket success dialog for a drama. On invoke it attaches a
 * shown listener and an action listener built from the drama, the withdraw flag and the text. It
 * then posts a task through the main service that reports a first-drama event for new users, shows
 * the dialog, and posts a float-window event 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.FloatWindowShowEvent
import unnamed.MainThreadScheduler
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class StrongNetRedPocketSuccessCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : TwoArgCallback<DramaItem, String, Unit> {
    override fun invoke(drama: DramaItem, text: String) {
        fragment.newUserRedPocketSuccessDialog.setOnShownListener(StrongNetEarnDramaCallback1(drama))
        fragment.newUserRedPocketSuccessDialog.setOnActionListener(
            StrongNetEarnWithdrawCallback(
                isCanWithdraw,
                drama,
                fragment,
                text
            )
        )
        // Both listeners are set above, before this task is posted, so they are already attached
        // when show() runs.
        val service: IMainService = ComponentManager.getInstance().getMainService()
        service.postTask {
            // show() does not depend on this callback's answer, so the dialog is shown whether or
            // not the user counts as new.
            UserUtil.isNewUser { enabled ->
                if (enabled) {
                    SensorsEventReporter.trackFirstDrama(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        drama
                    )
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()
            // Post the event shortly after the dialog has been shown
            MainThreadScheduler.postDelayed({
                EventBus.getDefault().post(FloatWindowShowEvent())
            }, 300L)
        }
    }
}
