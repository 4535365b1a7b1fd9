/*
 * Opens an in-app purchase screen and waits for it to finish. run registers this object with
 * EventBus and navigates through ARouter. An InnerBuyDoneEvent then dismisses the unlock dialog,
 * unregisters the object and refreshes the drama cache with a callback.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem
import unnamed.InnerBuyDoneEvent
import unnamed.StringDecoder

internal class InnerBuyDoneSubscriber(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : Runnable {
    @Subscribe
    fun eventInnerBuyDone(
        event: InnerBuyDoneEvent
    ) {
        activity.unlockDramaDialog.dismissNoAnimation()
        // Unregistering here makes the handler fire once per run call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.getInstance().refreshDramaCache(
            InnerBuyDoneRefreshCallback(
                activity,
                unLockEpisode
            )
        )
    }

    override fun run() {
        // The guard keeps a repeated run from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .navigation(activity)
    }
}
