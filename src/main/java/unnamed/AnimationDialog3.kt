package unnamed

import android.app.Activity
import com.syvetor.drama.R

/**
 * 使用通用动画样式的弹窗基类
 */
abstract class AnimationDialog3(activity: Activity) :
    BaseNavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    @get:JvmName("paramsValue")
    @set:JvmName("assignParams")
    var params: MovieTicketBalanceBean? = null
    @set:JvmName("assignOnConfirm")
    var onConfirm: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    @set:JvmName("assignOnCancel")
    var onCancel: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    // 调用方以 setXxx(...) 的形式设置上面的属性

    fun getParams(): MovieTicketBalanceBean? = params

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

    // 子类以其它名字重写 AnimationDialog2 的生命周期方法：
    // initViews 随 initView，onLayoutReady / refreshLayout 随 onShow，onDismissed / callDismiss 随 onDismiss

    override fun initView() {
        super.initView()
        initViews()
    }

    override fun onShow() {
        super.onShow()
        onLayoutReady()
        refreshLayout()
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissed()
        callDismiss()
    }

    open fun initViews() {
    }

    open fun onLayoutReady() {
    }

    open fun refreshLayout() {
    }

    open fun onDismissed() {
    }

    open fun callDismiss() {
    }
}
