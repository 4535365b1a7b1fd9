package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView that tells when scrolling starts and when it has come to rest
 * (no scroll change for [STOP_DELAY_MS]), so the lists inside can report what is visible.
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    companion object {
        private const val STOP_DELAY_MS = 100L
    }

    interface ScrollStateListener {
        fun onScrollStart()

        fun onScrollStop()
    }

    private var scrollStateListener: ScrollStateListener? = null
    private var scrolling = false

    private val stopCheck = Runnable {
        scrolling = false
        scrollStateListener?.onScrollStop()
    }

    fun setScrollStateListener(listener: ScrollStateListener?) {
        scrollStateListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            scrollStateListener?.onScrollStart()
        }
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }
}
