/*
 * Takes whether the user is new plus a split test flag and routes to one of four flows, checked in
 * order: an award claim, a loading view with an inner screen ad and its timeout timer, a new-user
 * flow check, or a withdraw guide check. The first two require isNewUser, but the type-7 branch
 * does not, so an existing user with a type-7 flag still reaches it. Every other case falls to the
 * last branch, which also hides the new-user tip.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class NewUserStatusCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {

    override fun invoke(isNewUser: Boolean, splitTestFlag: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + splitTestFlag
        if (isNewUser && UserUtil.isUserType1(splitTestFlag)) {
            UserUtil.setRedPocketShown(false)
            presenter.receiveAward()
        } else if (isNewUser && (UserUtil.isUserType5(splitTestFlag)
                || UserUtil.isUserType6(splitTestFlag)
                || UserUtil.isUserType8(splitTestFlag))
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // These presenter calls run inside the main service's runTask, not directly in this
            // callback; since newUserView is accessed null-safely, a missing view only skips the
            // loading view while the ad and timer still start.
            ComponentManager.getInstance().getMainService()
                .runTask {
                    presenter.newUserView?.showNewUserRedPocketLoadingView()
                    presenter.startTimeMillis = System.currentTimeMillis()
                    presenter.callLoadAndShowNewUserInnerScreenAd(
                        activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ShowAdResultCallback(presenter, activity),
                        ShowAdFailCallback(presenter)
                    )
                    // The timeout timer is started right after the ad request, so
                    // ShowAdTimeoutCallback is a separate path alongside the result and fail
                    // callbacks.
                    presenter.callStartNewUserInnerScreenAdTimer(
                        ShowAdTimeoutCallback(presenter, activity)
                    )
                }
        } else if (UserUtil.isUserType7(splitTestFlag)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // New-user status is queried again through UserUtil, and NewUserFlowCallback handles
            // that answer.
            UserUtil.isNewUser(NewUserFlowCallback(presenter))
        } else {
            UserUtil.isNewUser(
                WithdrawGuideCallback(
                    withdrawGuideTest = splitTestFlag,
                    activity = activity
                )
            )
            presenter.newUserView?.showNewUserTip(false)
        }
    }
}
