/*
 * Scroll view that holds a header area above a list container and works with a nested scrolling
 * child inside it. When the child is dragged upward, onNestedPreScroll scrolls this view first.
 * Once this view can take no more, the tab is marked as pinned and gets a background. When the
 * finger moves down and neither the child nor its content can move further toward the top,
 * onNestedScroll scrolls this view back and unpins the tab. onFinishInflate must run before the
 * nested scroll handling does anything, because it looks up the list container and the tab.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.math.abs
import kotlin.math.max
import unnamed.DimenUtil
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var dramaTotalListLl: View? = null
    /**
     * Buffer reused by every getLocationInWindow call, so no array is allocated per scroll frame.
     */
    private val tabOutLocation = IntArray(2)
    /**
     * Set on the first ACTION_MOVE so the intercept choice is made once per gesture, and cleared
     * on ACTION_UP.
     */
    private var isInSameEvent = false
    private var mDownX = 0
    private var mDownY = 0
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Line below the window top, in px, at which the tab counts as pinned.
     */
    private var mTopMargin = DimenUtil.dimenToPx(R.dimen.gz_dp_88)//悬浮距离顶部高度
    private var dramaTabLayout: TabLayout? = null
    private var scaledTouchSlop = 0

    init {
        val configuration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null)
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        return mScrollingParentHelper
    }

    /**
     * Distance the list top can still travel before it reaches mTopMargin, clamped at zero. For
     * example, with mTopMargin at 264, a top of 300 gives 36 and a top of 200 gives 0.
     */
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * Window y of the list container's top edge, or 0 before inflation finds it.
     */
    private fun getTabTopToWindow(): Int {
        return if (null != dramaTotalListLl) {
            dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            tabOutLocation[1]
        } else {
            0
        }
    }

    private var isTabOnTheTop = false

    /**
     * True once the list top has reached or passed the mTopMargin line. False while the container
     * is missing.
     */
    private fun isTabScrolledTop(): Boolean {
        return if (null == dramaTotalListLl) {
            false
        } else getTabTopToWindow() <= mTopMargin
    }

    private var dramaTabLayoutHeight = 0


    /**
     * scrollBy stops at the scroll range, so the real change in scrollY is what was used. For
     * example, if dy is 50 but only 20px remain, it returns 20. The amount is added to consumed[1]
     * so that consumption recorded earlier is kept.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldY
        if (null != consumed) {
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    /**
     * Acts only when the state changes, so the background is not reset on every scroll frame.
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            var s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.setBackground(null)
            }
        }
    }

    /**
     * canScrollVertically(-1) is true while the view's content can still move toward its top.
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If either id is absent, the field stays null. onNestedPreScroll then returns early, and
        // the tab background is never changed.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    /**
     * Intercepts only on the first move of a gesture, when the vertical travel beats the
     * horizontal and the touch in content coordinates lies above the list. For example, scrollY
     * 100 and y 150 give 250, so a list top of 400 intercepts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var interrupted = false
        ev?.also {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = x
                    mDownY = y
                    // The ScrollView still receives the down event, so it can record the start of
                    // the drag.
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        isInSameEvent = true
                        val deltaY: Int = y - mDownY
                        val deltaX: Int = x - mDownX
                        val dragH = abs(deltaY) > abs(deltaX)
                        if (dragH) {
                            dramaTotalListLl?.let {
                                val message =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                                // Intercept only while the touch is above the list's top edge
                                if (
                                    scrollY + y < it.top
                                ) {
                                    interrupted = true
                                }
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return interrupted
    }

    /**
     * The list's height is forced to this view's measured height, so the list fills the viewport
     * once it is scrolled up. The layout params are reassigned only when the height differs,
     * because assigning them requests another layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        dramaTotalListLl?.let {
            val param = it.layoutParams
            if (param.height != measuredHeight) {
                param.height = measuredHeight//此处需是ScrollView自身的高度
                it.layoutParams = param

                var s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight


            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * For a positive dy this view scrolls first. A return of zero or less means it is at its end,
     * so the tab becomes pinned. A negative dy is left to the child.
     */
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (dramaTotalListLl == null)
        {
            return
        }
        // Scroll this view first; once it can't take more, the tab is pinned on top
        if (isScrollUp(dy) && onNestedScrollInternal(dy, consumed) <= 0) {
            setTabOnTheTop(true)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        //向下滚
        if (isScrollDown(dyUnconsumed)) {
            // The view scrolls back only after the target cannot scroll further toward its top.
            if (!viewCanScrollDown(target)) {
                val leftY = onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
            }
        }
    }

    /**
     * The older overload, which has no consumed array, does nothing; all work is in the variant
     * above.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Every nested scroll is accepted, whatever its axes or type.
        return true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    private fun isScrollDown(dyUnconsumed: Int): Boolean {
        return dyUnconsumed < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * Returning false here and in onNestedPreFling leaves each fling to the child.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
