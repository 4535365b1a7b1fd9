/*
 * Abstract base for dialogs that use a fixed animation style and hold a balance bean and two
 * optional callbacks for subclasses to read.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

/**
 * 使用通用动画样式的弹窗基类
 */
abstract class AnimationDialog3(activity: Activity) :
    BaseNavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Renaming the generated setters avoids a JVM signature clash with the explicit setters below;
     * setParams and setMovieTicketBalanceBean write the same field, so the last call wins.
     */
    @set:JvmName("assignParams")
    var params: MovieTicketBalanceBean? = null
    @set:JvmName("assignOnConfirm")
    var onConfirm: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    @set:JvmName("assignOnCancel")
    var onCancel: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    // 调用方以 setXxx(...) 的形式设置上面的属性

    fun setParams(params: MovieTicketBalanceBean?) {
        this.params = params
    }

    fun setMovieTicketBalanceBean(bean: MovieTicketBalanceBean?) {
        this.params = bean
    }

    fun setOnConfirm(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        this.onConfirm = callback
    }

    fun setOnCancel(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        this.onCancel = callback
    }
}
