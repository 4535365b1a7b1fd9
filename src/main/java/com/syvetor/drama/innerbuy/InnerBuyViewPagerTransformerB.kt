/*
 * Applies the same carousel scaling as InnerBuyViewPagerTransformer with a gentler minimum of 0.9.
 * Side pages stay close to full size, and pages beyond one position are held at 0.9.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

/**
 * viewpager transformer
 */

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {
    private val mMinScale = 0.9f
    private val mDefaultScale = 1f

    override fun transformPage(page: View, position: Float) {
        val width = page.width
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (width / 2).toFloat()
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.scaleX = mMinScale
            page.scaleY = mMinScale
            page.pivotX = width.toFloat()
        } else if (position <= 1) { // [-1,1]
            if (position < 0) { // [-1,0)
                val scaleFactor = (1 + position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = width.toFloat()
            } else { // [0,1]
                // Pages on the right shrink linearly from 1 at 0 to 0.9 at 1. For example,
                // position 0.5 gives 0.5 × 0.1 + 0.9 = 0.95. The pivot sits on the left edge, so
                // the page shrinks toward the center page.
                val scaleFactor = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = 0f
            }
        } else { // (1,+Infinity)
            // This page is way off-screen to the right.
            page.pivotX = 0f
            page.scaleX = mMinScale
            page.scaleY = mMinScale
        }
    }
}
