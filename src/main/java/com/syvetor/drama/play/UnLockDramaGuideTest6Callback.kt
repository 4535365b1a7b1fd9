package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.TwoArgCallback

/**
 * Unlock guide of test group 6: like group 5, the added balance and the ads' ecpm decide the unlock dialog.
 */
class UnLockDramaGuideTest6Callback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : TwoArgCallback<String?, String?, Unit> {

    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        val guide = UnlockDramaGuideLambda(activity, addBalance, addBalanceHalf, episode)
        activity.presenter.getAdEcpm(activity) { kpEcpm, jlEcpm -> guide.invoke(kpEcpm, jlEcpm) }
    }
}
