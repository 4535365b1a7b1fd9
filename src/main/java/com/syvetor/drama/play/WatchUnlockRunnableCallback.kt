/*
 * Runs once the fast ad config arrives for an episode unlock, and chooses between a watch-video
 * unlock and a KP unlock by the shared checkWatchVideo flag. On both paths it first reports any
 * pending dialog-show data as a Track51Data with a popButton value. It then nulls that data on the
 * activity, so a later call does not report it again unless it is set anew. The watch-video path
 * splits again on the withdraw guide test group and passes addBalance only to the 1102 flow. The
 * other path passes kpEcpm and addBalanceHalf.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserProfile

class WatchUnlockRunnableCallback(
    val checkWatchVideo: Ref.BooleanRef,
    val activity: DramaPlayActivity,
    val withdrawGuideTest: Int,
    val addBalance: String?,
    val unLockEpisode: DramaItem.Episode,
    val kpEcpm: Double,
    val addBalanceHalf: String?,
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(member: UserProfile.FastAdConfig?) {
        // The flag is a Ref, so it is read when the callback runs, not when the callback was
        // built.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.lastUnlockDramaDialog2ShowTrack50Data?.apply {
                DramaTracker.track(
                    DramaTracker.Track51Data(this).apply {
                        popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Either withdraw guide test variant switches to the 1102 unlock flow
            if (!UserUtil.isWithdrawGuideTest1102(withdrawGuideTest) &&
                !UserUtil.isWithdrawGuideTest1102Variant(withdrawGuideTest)
            ) {
                CanNotUserMovieTicketAction.watchVideoUnlock(activity, unLockEpisode)
            } else {
                CanNotUserMovieTicketAction.watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.apply {
                DramaTracker.track(
                    DramaTracker.Track51Data(this).apply {
                        popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            UnlockDramaGuideLambda.watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
        }
    }
}
