package unnamed

import android.view.View

object ViewRectHelper {

    // 获取 View 在 Window 中的位置和大小
    fun getRectInWindow(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }
}
