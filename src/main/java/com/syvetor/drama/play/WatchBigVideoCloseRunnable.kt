package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 领赏弹窗关闭 (及 go, 见 WatchBigVideoGoRunnable): 结束本次红包并恢复雷达 (RadarRedPacketsView.startWatchVideo 的 setCloseRunnable { resumeRadarAnim() }) */
class WatchBigVideoCloseRunnable(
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
