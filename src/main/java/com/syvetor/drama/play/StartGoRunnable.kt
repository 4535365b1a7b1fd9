package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 大红包弹窗 go: 动画收尾并结束本次雷达红包 (RadarRedPacketsView.startWatchBigVideo 的 setGoRunnable { onGo() }, onGo 之后是 onEnd) */
class StartGoRunnable(
    private val goRunnable: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        goRunnable()
        showRadarRedPacketsDialogCloseFun()
    }
}
