package com.syvetor.drama.play

/** 领赏弹窗 go: 与关闭相同, 结束本次红包并恢复雷达 (RadarRedPacketsView.startWatchVideo 的 setGoRunnable { resumeRadarAnim() }) */
typealias WatchBigVideoGoRunnable = WatchBigVideoCloseRunnable
