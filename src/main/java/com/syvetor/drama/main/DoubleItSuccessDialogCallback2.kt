/*
 * Shows the reward animation on the fragment's double-it red envelope view when a balance arrives.
 * It then shows the new-user tip after one second and hides the envelope after three seconds.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.DecimalUtils
import unnamed.MainThreadPoster
import unnamed.ProgressRedpackBean
import unnamed.UserProfile

class DoubleItSuccessDialogCallback2(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpackBean,
    private val ivRedPocketPosition: IntArray?
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The first text subtracts the packet amount from the displayed balance, giving the
        // pre-reward balance. The second is the reward amount.
        fragment.doubleItRedEnvelopeView?.showRewardAnimation(
            DecimalUtils.subtractToBigDecimal(
                balanceInfo.showBalance,
                redPackBean.amount.toString()
            ).toString(),
            redPackBean.amount.toString(),
            ivRedPocketPosition,
            1.0f
        )
        // 延迟显示新人弹窗
        MainThreadPoster.postDelayed({
            fragment.showNewUserTip(true)
        }, 1000)

        // 3秒后隐藏
        MainThreadPoster.postDelayed({
            fragment.doubleItRedEnvelopeView?.visibility =
                View.INVISIBLE
        }, 3000)
    }
}
