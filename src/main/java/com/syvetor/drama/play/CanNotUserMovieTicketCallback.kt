/*
 * Wraps the received user statistics, activity, member flag and episode in a new
 * CanNotUserMovieTicketAction and hands it to UserUtil.isWithdrawGuideTestGroup as the callback
 * for the test-group check.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

import unnamed.DramaItem.Episode
import unnamed.UserProfile.UserStatistics

/**幸运券不能直接解锁剧*/
class CanNotUserMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: Episode
) : Function1<UserStatistics, Unit> {

    override fun invoke(userStatisticalData: UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicketAction(userStatisticalData, activity, isMemberUser, unLockEpisode))
    }

}
