package com.syvetor.drama.web

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.windows.FloatWindow1
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject
import unnamed.DialogController

/**
 * The full-screen translucent H5 overlay of the main and play pages. With a float-window URL set in the
 * debug menu the plain overlay window shows it, else the drama overlay of the user's page.
 */
class DramaCommonWebView private constructor() {

    companion object {
        @JvmField
        val instance = DramaCommonWebView()

        @JvmStatic
        fun getInstance(): DramaCommonWebView = instance

        @JvmStatic
        fun instance(): DramaCommonWebView = instance

        @JvmStatic
        fun getDialogController(): DialogController = instance.controller
    }

    private val controller: DialogController by lazy {
        if (TextUtils.isEmpty(DramaDebug.getFloatWindowUrl())) FloatWindow2() else FloatWindow1()
    }

    private val webViewManager = WebViewManager()

    fun getWebViewManager(): WebViewManager = webViewManager

    fun attach(activity: Activity) {
        controller.show(activity)
    }

    fun show(activity: Activity) {
        controller.show(activity)
    }

    // shows the overlay and hands the page its parameters
    fun show(activity: Activity, params: JSONObject?) {
        controller.show(activity)
        if (params != null) {
            controller.sendPageEvent(activity, params)
        }
    }

    fun hide() {
        controller.hide()
    }

    // the overlay follows the page (tab) that is shown
    fun onPageChanged(activity: Activity, pageName: String) {
        controller.onPageChange(activity, pageName)
    }

    // lets the page go back first; true when it took the back press
    fun handleBackPressed(): Boolean = controller.runScript()

    fun preload(url: String?) {
        controller.reloadPage()
    }

    fun openWithdrawGuide(activity: Activity) {
        DramaRouterPath.jumpToWithDrawGuide(activity, true)
    }

    // withdraw page of the given type; type 2 comes after an ad
    fun openWithdrawPage(type: Int, source: Int, dramaId: String?) {
        webViewManager.withdrawDramaId = dramaId
        DramaRouterPath.jumpToWithDrawShowGuide(ActivityUtils.getTopActivity(), source == 1, type == 2)
    }

    fun openPage(type: Int, source: Int, dramaId: String?) = openWithdrawPage(type, source, dramaId)

    /**
     * State of the overlay as the page reports it (shown, hidden, balance changed, play closed).
     */
    class WebViewManager {
        var currentState: String? = null
            private set

        // the drama whose page opened the withdraw page last
        var withdrawDramaId: String? = null

        fun setCurrentState(state: String) {
            currentState = state
            getDialogController().onVideoStatus(state)
        }

        fun closeActivityByName(name: String) {
            for (activity in ActivityUtils.getActivityList()) {
                if (activity.javaClass.simpleName == name && !activity.isFinishing) {
                    activity.finish()
                }
            }
        }
    }
}
