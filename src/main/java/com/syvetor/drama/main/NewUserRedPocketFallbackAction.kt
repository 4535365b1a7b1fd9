/*
 * Runs as a no-argument callback that reports a splash skip and swaps the red pocket loading view
 * for the dialog. It then requests the red pocket ad with the flag set to true, and finally asks
 * ACompareLoadCenter to load two entries against the activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.SensorsEventReporter
import unnamed.StatusLabels

class NewUserRedPocketFallbackAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        SensorsEventReporter.trackSplashSkip()

        // newUserView may be null, in which case the safe calls skip both view updates while the
        // ad request and loads still run.
        presenter.newUserView?.dismissNewUserRedPocketLoadingView()
        presenter.newUserView?.showNewUserRedPocketDialog(true)
        DramaMainPresenter.requestNewUserRedPocketAd(presenter, activity, StatusLabels.groupLabel, true)
        unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ACompareLoadCenter.instance.loadSingle(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance.loadSingle(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
