/*
 * Called with a rect and the caller's close and go actions, this configures
 * radarRedPacketsBigViewDialog. It sets the amount and wraps the two actions in StartGoRunnable
 * and StartCloseRunnable, which also carry the cache, the active flag and the dialog-close
 * function. It then notifies onFanliCallback, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaGroup

class StartRedPocketCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : DramaGroup<IntArray, () -> Unit, () -> Unit, Unit> {
    /**
     * closeRunnable and goRunnable are not called here. They run only through the dialog's wrapped
     * runnables.
     */
    override fun invoke(
        rect: IntArray,
        closeRunnable: () -> Unit,
        goRunnable: () -> Unit,
    ) {
        with(radarView) {
            radarRedPacketsBigViewDialog.setAddBalance(addBalance)
            //红包点击“go”按钮回调
            radarRedPacketsBigViewDialog.setGoRunnable(
                StartGoRunnable(
                    goRunnable,
                    this,
                    validCache,
                    active,
                    showRadarRedPacketsDialogCloseFun,
                    addBalance
                )
            )
            //大号红包点击关闭按钮回调
            radarRedPacketsBigViewDialog.setCloseRunnable(
                StartCloseRunnable(
                    closeRunnable,
                    this,
                    showRadarRedPacketsDialogCloseFun,
                    addBalance,
                    validCache,
                    active
                )
            )

            // The dialog receives the rect before show is called.
            radarRedPacketsBigViewDialog.xy(rect)

            // The cache id is passed as a string. Nothing happens if onFanliCallback is null.
            onFanliCallback?.invoke(addBalance, validCache.id.toString(), active)

            // The radar is paused before the dialog appears, so it stays still behind it.
            radarView.pauseRadarAnim()
            radarRedPacketsBigViewDialog.show()
        }

    }
}
