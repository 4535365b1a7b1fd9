package unnamed

import android.app.Activity
import com.syvetor.drama.R

/**
 * 使用通用动画样式的弹窗基类
 */
abstract class AnimationDialog3(activity: Activity) :
    BaseNavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var params: MovieTicketBalanceBean? = null
    var onConfirm: TwoArgCallback<IntArray, IntArray, Unit>? = null
    var onCancel: TwoArgCallback<IntArray, IntArray, Unit>? = null
}
