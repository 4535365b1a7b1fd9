package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid: [horizontalSpace] between columns, [verticalSpace] between rows,
 * [leftEdge] and [rightEdge] at the sides; every column keeps the same width.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return
        }
        val column = position % spanCount
        // total space of a row shared out so that each item gives up the same width
        val total = leftEdge + rightEdge + horizontalSpace * (spanCount - 1)
        val perItem = total / spanCount
        val left = leftEdge + column * (horizontalSpace - perItem)
        outRect.left = left
        outRect.right = perItem - left
        outRect.top = if (position < spanCount) 0 else verticalSpace
    }
}
