package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * 全屏悬浮 H5 窗口
 * 各窗口只实现自己用到的回调；其余回调默认不处理，查询类默认为"否"。
 */
interface DialogController {

    /** 在该页面上显示（挂到页面的窗口上） */
    fun show(activity: Activity)

    /** 隐藏并释放 */
    fun hide()

    /** 页面回到前台时是否重新显示：到访过的页面才显示 */
    fun shouldShow(activity: Activity): Boolean = isVisited(activity)

    fun isVisited(activity: Activity): Boolean = false

    fun recordActivityClass(activity: Activity) {}

    fun isAttachedTo(activity: Activity): Boolean = false

    fun isShowing(): Boolean = false

    fun detach(activity: Activity) {}

    fun refresh(activity: Activity) {}

    fun destroy() {}

    /** 让 H5 处理返回键；true 表示已处理 */
    fun runScript(): Boolean = false

    fun reloadPage() {}

    fun onPageChange(activity: Activity, pageName: String) {}

    fun onPageShown(activity: Activity) {}

    fun sendPageEvent(activity: Activity, data: JSONObject?) {}

    fun onVideoStatus(status: String) {}

    fun postValue(value: String) {}

    fun sendStatus(id: Int, state: Int, message: String) {}

    fun onAdResult(successFlag: Int, adType: Int, designId: String) {}

    fun showMessage(activity: Activity, code: String) {}

    fun showWithData(activity: Activity, jsonObject: JSONObject?) {}

    fun updateTitle(description: String) {}

    fun updateDescription(description: String) {}
}
