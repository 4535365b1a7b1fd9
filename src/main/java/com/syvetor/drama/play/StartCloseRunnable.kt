package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 大红包弹窗关闭: 动画收尾并结束本次雷达红包 (RadarRedPacketsView.startWatchBigVideo 的 setCloseRunnable { onClose() }, onClose 之后是 onEnd) */
class StartCloseRunnable(
    private val closeRunnable: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        closeRunnable()
        showRadarRedPacketsDialogCloseFun()
    }
}
