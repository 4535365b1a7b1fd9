/*
 * Receives user statistics and hands them to WithdrawGuideResultLambda, which runs once UserUtil
 * reports whether the user is in the withdraw-guide test group.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfile

internal class CanNotUserMovieTicketStatsLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            WithdrawGuideResultLambda(
                userStatistics,
                activity,
                unLockEpisode
            )
        )
    }
}
