package com.syvetor.drama.play

import com.syvetor.drama.R

/** 大红包动画结束后红包图标换回大红包 (RadarRedPacketsView.test 中 startRadarRedPacketAni 的结束回调) */
class StartFanliDismissCallback(private val radarView: RadarRedPacketsView) : () -> Unit {
    override fun invoke() {
        radarView.ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
    }
}
