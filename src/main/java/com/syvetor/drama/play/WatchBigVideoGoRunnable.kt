package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 领赏弹窗 go: 结束本次红包并恢复雷达 (RadarRedPacketsView.startWatchVideo 的 setGoRunnable { resumeRadarAnim() }) */
class WatchBigVideoGoRunnable(
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val balance: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        showRadarRedPacketsDialogCloseFun()
        radarView.resumeRadarAnim()
    }
}
