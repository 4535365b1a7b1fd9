/*
 * Prepares and shows the movie ticket success dialog. It first settles two flags: whether the
 * new-user withdraw guide experiment is exposed, and whether a withdraw guide applies by keyword
 * and user type. It then loads the dialog with the bean, wires its confirm and cancel callbacks,
 * tracks the show and displays it. Afterwards, the balance view update and event reporting follow
 * the flags, with the experiment flag taking precedence, and the unlock success ad check comes
 * last.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile
import unnamed.VideoStatusEvent

class MovieTicketUserStatisticsCallback(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val keyword: String?,
    private val successDialog: AnimationDialog3,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        //判断是否曝光新用户提现引导试验组
        val isExp8Show = Ref.BooleanRef()
        var canGuideNewUserWithdraw = false
        // Only totalAddTicketTimes of 0 or 1 qualifies (2 fails). Show and isUserType3 must also
        // hold before showGuide is set.
        if (userStatisticalData.totalAddTicketTimes <= 1) {
            if (show) {
                if (UserUtil.isUserType3(withdrawGuideTest)) {
                    isExp8Show.element = true
                    movieTicketBalanceBean.showGuide = true
                }
            }
        }
        val userType = DataCenter.getInstance().redPocketAmount
        // One branch is chosen by keyword, tried in this order. Each branch allows its own user
        // types and also requires the bean's type to match a decoded constant.
        if (DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(keyword)) {
            if (UserUtil.isUserType5(userType) ||
                UserUtil.isUserType7(userType) ||
                UserUtil.isUserType9(userType) ||
                UserUtil.isUserTypeExtra(userType) ||
                UserUtil.isUserType12(userType)
            ) {
                if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    canGuideNewUserWithdraw = true
                }
            }
        } else if (DataCenter.getInstance().containsToken(keyword)) {
            if (UserUtil.isUserType2001(userType)) {
                if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    canGuideNewUserWithdraw = true
                }
            }
        } else {
            if (UserUtil.isUserType1102(userType) || UserUtil.isUserType1104(userType)) {
                if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    canGuideNewUserWithdraw = true
                }
            }
        }


        // Set before the callbacks and show(), so the dialog gets showGuide as decided above.
        successDialog.setParams(movieTicketBalanceBean)

        // Read once, so both callbacks and the show tracking see the same value.
        val isVersionExtra: Boolean = UserGroupTestManager.getInstance().hasVersionName()
        successDialog.setOnConfirm(
            AddMovieTicketSuccessCallback(
                dramaActivity,
                isVersionExtra,
                isExp8Show,
                episode,
                movieTicketBalanceBean,
                successRunnable
            )
        )
        successDialog.setOnCancel(
            AddMovieTicketSuccessGuideCallback(
                isExp8Show,
                dramaActivity,
                isVersionExtra,
                episode,
                movieTicketBalanceBean,
                successRunnable
            )
        )
        EventBus.getDefault().post(VideoStatusEvent(0))

        DramaTracker.trackDramaShow(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            if (isVersionExtra) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        successDialog.show()
        // When the experiment flag is set, canGuideNewUserWithdraw is ignored and the balance
        // animates in flAni. Otherwise the view updates only for a guided user whose bean type
        // matches. Each of the three cases reports its own event.
        if (isExp8Show.element) {
            dramaActivity.dramaBalanceView.updateBalance(
                dramaActivity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
            SensorsEventReporter.trackDramaEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaActivity.dramaItem
            )
        } else {
            if (canGuideNewUserWithdraw) {
                if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    dramaActivity.dramaBalanceView.updateBalance(
                        dramaActivity.flAni,
                        null,
                        null,
                        movieTicketBalanceBean
                    )
                }
                SensorsEventReporter.trackDramaEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaActivity.dramaItem
                )
            } else {
                SensorsEventReporter.trackDramaEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaActivity.dramaItem
                )
            }
        }
        (dramaActivity.presenter as DramaPlayPresenter).checkShowUnLockSuccessAd()
    }
}
