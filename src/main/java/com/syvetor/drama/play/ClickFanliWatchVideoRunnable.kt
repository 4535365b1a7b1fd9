package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils

/** 双倍红包弹窗点击看视频: 取广告, 有广告则按其价格请求奖励后看视频, 否则恢复雷达 (RadarRedPacketsView.clickFanliView) */
class ClickFanliWatchVideoRunnable(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        with(radarView) {
            fanliClickHandler?.invoke { ad ->
                if (ad != null && ad.getAdInfo().getSourceId() != null) {
                    DataCenter.getInstance().requestReward(
                        DecimalUtils.divideDouble(ad.getAdInfo().getPrice(), 1000.0).toString()
                    ) {
                        startWatchVideo()
                    }
                } else {
                    resumeRadarAnim()
                }
            }
        }
    }
}
