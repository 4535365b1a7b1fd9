/*
 * Moves the back arrow and the episode title when a callback reports whether something is shown
 * and the screen orientation. The margin is chosen once. Each view that exists then gets it
 * through a posted runnable, so the change runs from that view's message queue instead of in the
 * middle of the callback.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.TwoArgCallback

class CSJDramaPlayFragmentViewCreatedLambda3(val `this$0`: CSJDramaPlayFragment) : Lambda<Unit>(2), TwoArgCallback<Boolean, Int, Unit> {
    override operator fun invoke(isShow: Boolean, screenOrientation: Int) {
        // Top margin for the arrow and the episode title: dp16 by default, dp62 when shown with value 2
        val topMargin = Ref.IntRef()
        // Held in a Ref.IntRef so both posted runnables read the single value chosen here.
        topMargin.element = `this$0`.`dp16`
        if (isShow && screenOrientation == 2) {
            topMargin.element = `this$0`.dp62
        }
        val ivArrow: ImageView? = `this$0`.ivArrow
        if (ivArrow != null) {
            ivArrow.post(object : Runnable {
                override fun run() {
                    // The cast assumes the view's parent is a FrameLayout; layout params of any
                    // other type throw ClassCastException.
                    var layoutParams = ivArrow.layoutParams
                    (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin.element
                    ivArrow.requestLayout()
                }
            })
        }
        val topDramaEpisode: TextView? = `this$0`.topDramaEpisode
        if (topDramaEpisode != null) {
            topDramaEpisode.post(object : Runnable {
                override fun run() {
                    var layoutParams = topDramaEpisode.layoutParams
                    (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin.element
                    topDramaEpisode.requestLayout()
                }
            })
        }
    }
}
