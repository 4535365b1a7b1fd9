/*
 * Provides a lazily created singleton that reports a view's window position and size, exposed
 * under several aliases.
 */
package unnamed

import android.view.View

class ViewRectHelper private constructor() {

    // 获取 View 在 Window 中的位置和大小
    fun getRectInWindow(view: View): IntArray? {
        val location = IntArray(2)
        // Unmeasured or zero-sized views return null before their location is queried.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        // The layout is x, y, width, height, so a 100x50 view at window point (10, 20) gives [10,
        // 20, 100, 50].
        return intArrayOf(location[0], location[1], view.width, view.height)
    }

    // 调用方以 ViewRectHelper.xxx、instance、rectInWindow、getViewLocation 等形式使用同一个实例
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so every thread gets the same instance.
         */
        val instance: ViewRectHelper by lazy { ViewRectHelper() }

        /**
         * rectInWindow and getViewLocation are aliases that reach the same instance and method.
         */
        val rectInWindow: ViewRectHelper
            get() = instance

        fun getRectInWindow(view: View): IntArray? = instance.getRectInWindow(view)

        fun getViewLocation(view: View): IntArray? = instance.getRectInWindow(view)
    }
}
