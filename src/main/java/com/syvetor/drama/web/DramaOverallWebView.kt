/*
 * Hosts a QuanWebView in a FrameLayout and loads the drama start page, or a non-empty debug
 * float-window URL in debug builds. The page talks back through one receiver object. That receiver
 * sets the back-press flag and supplies rectangles in dp. dispatchTouchEvent checks each
 * ACTION_DOWN against those rectangles and passes the gesture to the web view only when it lands
 * inside one. The shared touchAllowed flag carries that decision through the rest of the gesture.
 * reloadIfNeeded reloads the start page rather than the current one.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import kotlin.jvm.JvmOverloads
import unnamed.DebugConfig
import unnamed.DensityUtils3
import unnamed.InjectJSContainer
import unnamed.StringDecoder
import unnamed.TouchAreaReceiver
import unnamed.ValueCallback2

class DramaOverallWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Written only through setEnableOnBackPressed, which the page reaches via the receiver; read
     * through isEnableOnBackPressed.
     */
    private var enableOnBackPressed: Boolean = false
    /**
     * Rectangles from the page, each given as x, y, w and h in dp; null until the page reports
     * any.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null

    // 是否允许接收触摸事件
    private var touchAllowed = false
    /**
     * Assigned only at the end of init, after callbacks are set and the first load has been
     * started.
     */
    internal var webView: QuanWebView? = null

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val quanWebView = findViewById<QuanWebView>(R.id.quan_web_view)
        quanWebView.enablePullToRefresh(false)
        // A single object implements both callback interfaces and is passed in both parameter
        // slots.
        val receiver = object : InjectJSContainer, TouchAreaReceiver {
            override fun enableOnBackPressed(enableOnBackPressed: Boolean) {
                setEnableOnBackPressed(enableOnBackPressed)
            }

            override fun onDisableTouchAreas(disableViews: List<DisableTouchAreaBean>) {
                disableTouchAreas = disableViews
            }

        }
        quanWebView.setWebCallbacks(receiver, receiver)
        quanWebView.enableTitleBar(false)
        quanWebView.enableProgressBar(false)
        loadStartUrl(quanWebView)
        webView = quanWebView
    }

    private fun loadStartUrl(webView: QuanWebView?) {
        if (DebugConfig.isDebug()) {
            val floatWindowUrl = DramaDebug.getFloatWindowUrl()
            if (floatWindowUrl.isNotEmpty()) {
                webView?.loadWebPage(floatWindowUrl, true)
                return
            }
        }
        webView?.loadWebPage(DramaRouterPath.getDramaRoute(), true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        // The hit test runs only on ACTION_DOWN; move and up events reuse the result.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            checkTouchArea(x, y)
        }

        return if (touchAllowed) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Compares raw screen coordinates with dp converted to px, using strict bounds: for x=10 and
     * w=100 dp at density 2, the range is 20..220 px, so 21 hits and 20 misses.
     */
    private fun checkTouchArea(x: Float, y: Float) {
        // With no list reported, touchAllowed keeps its previous value, which starts out false.
        disableTouchAreas?.let {
            // Cleared before the scan so that a touch outside every rectangle is rejected.
            touchAllowed = false
            for (disableTouchAreaBean in it) {
                var startX = DensityUtils3.dp2px(disableTouchAreaBean.x)
                var endX = startX + DensityUtils3.dp2px(disableTouchAreaBean.w)
                var startY = DensityUtils3.dp2px(disableTouchAreaBean.y)
                var endY = startY + DensityUtils3.dp2px(disableTouchAreaBean.h)
                val areaInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startX + "-" + endX +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startY + "-" + endY
                if (x > startX && x < endX && y > startY && y < endY) {
                    val hitInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startX + "-" + endX +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startY + "-" + endY
                    touchAllowed = true
                    return
                }
            }
        }
    }

    fun setEnableOnBackPressed(enableOnBackPressed: Boolean) {
        this.enableOnBackPressed = enableOnBackPressed
    }

    fun isEnableOnBackPressed(): Boolean {
        return enableOnBackPressed
    }

    fun setStateCallback(stateCallback: ValueCallback2<Boolean>) {
        webView?.setStateCallback(stateCallback)
    }

    fun getWebView(): WebView? {
        return webView?.getWebView()
    }

    /**
     * Goes straight to the inner WebView and skips QuanWebView's loadWebPage.
     */
    fun loadUrl(url: String) {
        getWebView()?.loadUrl(url)
    }

    fun reloadIfNeeded() {
        val currentWebView = webView ?: return
        // Reloads the start URL, including the debug override, rather than the page currently
        // shown.
        if (currentWebView.needsReload()) {
            loadStartUrl(currentWebView)
        }
    }

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
