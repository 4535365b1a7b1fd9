/*
 * Passed to callStartNewUserInnerScreenAdTimer as the action for the new-user inner-screen ad
 * timer. It reports a splash-skip event and replaces the loading view with the red pocket dialog.
 * It then requests the red pocket ad with the extra true flag and starts two ACompareLoadCenter
 * loads, the same steps as the false branch of ShowAdResultCallback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.SensorsEventReporter
import unnamed.StatusLabels
import unnamed.StringDecoder

/*
 展示广告超时
 */
internal class ShowAdTimeoutCallback(private val presenter: DramaMainPresenter, private val activity: Activity) :
    Function0<Unit> {

    override fun invoke() {
        SensorsEventReporter.trackSplashSkip()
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
