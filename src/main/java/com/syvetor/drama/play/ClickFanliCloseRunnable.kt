package com.syvetor.drama.play

import unnamed.ViewRectHelper

/** 双倍红包弹窗关闭: 余额增加动画并恢复雷达 (RadarRedPacketsView.showBalanceNum 的关闭回调) */
class ClickFanliCloseRunnable(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        with(radarView) {
            doubleItSuccessRedEnvelopeViewDone(ViewRectHelper.getRectInWindow(ivRedPocket), addBalance)
        }
    }
}
