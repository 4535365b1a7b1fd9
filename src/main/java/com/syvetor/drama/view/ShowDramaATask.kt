/*
 * Listens to one ad on behalf of a NewUserTipView and moves that view from the ad to the watch
 * screen. When the ad is ready it is shown on the view's host activity. A close, an error, or an
 * event that arrives before the ad starts clears the view's loading state and calls goToWatch.
 * onAdStart records the start time and sets the started flag, which later onEvent calls check. The
 * start time also gives the duration reported when the ad is dismissed.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener3
import unnamed.AdManager
import unnamed.CodeMessage
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class ShowDramaATask(
    private val view: NewUserTipView,
    private val adManager: AdManager,
    private val userType: Int
) :
    AdListener3() {

    /**
     * Set from elapsedRealtime in onAdStart and subtracted on dismissal, e.g. start at 10000 ms
     * and close at 25000 ms reports 15000 ms.
     */
    var startTime = 0L
    /**
     * Turns true in onAdStart and is never reset, so after the start onEvent no longer navigates.
     */
    var started = false

    override fun onAdReady() {
        super.onAdReady()
        NewUserTipView.resetLoadingOf(view)
        val activity = NewUserTipView.getHostActivity(view)
        // The ad is shown only from this ready callback, after the loading indicator is cleared.
        adManager.show(activity)

    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetLoadingOf(view)
        view.goToWatch()
        SensorsEventReporter.trackAdDismissWithDuration(
            NewUserTipView.getDramaRequest(view)?.getAdParams()
                ?.getPlacementId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime
        )
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        NewUserTipView.resetLoadingOf(view)
        view.goToWatch()
    }

    override fun onAdExposed() {
        super.onAdExposed()
        // Once the ad is on screen, any close-confirmation dialog held by the view is dismissed.
        NewUserTipView.getCloseDialogView(view)?.dismiss()
    }

    override fun onEvent(msg: CodeMessage?) {
        super.onEvent(msg)
        // An event before the start is taken as a failed show, so the user is sent on to watch
        // instead of waiting.
        if (!started) {
            NewUserTipView.resetLoadingOf(view)
            view.goToWatch()
        }
    }

    override fun onAdStart() {
        super.onAdStart()
        startTime = SystemClock.elapsedRealtime()
        started = true

        // For these four user types the block given to showToastThenOf also navigates and reports
        // the duration, so it does not depend on onAdClosed.
        if (UserUtil.isUserType1101(userType) || UserUtil.isUserType1102(userType) || UserUtil.isUserType1103(userType) || UserUtil.isUserType1104(userType)) {
            NewUserTipView.showToastThenOf(view) {
                NewUserTipView.resetLoadingOf(view)
                view.goToWatch()
                SensorsEventReporter.trackAdDismissWithDuration(
                    NewUserTipView.getDramaRequest(view)?.getAdParams()
                        ?.getPlacementId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime
                )
            }
        }
    }
}
