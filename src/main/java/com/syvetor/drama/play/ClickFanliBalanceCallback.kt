package com.syvetor.drama.play

class ClickFanliBalanceCallback(private val radarView: RadarRedPacketsView) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        with(radarView) {
            doubleItDialogView.setAddBalance(addBalance)
            //弹窗关闭
            doubleItDialogView.setCloseRunnable(
                ClickFanliCloseRunnable(
                    this,
                    addBalance
                )
            )
            doubleItDialogView.setWatchVideoRunnable(
                ClickFanliWatchVideoRunnable(
                    this,
                    addBalance
                )
            )

            onBalanceCallback?.invoke(addBalance)

            //雷达暂停
            radarView.onRadarPause()
            doubleItDialogView.show()
        }

    }

}
