/*
 * Sends two asynchronous requests through the DataCenter singleton and hands the results to the
 * nullable callback. requestDramaDetail passes the fetched item straight on. createDramaDetail
 * first runs a lottery and withdraw check to pick a bottom margin, then hands that margin, the
 * context and the item to CreateDramaDetailUnlock through fetchUnlockCount.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenUtil
import unnamed.DownloadsLogger
import unnamed.DramaDetailCallback
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 播放页 Presenter
 */
class CSJDramaPlayPresenter(var callback: DramaDetailCallback?) : BasePresenter {

    /**
     * Pixel sizes from dimension resources, converted to dp once when the presenter is built.
     */
    private val smallPadding = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_10).toFloat())
    private val mediumPadding = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_20).toFloat())
    private val largePadding = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_62).toFloat())

    override fun destroy() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    fun requestDramaDetail(actId: String) {
        // The item may be null and is passed on unchanged; if callback has been cleared by the
        // time the response arrives, the result is dropped.
        DataCenter.getInstanceHolder().requestDramaDetail(actId) { dramaItem: DramaItem? ->
            DownloadsLogger.writeLog(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The second log entry has true or false appended, showing whether callback is null
            // when the response arrives.
            DownloadsLogger.writeLog(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (callback == null)
            )
            callback?.requestDramaDetailResult(dramaItem)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        DataCenter.getInstanceHolder()
            .checkLotteryAndLevelWithdraw { success: Boolean, status: Int ->
                val unlockMarginBottom = when {
                    // Only a successful check with status 2 gets largePadding; a failure or any
                    // other status falls back to mediumPadding.
                    !success || status != 2 -> mediumPadding
                    else -> largePadding
                }
                DataCenter.getInstanceHolder()
                    .fetchUnlockCount(
                        CreateDramaDetailUnlock(
                            context,
                            dramaItem,
                            this,
                            unlockMarginBottom
                        )
                    )
            }
    }
}
