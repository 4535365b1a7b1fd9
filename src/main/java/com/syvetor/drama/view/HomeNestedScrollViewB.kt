/*
 * Lets a ScrollView share vertical scrolling with a scrolling child inside the drama list. It
 * looks up the list container, tab layout and tab bar after inflation, and stretches the list
 * container to the view's own height. In a nested scroll, this view takes upward content movement
 * first; once it can scroll no further, the tab bar gets its on-top background. Downward movement
 * that the child cannot use is taken afterwards and clears that background. Touch interception
 * decides once per gesture, on its first move, whether a vertical drag above the list container
 * belongs to this view.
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
import unnamed.DimenUtil
import unnamed.StringDecoder
import kotlin.math.abs
import kotlin.math.max

/**
 * 首页嵌套滚动布局。
 */
class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(
    context,
    attrs,
    defStyleAttr
), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null
    private var dramaTabLayoutHeight: Int = 0
    /**
     * Reused buffer for getLocationInWindow, so no array is allocated per call; index 1 holds the
     * window y.
     */
    private val tabOutLocation = IntArray(2)
    /**
     * Touch position from ACTION_DOWN, the reference point for the first move's direction test.
     */
    private var mDownX: Int = 0
    private var mDownY: Int = 0
    /**
     * Set after the first ACTION_MOVE has been judged, so later moves of the same gesture skip the
     * test; reset on ACTION_UP.
     */
    private var isInSameEvent: Boolean = false


    //tab是否滚动到窗口顶部
    private var isTabOnTheTop: Boolean = false

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var mTopMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_88)


    /**
     * Creates the helper on first access and reuses it afterwards.
     */
    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (this.mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return this.mScrollingParentHelper
        }

    /**
     * @return tab可滚动的距离
     */
    private fun getTabCanScrollY(): Int {
        // Distance the list container can still rise before reaching mTopMargin, floored at zero.
        // Example: top at 500 px with a 200 px margin gives 300; at 150 px it gives 0.
        return max((tabTopToWindow - mTopMargin), 0)
    }

    /**
     * Window y of the list container's top edge, or 0 before the container has been found.
     */
    private val tabTopToWindow: Int
        get() {
            if (dramaTotalListLl != null) {
                dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
                // 调试信息（未输出）
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation.get(1)
                return tabOutLocation.get(1)
            }
            return 0
        }

    /**
     * TabLayout是否滑动到顶部了
     */
    private val isTabScrolledTop: Boolean
        get() {
            if (dramaTotalListLl != null) {
                // True once the list top is at or above the mTopMargin line.
                return tabTopToWindow <= mTopMargin
            }
            return false
        }

    private var scaledTouchSlop = 0

    init {
        // System touch slop in pixels for this context.
        this.scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * scrollBy is clamped to the ScrollView's range, so the amount moved can be less than dy.
     * Example: scrollY 900, range end 1000, dy 250 moves only 100. That 100 is added to
     * consumed[1], leaving 150 for the child, and is also returned.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        //手动滚动，得到消耗的y
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        consumed?.let {
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Acts only on a change of state, so the background is not reset on every scroll step.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            // 调试信息（未输出）
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                if (dramaTabLl != null) {
                    dramaTabLl!!.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                if (dramaTabLl != null) dramaTabLl!!.background = null
            }
        }
    }

    private fun viewCanScrollDown(view: View): Boolean {
        // canScrollVertically(-1) means content can still move toward its top.
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        // canScrollVertically(1) means content can still move toward its bottom.
        return view.canScrollVertically(1)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // These ids must exist among the inflated children, or the views stay null and nested
        // scrolling and stretching are skipped.
        dramaTotalListLl = findViewById<View?>(R.id.drama_total_list_ll)
        dramaTabLayout =
            findViewById<TabLayout?>(R.id.drama_tab_layout)
        dramaTabLl = findViewById<View?>(R.id.drama_tab_ll)
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isIntercept = false
        ev?.let {
            val currentX = ev.x.toInt()
            val currentY = ev.y.toInt()
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = currentX
                    mDownY = currentY
                    // The ScrollView call records its own drag state; its result is not used, so
                    // ACTION_DOWN is never intercepted.
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        run {
                            val deltaY: Int = mDownY - currentY
                            val deltaX: Int = mDownX - currentX

                            // Only a mostly vertical move is considered; horizontal swipes stay
                            // with the children.
                            if (abs(deltaY.toDouble()) > abs(deltaX.toDouble())) {
                                if (dramaTotalListLl != null) {
                                    // 调试信息（未输出）
                                    val message = StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ) + this.scrollY + StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ) + currentY + StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ) + dramaTotalListLl!!.getTop()
                                    // scrollY + currentY turns the touch into content coordinates.
                                    // Example: scrollY 300, y 100, list top 500 gives 400 < 500, a
                                    // touch on the header, so this view takes the drag.
                                    if ((this.scrollY + currentY) < dramaTotalListLl!!.getTop()) {
                                        isIntercept = true
                                        return@run
                                    } else {
                                        return@run
                                    }
                                } else {
                                    return@run
                                }
                            } else {
                                return@run
                            }
                        }
                        // Reached whatever the outcome above, so only the first move of a gesture
                        // can cause interception.
                        isInSameEvent = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
                else -> {}
            }
        }
        return isIntercept
    }


    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll, on any axis and of any type.
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 动态设置dramaTotalListLl的高度等于ScrollView的高度
        val listLl = dramaTotalListLl
        listLl?.let {
            val params = it.getLayoutParams()
            // Only updating when the height differs avoids a new layout request on every measure
            // pass.
            if (params.height != measuredHeight) {
                params.height = measuredHeight
                it.setLayoutParams(params)
                // 调试信息（未输出）
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        if (dramaTabLayout != null) {
            // Cached from the measure pass just done.
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    /**
     * Only this overload does work; the one without consumed does nothing.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // 子View已无法继续向下滚动时，由自身消耗剩余的滚动距离
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            // Example: the child is at its top with dyUnconsumed −80, so this view scrolls up by
            // up to 80 and the tab bar leaves the top.
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Without the list container, the child keeps the whole scroll.
        if (dramaTotalListLl == null) {
            return
        }
        // This view scrolls before the child. If it moves 0 it is at its end, the header is gone
        // and the tab bar is marked on top.
        if (isScrollUp(dy) && onNestedScrollInternal(dy, consumed) <= 0) {
            setTabOnTheTop(true)
        }
    }

    override fun onNestedPreFling(
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Returning false leaves every fling to the child, so this view moves only by scroll
        // deltas.
        return false
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }
}
