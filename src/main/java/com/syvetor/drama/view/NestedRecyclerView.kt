/*
 * Extends RecyclerView so that its nested-scrolling entry points and its touch interception each
 * run through an override that passes its arguments to the superclass unchanged. These cover
 * pre-scroll, both scroll overloads, fling, start and the enable flag. Each override that returns
 * a Boolean wraps the super call in apply, which hands back its receiver, so the caller gets the
 * superclass's answer as is. The block only builds trace text around that answer. The overrides
 * share no state, and call order follows RecyclerView's own nested-scrolling protocol.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

// Trace messages below are built but not emitted anywhere.
class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Pixel size of the gz_dp_84 dimension resource, resolved once when the view is constructed.
     */
    private var minTop = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_84)

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ) = super.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        super.dispatchNestedPreFling(velocityX, velocityY)

    /**
     * Runs before this view scrolls, so a nested parent can take part of dx and dy first; type
     * separates touch-driven scrolling from non-touch scrolling such as a fling.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // When consumed is present it must hold at least two slots, 0 for x and 1 for y. It is
        // read before super, so it shows what the caller passed in, not what the parent takes.
        if (consumed != null) {
            val consumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[1]
        }
        // apply returns the Boolean it runs on, so this method returns exactly what super
        // reported.
        return super.dispatchNestedPreScroll(
            dx, dy, consumed, offsetInWindow, type
        ).apply {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * Overload without a type argument, kept beside the typed one at the bottom; each forwards to
     * its own super version.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        return super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        ).apply {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return super.isNestedScrollingEnabled().apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev).apply {
            if (ev != null) {
                // Only down, up and move get a branch; cancel, pointer actions and a null event
                // pass through without building anything.
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
                    }
                    MotionEvent.ACTION_UP -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
                    }
                }
            }
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * axes is the bit mask of requested scroll directions; the result says whether a cooperating
     * parent was found.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return super.startNestedScroll(axes, type).apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * Typed overload: consumed amounts are what this view scrolled itself, and unconsumed amounts
     * are what is left over for the parent.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        return super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        ).apply {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }
}
