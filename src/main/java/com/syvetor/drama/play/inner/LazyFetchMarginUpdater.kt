/*
 * Sets the top margin of the arrow and episode views from the play state: playing at position 2
 * gives dp62, and any other case gives dp16.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout

class LazyFetchMarginUpdater(private val fragment: InnerDramaPlayFragment) : (Boolean, Int) -> Unit {

    override fun invoke(isPlaying: Boolean, position: Int) {
        val top = if (isPlaying && position == 2) fragment.dp62 else fragment.dp16

        fragment.ivArrow?.run {
            // post defers the change to the view's message queue, and the cast requires a
            // FrameLayout parent.
            post {
                (this.layoutParams as FrameLayout.LayoutParams).topMargin = top
                this.requestLayout()
            }
        }

        fragment.topDramaEpisode?.run {
            post {
                (this.layoutParams as FrameLayout.LayoutParams).topMargin = top
                this.requestLayout()
            }
        }
    }
}
