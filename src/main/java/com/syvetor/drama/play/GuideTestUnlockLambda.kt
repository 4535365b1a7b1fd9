/*
 * Picks which unlock dialog to show once the fast-ad config arrives. The config check decides
 * between show2 and show. The check's result is also written to the shared BooleanRef, so the
 * caller can read which path was taken. The red-pocket amount then picks dialog 3 or dialog 2
 * through the same chain of UserUtil tests on both paths.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

internal class GuideTestUnlockLambda(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(config: UserProfile.FastAdConfig?) {
        // Read once before branching, so every type test sees the same amount.
        val redPocketAmount: Int = DataCenter.getInstance().getRedPocketAmount()
        if (CanNotUserMovieTicketAction.checkWatchVideo(config)) {
            // decoded values are not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            val userUtil: UserUtil = UserUtil
            // First match wins. Special or type 12 gives dialog 3, then 1102 gives dialog 2, then
            // 1104 or 2001 give dialog 3. Any other amount falls back to dialog 2.
            if (userUtil.isSpecialUserType(redPocketAmount) || userUtil.isUserType12(
                    redPocketAmount
                )
            ) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                if (userUtil.isUserType1102(redPocketAmount)) {
                    activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
                } else {
                    if (userUtil.isUserType1104(redPocketAmount)) {
                        activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
                    } else {
                        if (userUtil.isUserType2001(redPocketAmount)) {
                            activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
                        } else {
                            activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
                        }
                    }
                }
            }
        } else {
            // False is written on this path too, so a true left by an earlier call on the same ref
            // does not survive.
            checkWatchVideo.element = false
            val userUtil: UserUtil = UserUtil
            // Same selection order as above, but through show instead of show2.
            if (userUtil.isSpecialUserType(redPocketAmount) || userUtil.isUserType12(
                    redPocketAmount
                )
            ) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                if (userUtil.isUserType1102(redPocketAmount)) {
                    activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
                } else {
                    if (userUtil.isUserType1104(redPocketAmount)) {
                        activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
                    } else {
                        if (userUtil.isUserType2001(redPocketAmount)) {
                            activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
                        } else {
                            activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
                        }
                    }
                }
            }
        }
    }
}
