package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** 红包飞回原位后: 收起动画层并重新展示雷达红包 */
class AniStartAnimatorListener(
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        AniStartEndAction(showRadarRedPacket, radarView).invoke()
    }
}
