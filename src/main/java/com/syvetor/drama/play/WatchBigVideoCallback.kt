/*
 * This handles the result of the big video reward. A null balance is treated as failure: it posts
 * an error event, closes the reward dialog and resumes the radar. Otherwise, it sets up and shows
 * fanliSuccessRedEnvelopeViewDialog with the balance, along with close and go runnables sharing
 * the same view, cache, active flag and close function.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.RedPacketEvent
import unnamed.StringDecoder

class WatchBigVideoCallback(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) : (String?) -> Unit {
    override fun invoke(balance: String?) {

        if (balance == null) {
            // A RedPacketEvent with code -1 goes to the default EventBus, so any subscriber learns
            // of the failure.
            EventBus.getDefault().post(RedPacketEvent().apply {
                code = -1
                msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            //领赏弹窗关闭
            showRadarRedPacketsDialogCloseFun()
            // Resuming here matches the pause the success branch applies before showing its
            // dialog.
            radarView.resumeRadarAnim()

        } else {
            //领赏弹窗有余额展示
            with(radarView) {

                // In this branch the balance is smart-cast to non-null, so the runnables below
                // receive a non-null String.
                fanliSuccessRedEnvelopeViewDialog.setAwardNumber(balance)
                //弹窗关闭
                fanliSuccessRedEnvelopeViewDialog.setCloseRunnable(
                    WatchBigVideoCloseRunnable(
                        this,
                        validCache,
                        active,
                        showRadarRedPacketsDialogCloseFun,
                        balance
                    )
                )
                //go后续处理
                fanliSuccessRedEnvelopeViewDialog.setGoRunnable(
                    WatchBigVideoGoRunnable(
                        this,
                        validCache,
                        active,
                        showRadarRedPacketsDialogCloseFun,
                        balance
                    )
                )

                // Only the cache id and the active flag are reported, not the balance. Nothing
                // happens if onGoCallback is null.
                onGoCallback?.invoke(validCache.id.toString(), active)

                // The radar is paused before the success dialog is shown.
                radarView.pauseRadarAnim()
                fanliSuccessRedEnvelopeViewDialog.show()
            }
        }

    }
}
