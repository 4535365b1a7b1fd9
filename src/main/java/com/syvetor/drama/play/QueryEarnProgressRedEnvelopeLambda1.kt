/*
 * Callback that receives a drama list response and forwards at most one red-envelope bean to the
 * presenter's page host. The progress bean takes priority over the radar bean, and a null response
 * or null host does nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaListResponse

internal class QueryEarnProgressRedEnvelope(
    private val presenter: DramaPlayPresenter
) : Function1<DramaListResponse?, kotlin.Unit> {
    override fun invoke(r: DramaListResponse?) {
        if (r != null) {
            // 优先展示进度红包，否则展示雷达红包
            if (r.progressRedpackBean != null) {
                presenter.pageHost?.applyProgressRedpackBean(r.progressRedpackBean)
            } else if (r.radarRedpackBean != null) {
                val host = presenter.pageHost
                host?.applyRadarRedpackBean(r.radarRedpackBean)
            }
        }

    }
}
