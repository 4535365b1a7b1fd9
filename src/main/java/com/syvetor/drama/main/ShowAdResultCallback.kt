/*
 * Handles the Boolean result of showing the new-user inner-screen ad; StartMainFlowCallback5 and
 * StartMainFlowCallback6 pass it to callLoadAndShowNewUserInnerScreenAd. Both branches dismiss the
 * loading view, request the new-user red pocket ad for StatusLabels.groupLabel, and start two
 * ACompareLoadCenter loads tied to the activity. A false result also reopens the red pocket dialog
 * and passes true as the third argument of requestNewUserRedPocketAd.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StatusLabels
import unnamed.StringDecoder

/*
 展示广告结果
 */
internal class ShowAdResultCallback(private val presenter: DramaMainPresenter, private val activity: Activity) :
    Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1) {
            presenter.newUserView?.dismissNewUserRedPocketLoadingView()
            // On success the two-argument overload is used, and this branch does not reopen the
            // dialog.
            presenter.requestNewUserRedPocketAd(activity, StatusLabels.groupLabel)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // The failure branch runs the same steps as ShowAdTimeoutCallback, except for the skip
            // event.
            presenter.newUserView?.dismissNewUserRedPocketLoadingView()
            presenter.newUserView?.showNewUserRedPocketDialog(true)
            presenter.requestNewUserRedPocketAd(activity, StatusLabels.groupLabel, true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }

}
