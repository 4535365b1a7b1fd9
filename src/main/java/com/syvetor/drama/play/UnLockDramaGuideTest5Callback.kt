package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.TwoArgCallback

/**
 * Unlock guide of test group 5: with the balance the next ad adds (and half of it without an ad) known,
 * the ecpm of the loaded ads decides what the unlock dialog offers.
 */
class UnLockDramaGuideTest5Callback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : TwoArgCallback<String?, String?, Unit> {

    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        val guide = UnlockDramaGuideLambda(activity, addBalance, addBalanceHalf, episode)
        activity.presenter.getAdEcpm(activity) { kpEcpm, jlEcpm -> guide.invoke(kpEcpm, jlEcpm) }
    }
}
