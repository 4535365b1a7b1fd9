/*
 * Chooses how AdManager presents a loaded watch-to-unlock ad over the page host's activity, based
 * on the state code it receives. Code 5 picks either a plain tip or a tip dialog by testing the
 * DataCenter red pocket amount. Code 4 uses the plain tip only for a restricted user group. Every
 * other case, including code 4 for other groups, falls through to the final plain tip. Each path
 * makes exactly one show call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdManager
import unnamed.StringDecoder

internal class WatchUnlockAdLoadedLambda(
    private val variableTesting: AdManager, private val presenter: DramaPlayPresenter
) : Function1<Int, Unit> {
    override fun invoke(u: Int) {
        if (u == 5) {
            val host = DataCenter.getInstance().redPocketAmount
            // The user-type check tests the red pocket amount, not u. For example, with code 5, an
            // amount that passes isUserType2001 leads to showWithTip, and any other amount leads
            // to showWithTipDialog.
            if (UserUtil.instance.isUserType2001(host)) {
                variableTesting.showWithTip(
                    presenter.pageHost?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return
            } else {
                variableTesting.showWithTipDialog(
                    presenter.pageHost?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return
            }
        }
        if (u == 4) {
            val host = DataCenter.getInstance().redPocketAmount
            // A code 4 outside the restricted group does not return here and reaches the final
            // plain tip.
            if (DramaPlayPresenter.isRestrictedUserGroup(presenter, host)) {
                variableTesting.showWithTip(
                    presenter.pageHost?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                return
            }
        }
        // This is the default for any code other than 4 or 5. A null page host passes a null
        // activity.
        variableTesting.showWithTip(
            presenter.pageHost?.activity,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
