/*
 * Handles a yes/no answer on whether a red pocket ad is available. Both branches dismiss the
 * loading view first and finish with the same two ACompareLoadCenter loads against the activity.
 * They differ only in whether the red pocket dialog is shown and which request variant on
 * DramaMainPresenter is called.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StatusLabels

class NewUserRedPocketResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(hasRedPocketAd: Boolean) {
        // When true, no dialog is shown here, and the default request variant is used, which takes
        // no trailing flag.
        if (hasRedPocketAd) {
            presenter.newUserView?.dismissNewUserRedPocketLoadingView()
            DramaMainPresenter.requestNewUserRedPocketAdDefault(presenter, activity, StatusLabels.groupLabel)
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ACompareLoadCenter.instance.loadSingle(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadSingle(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // When false, the steps are the same as in NewUserRedPocketFallbackAction: the dialog
            // is shown before the ad is requested with the flag set to true.
            presenter.newUserView?.dismissNewUserRedPocketLoadingView()
            presenter.newUserView?.showNewUserRedPocketDialog(true)
            DramaMainPresenter.requestNewUserRedPocketAd(presenter, activity, StatusLabels.groupLabel, true)
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // In both branches these loads run only after the ad request has been issued.
            ACompareLoadCenter.instance.loadSingle(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadSingle(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
