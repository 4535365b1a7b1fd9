/*
 * Turns the play screen's player and page callbacks into actions on DramaPlayActivity. It toggles
 * the lock-episode icon, sets a playback status flag, pauses or resumes the red packet scan and
 * posts VideoStatusEvent values on EventBus. Unlock, ticket and lock events go to DataCenter, each
 * with a follow-up action object. The companion shows the end-of-drama dialog, whose open button
 * navigates onward and finishes the screen.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

/**
 * 页面回调
 */
internal class DramaPlayCallBackImpl(private val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayCallback {

    override fun onEpisodeChanged(dramaItem: DramaItem) {
        // Episode changes are not handled here; OnDramaOverAction is passed to
        // DataCenter.getUserMode to act on the new item.
        DataCenter.getInstance().getUserMode(OnDramaOverAction(dramaItem, activity))
    }

    override fun onPlayerReady() {
        activity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun onDramaLocked(dramaItem: DramaItem) {
        activity.dramaItem = dramaItem
    }

    override fun onProgressChanged(progress: Int) {
        // Progress changes show the lock icon and set onVideoStatus to 0. Selection, speed and
        // page changes hide the icon and set it to 1, and onDramaStarted later reads the value.
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onEpisodeSelected(episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(VideoStatusEvent(1))

        val currentData = DataCenter.getInstance().getCachedDramaInfo()
        // Elvis binds tighter than ==, so missing statistics become -1 and are not reported. Only
        // a cached totalViewEpisode of exactly 0 triggers the tracking call.
        if (currentData?.userStatisticalData?.totalViewEpisode ?: -1 == 0 && currentData != null) {
            SensorsEventReporter.trackDramaItem(activity.dramaItem)
        }
    }


    override fun onPlayCompleted() {
        activity.pauseScanRedPacked()
    }


    override fun onUnlockClicked(episode: DramaItem.Episode) {
        // The clicked episode goes to ShowAdIfNeededAction, which is passed as the callback of the
        // drama cache refresh.
        DataCenter.getInstance().refreshDramaCache(ShowAdIfNeededAction(activity, episode))
    }

    override fun onSpeedChanged(speed: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onMovieTicketUsed(episode: DramaItem.Episode) {
        DataCenter.getInstance().refreshDramaCache(CheckUseMovieTicketAction(activity, episode))
    }

    override fun onDramaStarted() {
        // Status 0 posts VideoStatusEvent(1). Status 1 posts VideoStatusEvent(0) and calls
        // presenter.showAOnPause. Any other value does nothing.
        when (activity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(VideoStatusEvent(1))
            }
            1 -> {
                EventBus.getDefault().post(VideoStatusEvent(0))
                activity.presenter.showAOnPause(activity)
            }
        }
    }

    override fun onVolumeChanged(volume: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onRewardReceived() {
        activity.resumeScanRedPacked()
    }

    override fun onPageSelected(position: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1

    }

    override fun onEpisodeLocked(episodeIndex: Int) {
        // The locked episode index is carried into ViewDrama1CallFinish, the callback for the
        // lottery and level withdraw check.
        DataCenter.getInstance().checkLotteryAndLevelWithdraw(
            ViewDrama1CallFinish(activity, episodeIndex)
        )
    }

    companion object {
        fun showDramaOver(activity: DramaPlayActivity) {
            // 显示剧集结束弹窗
            showDramaOverDialog(activity)
        }

        private fun openNextPageAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .navigation()
            // Finishing after navigation takes the play screen off the back stack once the next
            // page is opened.
            activity.finish()
        }


        //~~~剧集结束
        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            // The dialog posts VideoStatusEvent(0) when shown and VideoStatusEvent(1) when closed.
            // Both runnables are set before show(), so the buttons are wired when the dialog
            // appears.
            EventBus.getDefault().post(VideoStatusEvent(0))
            activity.dramaOverDramaDialog.setCloseRunnable { postCloseEvent() }
            activity.dramaOverDramaDialog.setOpenRunnable { openNextPageAndFinish(activity) }
            activity.dramaOverDramaDialog.show()
        }

        //~~~通知关闭
        private fun postCloseEvent()  =
             EventBus.getDefault().post(VideoStatusEvent(1))

    }


}
