package com.syvetor.drama.play

/** 双倍红包弹窗点击看视频: 取广告, 有广告则按其价格请求奖励后看视频, 否则恢复雷达 (RadarRedPacketsView.watchFanliVideo) */
class ClickFanliWatchVideoRunnable(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        radarView.watchFanliVideo()
    }
}
