/*
 * Callback that receives the user's balance info, captures the balance from before the award, and
 * then sends a drama withdraw request through DataCenter with success and error handlers attached.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.DramaItem
import unnamed.UserProfile

internal class ReceiveAwardRequestLambda(
    private val dramaItem: DramaItem, private val ecpm: Double?,
    private val presenter: DramaPlayPresenter, private val episodeIndex: Int
) : Function1<UserProfile.BalanceInfo, kotlin.Unit> {
    override fun invoke(info: UserProfile.BalanceInfo) {
        val beforeAwardBalance = info.balance
        // ecpm is sent in its string form, or as null when it is absent. The success handler keeps
        // the captured pre-award balance for its threshold checks.
        DataCenter.getInstance().requestDramaWithdraw(
            dramaItem, ecpm?.toString(), ReceiveAwardSuccessLambda(
                presenter, beforeAwardBalance, dramaItem,
                episodeIndex
            ), ReceiveAwardErrorLambda
        )
    }
}
