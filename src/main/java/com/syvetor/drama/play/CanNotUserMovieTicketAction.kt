/*
 * Handles an episode unlock when a lottery ticket cannot unlock the drama directly, running as the
 * callback that receives the withdraw-guide test-group flag. In the test group, a user who has
 * never added a ticket triggers one Sensors event. Members then get a filled-in track record that
 * is stored on the activity and sent before the unlock dialog opens. Everyone else is routed
 * through OperateModeUtil to CanNotUserMovieTicketOperateAction. The companion holds helpers that
 * decide whether an ad is forced, start balance fetches with test callbacks, or start ad-watching
 * unlocks through the activity's presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import unnamed.AppStatusStore
import unnamed.DramaItem.Episode
import unnamed.DramaTracker
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserProfile.FastAdConfig
import unnamed.UserProfile.UserStatistics

/**
 *不能够使用抽奖券直接解锁短剧
 */
class CanNotUserMovieTicketAction(
    val userStatisticalData: UserStatistics,
    val activity : DramaPlayActivity,
    val isMemberUser : Boolean,
    val unLockEpisode: Episode
) : Function1<Boolean, Unit> {
    override fun invoke(isWithdrawGuideTestGroup: Boolean) {
        if(isWithdrawGuideTestGroup){
            // The event fires only for users in the test group whose constructor statistics show
            // zero ticket adds; it is independent of the member branch below.
            if(userStatisticalData.totalAddTicketTimes == 0){
                SensorsEventReporter.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
        }
        if(isMemberUser){
            val trackData = DramaTracker.TrackData()
            // This count comes from the DataCenter cache, not from the userStatisticalData passed
            // in, so the two can differ.
            val totalAddTicketTimes = DataCenter.instance.getCachedDramaInfo()?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName//模块名称
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // One past the cached count, or 2 when no cached count exists; for example, a cached 4
            // gives 5.
            trackData.sourceType = if(totalAddTicketTimes != null) (totalAddTicketTimes + 1) else 2
            // The record is kept on the activity before sending, so the activity holds the data of
            // the last unlock-dialog track.
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTracker.sendTrackData(trackData)
            // Opens the unlock dialog for the current drama and the target episode, passing the
            // constant 3.
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 3)
        }else{
            val instance = OperateModeUtil.getInstance()
            // Non-members get no dialog here; the operate-mode lookup receives an action that
            // carries the activity and episode.
            instance.getOperateMode(CanNotUserMovieTicketOperateAction(activity, unLockEpisode))
        }
    }

    companion object{
        /**
         * Returns true only when the config and its interval are non-null and both thresholds
         * below are met; every other path falls through to false.
         */
        fun checkWatchVideo(fastAdConfig: FastAdConfig?): Boolean {
            if (fastAdConfig != null) {
                val forceViewAdIntervalTimes = fastAdConfig.forceViewAdIntervalTimes
                if (forceViewAdIntervalTimes != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "" + fastAdConfig.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val userStatisticalData = DataCenter.instance.getCachedDramaInfo()?.userStatisticalData
                    // The next add count, where a missing count counts as 1; for example, a cached
                    // 3 gives 4 and null gives 2.
                    val currentTotalTicketAddTimes = (userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentTotalTicketAddTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // First gate: the upcoming add count must reach the configured start index.
                    if (currentTotalTicketAddTimes >= fastAdConfig.forceViewAdStartRedPacketIndex) {
                        //达到起始次数后，再按计数器判断是否需要看视频
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val redPacketCounter = AppStatusStore.getCounter()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPacketCounter
                        // Second gate on the stored counter; for example, with start index 3 and
                        // interval 5, the counter must be at least 7.
                        val result = (redPacketCounter >= fastAdConfig.forceViewAdStartRedPacketIndex + forceViewAdIntervalTimes -1)
                        if (result) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return true
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
            return false
        }

        fun unLockDramaGuideTest5(activity: DramaPlayActivity, episode: Episode){
            // Fetches the added balance and lets the test-5 callback act on the result with this
            // activity and episode.
            DataCenter.instance.getAddBalance(UnLockDramaGuideTest5Callback(activity, episode))
        }

        fun unLockDramaGuideTest6(activity: DramaPlayActivity, episode: Episode){
            DataCenter.instance.getAddBalance(UnLockDramaGuideTest6Callback(activity, episode))
        }

        fun watchVideoUnlock(activity: DramaPlayActivity, episode: Episode){
            // If the activity has no drama item, nothing happens, and the loading animation is not
            // shown either.
            activity.dramaItem?.run {
                activity.showLoadingWithAni()
                // This cast throws ClassCastException if the presenter is not a
                // DramaPlayPresenter.
                val dramaPlayPresenter = activity.presenter as DramaPlayPresenter
                dramaPlayPresenter.watchUnlockMovieSkitAdNoTag(this, this.getTotalCount(), episode, WatchVideoUnlockCallback(activity))
            }
        }

        fun watchVideoUnlock1102(activity: DramaPlayActivity, episode: Episode, s: String?){
            activity.dramaItem?.run {
                activity.showLoadingWithAni()
                val dramaPlayPresenter = activity.presenter as DramaPlayPresenter
                // Like watchVideoUnlock, but forwards s to the tagged ad call and reports to the
                // 1102 callback.
                dramaPlayPresenter.watchUnlockMovieSkitAd(s, this, this.getTotalCount(), episode, WatchVideoUnlock1102Callback(activity))
            }
        }
    }
}
