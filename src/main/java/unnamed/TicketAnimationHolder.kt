package unnamed

import android.graphics.Rect
import android.view.View

/**
 * 引导动画要高亮的目标：目标 View 及四周留白（左、上、右、下，像素）
 */
class TicketAnimationHolder(val targetView: View, val padding: IntArray) {

    /** 高亮区域在窗口中的位置（目标 View 的区域加上留白） */
    fun highlightRect(): Rect {
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        return Rect(
            location[0] - padding.getOrElse(0) { 0 },
            location[1] - padding.getOrElse(1) { 0 },
            location[0] + targetView.width + padding.getOrElse(2) { 0 },
            location[1] + targetView.height + padding.getOrElse(3) { 0 }
        )
    }
}
