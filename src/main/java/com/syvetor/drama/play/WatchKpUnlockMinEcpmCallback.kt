package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem

/** 开屏广告无 ecpm 时以最低 ecpm 领券解锁 (UnlockDramaGuideLambda.watchKPUnlock 中 kpEcpm > 0 的分支) */
class WatchKpUnlockMinEcpmCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episode: DramaItem.Episode
) : (String?) -> Unit {
    override fun invoke(minEcpm: String?) {
        activity.presenter.addMovieTicketWithCallbacks(
            dramaItem,
            dramaItem.totalCount,
            episode.episodeIndex!!,
            minEcpm,
            AInfoAdSourceType.SPLASH.type,
            MovieTicketLoadingCallback(activity)
        )
    }
}
