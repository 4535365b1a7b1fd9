/*
 * Shows a full-screen translucent DramaOverallWebView as a window attached to an Activity's
 * window. show stores the activity, creates the web view once and schedules attachWhenReady on the
 * main looper; that method polls every 100 ms until the decor view has a window token, then
 * fetches the WindowManager, puts the token into the shared layout params and calls ilil, which
 * adds the view at most once. The other DialogController members do nothing, and isAttachedTo and
 * isShowing return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.DialogController
import unnamed.StringDecoder

class FloatWindow1:DialogController {
    private var windowManager: WindowManager? = null
    private var activity: Activity? = null
    private val windowParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }
    private var webView: DramaOverallWebView? = null

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * FLAG_NOT_FOCUSABLE leaves key input with the activity, and FLAG_NOT_TOUCH_MODAL passes
     * touches outside the window to windows behind it.
     */
    init {
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.windowAnimations = android.R.style.Animation_Toast
        windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    }

    // Retries every 100 ms until the activity's window has a token to attach to
    private fun attachWhenReady() {
        val token = activity?.window?.decorView?.windowToken
        if (token == null) {
            // Clearing all pending callbacks first keeps at most one retry queued, even if show is
            // called again while polling.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachWhenReady() }, 100)
            return
        }

        // Because of the nullable cast, a null service leaves windowManager null, so ilil skips
        // addView.
        windowManager = activity?.getSystemService(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())) as WindowManager?
        windowParams.token = token
        ilil()
    }

    /**
     * Set when the first add is attempted and never reset, so only one addView happens per
     * instance.
     */
    private var viewAdded = false
    override fun show(activity: Activity) {
        try {
            this.activity = activity
            // The web view is kept across show calls and stays bound to the first activity it was
            // built with.
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachWhenReady() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hide() {

    }

    override fun detach(activity: Activity) {

    }

    override fun onAdResult(
        successFlag: Int,
        adType: Int,
        designId: String
    ) {
    }

    override fun showMessage(activity: Activity, code: String) {
    }

    override fun showWithData(activity: Activity, jsonObject: JSONObject?) {
    }

    override fun updateTitle(description: String) {
    }

    override fun updateDescription(description: String) {
    }

    override fun destroy() {
    }

    override fun refresh(activity: Activity) {
    }

    override fun isAttachedTo(activity: Activity): Boolean {
        return false
    }

    override fun isShowing(): Boolean {
        return false
    }

    private fun ilil() {
        try {
            if (viewAdded) {
                return
            } else {
                viewAdded = true
            }
            // The token copied into windowParams ties this window to the activity's window.
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
