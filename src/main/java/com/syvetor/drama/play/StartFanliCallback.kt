/*
 * Given a balance string, this starts the radar red packet animation. It passes
 * StartRedPocketCallback to open the big red packet dialog, and StartFanliDismissCallback for the
 * dismiss path.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartFanliCallback(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : (String) -> Unit {
    override fun invoke(balance: String) {
        with(radarView) {

            // The first argument is the negation of active, so an active cache passes false.
            startRadarRedPacketAni(
                !active,
                StartRedPocketCallback(
                    this,
                    balance,
                    validCache,
                    active,
                    showRadarRedPacketsDialogCloseFun
                ),
                StartFanliDismissCallback(this))
        }

    }
}
