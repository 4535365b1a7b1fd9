/*
 * Handles the ad shown to unlock one episode and turns its close or failure into a movie-ticket
 * request on the activity's presenter. When the ad closes, it reads the drama's ad eCPM and source
 * type, bumps the shared AppStatusStore counter, shows loading and requests the ticket, and
 * MovieTicketLoadingCallback receives the result. When the ad fails, it bumps the same counter,
 * shows loading and retries one second later with an empty eCPM and the ERROR source type,
 * reporting to AddTicketFailedCallback. No ticket is requested while the activity has no
 * dramaItem.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppStatusStore
import unnamed.DramaItem
import unnamed.MainThreadScheduler
import unnamed.StringDecoder

class UnlockAdCallback (
    val activity: DramaPlayActivity,
    val unlockEpisode: DramaItem.Episode,
    val addBalance: String) : CPOnSPage.DramaAdapter() {

    /**
     * The loading box shown before the ad is dismissed once the ad is ready, and super runs first
     * so the base adapter still handles the event.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        // 广告加载完成，隐藏加载框
        activity.hideLoading()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.dramaItem?.let {
            // If drama is null the let block returns early, so there is no counter bump, no
            // loading and no ticket request.
            val drama = drama ?: return@let
            val addMovieEcpm = drama.adInfo.ecpm
            val addSourceType = drama.adInfo.sourceType
            // A null source type falls back to 1, so a drama without a source type still sends a
            // value.
            val addSourceTypeValue = addSourceType?.type ?: 1
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adInfoText =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addMovieEcpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addSourceTypeValue + ""
            AppStatusStore.incrementCounter()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val counterText =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatusStore.getCounter()
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 根据用户类型选择发放方式
            val redPocketAmount = DataCenter.getInstance().redPocketAmount
            // For these four user types, judged from the red pocket amount, the quota variant is
            // used and also receives addBalance, while every other user takes the plain callback
            // variant.
            if (UserUtil.isUserType1103(redPocketAmount) ||
                UserUtil.isUserType1107(redPocketAmount) ||
                UserUtil.isUserType1106(redPocketAmount)||
                UserUtil.isUserType1108(redPocketAmount)){
                activity.presenter.addMovieTicketWithQuota(
                    it, it.totalCount, unlockEpisode.episodeIndex.toInt(),
                    addBalance, addMovieEcpm.toString(), addSourceTypeValue,
                    MovieTicketLoadingCallback(activity)
                )
            } else {
                activity.presenter.addMovieTicketWithCallbacks(
                    it, it.totalCount, unlockEpisode.episodeIndex.toInt(),
                    addMovieEcpm.toString(), addSourceTypeValue,
                    MovieTicketLoadingCallback(activity)
                )
            }
        }
    }
    override fun onAdFailed(message: String?) {
        super.onAdFailed(message)
        activity.hideLoading()
        AppStatusStore.incrementCounter()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val counterText =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatusStore.getCounter()
        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 延迟后以失败来源重试
        MainThreadScheduler.postDelayed({
            // The retry runs on the main thread after 1000 ms, so the activity's dramaItem is read
            // at that later moment, not when the ad failed.
            retryAddMovieTicket(activity, unlockEpisode)
        }, 1000)
    }
    /**
     * Reports the unlock with an empty eCPM and the ERROR source type so that a ticket request is
     * still made after a failed ad, and it is skipped if dramaItem is null at call time.
     */
    private fun retryAddMovieTicket(
        activity: DramaPlayActivity,
        unlockEpisode: DramaItem.Episode,
    ) {
        activity.dramaItem?.let {
            (activity.presenter as DramaPlayPresenter).addMovieTicketWithCallbacks(
                it, it.totalCount, unlockEpisode.episodeIndex.toInt(), "",
                AInfoAdSourceType.ERROR.type, AddTicketFailedCallback
            )
        }
    }
}
