/*
 * Routes a user type code to the callback that handles the new-user red pocket step. The presenter
 * and activity given at construction are handed to the chosen callback, and
 * UserUtil.needShowNewUserRedPocket receives it. The UserUtil predicate groups are tested before
 * the literal codes, so they take priority. Codes matched by neither path fall back to
 * presenter.showNewUserTipIfNeeded.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

// Picks the new-user red pocket callback that matches the user type
class MainFlowUserTypeHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    /**
     * The first group that matches wins, because the branches form an if / else-if chain, so a
     * type accepted by a first-branch predicate never reaches the when below.
     */
    override fun invoke(userType: Int) {
        if (UserUtil.isUserType1002(userType) || UserUtil.isUserType1107(userType) || UserUtil.isUserType1108(userType) || UserUtil.isUserType1105(userType)) {
            // The nested checks split the first group: types passing isUserType1002, 1108 or 1107
            // form one set, and types passing 1105 form the other. Both sets end in the same
            // NewUserTipCallback.
            if (UserUtil.isUserType1002(userType) || UserUtil.isUserType1108(userType) || UserUtil.isUserType1107(userType)) {
                unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserUtil.isUserType1105(userType)) {
                unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            UserUtil.needShowNewUserRedPocket(NewUserTipCallback(presenter))
        } else if (UserUtil.isUserType1101(userType) ||
            UserUtil.isUserType1102(userType) ||
            UserUtil.isUserType1103(userType) ||
            UserUtil.isUserType1106(userType) ||
            UserUtil.isUserType1104(userType)
        ) {
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Only this callback also receives the user type itself, alongside the activity and
            // the presenter.
            UserUtil.needShowNewUserRedPocket(StartMainFlowWithdrawLambda(userType, activity, presenter))
        } else {
            // Remaining codes are matched by literal value. For example, 1003 gets
            // StartMainFlowCallback4, which takes only the presenter, while the callbacks for
            // 1001, 1004 and 1005 also take the activity.
            when (userType) {
                1001 -> {
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(StartMainFlowCallback5(presenter, activity))
                }
                1003 -> {
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(StartMainFlowCallback4(presenter))
                }
                1004 -> {
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(StartMainFlowCallback6(presenter, activity))
                }
                1005 -> {
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(StartMainFlowTimerLambda(presenter, activity))
                }
                else -> {
                    // Any other code never calls UserUtil.needShowNewUserRedPocket and goes
                    // straight to the presenter's new-user tip.
                    presenter.showNewUserTipIfNeeded()
                }
            }
        }
    }
}
