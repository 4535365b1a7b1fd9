/*
 * Handles a successful award response. It reports the red-packet price, runs withdraw-threshold
 * checks against the balance from before the award according to the operate mode, tags the
 * response with its drama, and then notifies the page host with the episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil

import unnamed.AwardResult
import unnamed.DramaItem
import unnamed.SensorsEventReporter

internal class ReceiveAwardSuccessLambda(
    private val presenter: DramaPlayPresenter, private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem, private val episodeIndex: Int
) : Function1<AwardResult, kotlin.Unit> {
    override fun invoke(response: AwardResult) {
        SensorsEventReporter.reportRedpacketPrice(response.redpacketPrice)
        // Real modes six and seven run both the single and the all-withdraw threshold checks.
        // Cached mode five runs only the single check, and every other mode runs neither.
        if (OperateModeUtil.instance.isRealModeSix || OperateModeUtil.instance.isRealModeSeven) {
            DramaPlayPresenter.checkWithdrawThreshold(presenter, beforeAwardBalance)
            DramaPlayPresenter.checkAllWithdrawThreshold(presenter, beforeAwardBalance)
        } else {
            if (OperateModeUtil.instance.isCachedModeFive) {
                DramaPlayPresenter.checkWithdrawThreshold(presenter, beforeAwardBalance)
            }
        }
        // The drama is attached before the host is notified, so the host receives the response
        // with its drama already set; a null host skips the notification.
        response.dramaItem = dramaItem
        // 通知页面领奖成功
        presenter.pageHost?.receiveAward1Success(episodeIndex, response)
    }
}
