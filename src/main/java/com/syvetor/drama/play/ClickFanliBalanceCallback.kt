/*
 * Given the added balance, this wires doubleItRedEnvelopeViewDialog with that amount and with
 * close and watch-video runnables bound to the same view and amount. It then notifies the
 * listener, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

class ClickFanliBalanceCallback(private val radarView: RadarRedPacketsView) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        with(radarView) {
            doubleItRedEnvelopeViewDialog.setAddBalance(addBalance)
            //弹窗关闭
            doubleItRedEnvelopeViewDialog.setCloseRunnable(
                ClickFanliCloseRunnable(
                    this,
                    addBalance
                )
            )
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = (
                ClickFanliWatchVideoRunnable(
                    this,
                    addBalance
                )
            )

            // If onBalanceCallback is null, it is skipped.
            onBalanceCallback?.invoke(addBalance)

            //雷达暂停
            radarView.pauseRadarAnim()
            // The dialog is shown only after all its runnables are set.
            doubleItRedEnvelopeViewDialog.show()
        }

    }

}
