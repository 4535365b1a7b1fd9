package com.syvetor.drama.home

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter

/**
 * Withdraw button of the home header: in the lottery and level withdraw version the withdraw page opens
 * with its guide, else the plain withdraw page.
 */
class WithdrawClickCallback(private val fragment: DramaHomeFragment) : (String?) -> Unit {

    override fun invoke(userMode: String?) {
        val activity = fragment.activity ?: return
        if (DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(userMode)) {
            DramaRouterPath.jumpToWithDrawGuide(activity, true)
        } else {
            DramaRouterPath.jumpToWithDrawDefault(activity)
        }
    }
}
