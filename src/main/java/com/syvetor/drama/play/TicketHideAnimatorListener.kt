/*
 * When an animation on the movie ticket panel ends, schedules the panel to slide out of view two
 * seconds later and resumes the red packet scan.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class TicketHideAnimatorListener(private val activity: DramaPlayActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Detaching the listener first stops the cancel, and later animations on the view's shared
        // animator, from calling this listener again.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()
        // A null handler means the view is not attached, so no hide is scheduled, but scanning
        // still resumes.
        if (activity.flUseMovieTicket.handler != null) {
            // Any earlier pending hide is removed so only one is queued. It slides the panel down
            // by its own height over 300 ms.
            activity.flUseMovieTicketHideRunnable?.let {
                activity.flUseMovieTicket.handler.removeCallbacks(
                    it
                )
            }
            activity.flUseMovieTicketHideRunnable = Runnable {
                hideTicketPanel(activity)
            }
            activity.flUseMovieTicket.handler.postDelayed(
                activity.flUseMovieTicketHideRunnable!!,
                2000
            )
        }
        activity.resumeScanRedPacked()
    }

    companion object {
        private fun hideTicketPanel(activity: DramaPlayActivity) {
            activity. flUseMovieTicket.animate()
                .translationY(activity.flUseMovieTicket.height.toFloat())
                .setDuration(300)
                .start()

        }
    }
}
