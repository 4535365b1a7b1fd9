/*
 * Watches touches on their way to the children and decides, when the finger lifts, whether this
 * layout takes the gesture. Down resets state and records the start point. Each move step updates
 * horizontalSwipe but is never intercepted. Up measures the whole gesture from the down point. A
 * gesture within the touch slop counts as a tap and runs tapAction.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * A quarter of the screen height until the first layout replaces it with a quarter of this
     * view's height.
     */
    private var verticalThreshold = ScreenUtils.getScreenHeight() / 4
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Rewritten on every move from that step alone, so only the last step before lift counts when
     * up reads it.
     */
    private var horizontalSwipe = false

    fun setTapAction(value: Runnable?) {
        tapAction = value
    }

    /**
     * Renames the generated JVM setter so it does not clash with setTapAction, which has the same
     * signature.
     */
    @set:JvmName("tapActionAssign")
    var tapAction: Runnable? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalSwipe = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Down is never intercepted, so the children still get the gesture. lastX and
                // lastY start at the down point so the first move step is measured from there.
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Deltas are per step since the previous event. The horizontal part is halved, so
                // a sideways step must travel twice as far to weigh the same as a vertical one.
                val dx = ev.x - lastX
                val dy = ev.y - lastY
                val absDx = abs(dx) * 0.5f
                val absDy = abs(dy) * 1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDy
                lastX = ev.x
                lastY = ev.y
                // Classify the latest move step by how steep it is
                if (absDx > touchSlop || absDy > touchSlop) {
                    // With touchSlop 16, a step of dx 40 and dy 10 gives absDx 20 and absDy 10.
                    // That is not over 100 but is under 60, so the step is horizontal. A step of
                    // dx 10 and dy 40 gives absDx 5 and absDy 40, which is over 25, so the step is
                    // vertical.
                    when {
                        absDy > absDx * 5f -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalSwipe = false
                        }
                        absDy < absDx * 3f -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalSwipe = true
                        }
                        absDy < absDx / 1f -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalSwipe = true
                        }
                        // Reached only when absDy lies between three and five times absDx, so here
                        // the horizontal size of the step decides.
                        absDx < touchSlop -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalSwipe = false
                        }
                        // More than one and a half slops sideways counts as horizontal; between
                        // one and one and a half slops stays vertical.
                        absDx > touchSlop * 3f / 2f -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalSwipe = true
                        }
                        else -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalSwipe = false
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // A step within the slop on both axes counts as horizontal.
                    horizontalSwipe = true
                }
            }
            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Unlike move, up measures the whole gesture from the down point, again halving
                // the horizontal part.
                val dx = ev.x - downX
                val dy = ev.y - downY
                val absDx = abs(dx) * 0.5f
                val absDy = abs(dy) * 1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDy
                if (absDx > touchSlop || absDy > touchSlop) {
                    // A mostly vertical gesture longer than verticalThreshold is left to the
                    // children. A shorter one is taken only if the last move step looked
                    // horizontal. With a height of 2000 the threshold is 500, so a straight drag
                    // of dy 600 is not intercepted.
                    if (absDy > absDx) {
                        if (absDy > verticalThreshold) {
                            return false
                        }
                        if (horizontalSwipe) {
                            return true
                        }
                        return false
                    }
                    // A mostly horizontal gesture is always taken at lift. Under Android's touch
                    // rules the child then gets a cancel instead of the up.
                    return true
                }
                // A tap runs tapAction during interception, and the up is taken away from the
                // children.
                tapAction?.run()
                return true
            }
        }
        // Move, and any action not handled above, is never intercepted.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keeps the threshold tied to this view's own height after each layout.
        verticalThreshold = height / 4
    }
}
