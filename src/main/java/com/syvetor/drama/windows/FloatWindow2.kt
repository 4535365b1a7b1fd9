/*
 * Keeps one overlay web view and moves it onto whichever activity is current, then drives it with
 * scripts carrying page names, page events, video status and status data. show checks the user
 * mode, creates or reloads the web view and calls pauseAndReattach, which pauses the view and
 * schedules attachWebView 10 ms later on the main looper. attachWebView adds the view to the
 * activity's content view, fades it in and records the page, then runs page changes that were
 * queued while no page was attached or a switch was under way. currentPageName, pageSwitching and
 * canShow are shared by these steps, and hide resets them and unregisters the lifecycle callbacks
 * that show registered.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import unnamed.ActivityLifecycleHandler
import unnamed.AppUtils2
import unnamed.DialogController
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.ValueCallback2
import unnamed.VideoPlayerUtil
import unnamed.VideoStatusEvent
import unnamed.WebViewHelper

/**
 * One instance holds at most one web view; a new one is built only after hide has cleared the old
 * one.
 */
class FloatWindow2 : DialogController {

    companion object {
        @JvmField
        val defaultEvent: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Runs from the delayed post in pauseAndReattach while pageSwitching is still true, so the
         * onPageChange call below only queues pushPageState. For example, when switching to an
         * activity whose class differs from activityClassName, the check in onPageChange adds an
         * action, pageSwitching is then cleared and runPendingActions runs that action at once.
         */
        private fun attachWebView(activity: Activity, window: FloatWindow2) {
            val container = activity.findViewById<View>(android.R.id.content)
            // If the content view is not a ViewGroup, the web view is not added, but the page
            // bookkeeping below still runs.
            if (container is ViewGroup) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                window.webView?.apply {
                    setEnableOnBackPressed(false)
                    container.addView(this)

                    webView?.onResume()

                    // A running fade is cancelled first so that it cannot override the alpha reset
                    // to 0 below.
                    animate()?.cancel()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // Fade the view in after attaching
                    alpha = 0f

                    animate()?.cancel()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    run {

                        animate()?.alpha(1f)?.start()
                    }
                }
            }

            // From here on, isCurrentPage returns true only for this activity's local class name.
            window.currentPageName = activity.localClassName

            if (activity::class.simpleName != window.activityClassName) {
                window.onPageChange(activity, activity.javaClass.simpleName)
            }

            // A set, so repeated visits to the same activity class add nothing; isVisited reads
            // it.
            window.visitedActivities.add(activity.localClassName)
            window.pageSwitching.set(false)
            window.runPendingActions()
        }
    }

    /**
     * Null until show creates it and again after hide; the wrapped inner view is reached as
     * webView?.webView.
     */
    private var webView: DramaOverallWebView? = null

    /**
     * Lazy, so the same handler instance is registered by show and unregistered by hide.
     */
    private val activityLifecycleCallbacks by lazy { ActivityLifecycleHandler(this) }

    /**
     * Stops show from registering the callbacks again on repeated calls; hide resets it.
     */
    private var registered = false

    private val visitedActivities = mutableSetOf<String>()

    private var currentPageName = ""
    /**
     * True from the compareAndSet in pauseAndReattach until attachWebView finishes, so that only
     * one reattach is pending at a time.
     */
    private val pageSwitching = AtomicBoolean(false)

    // Actions deferred until the web view has been attached to a page
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * True until the first successful state callback: that first value is posted after a 200 ms
     * delay, and later values are posted at once; hide sets it back to true.
     */
    private var canShow = true

    /**
     * Used only for the delayed attach, so clearing its callbacks cancels nothing but pending
     * attaches.
     */
    private val showHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Evaluates the script only when back-press handling is enabled; returns true if evaluateJs
     * did not throw, and false on an exception, a missing web view or disabled handling, because
     * return@apply falls through to the final return.
     */
    override fun runScript(): Boolean {
        webView?.apply {
            if (!isEnableOnBackPressed()) return@apply

            try {
                WebViewHelper.evaluateJs(
                    webView as BaseWebView,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return true
            } catch (e: Exception) {
                return false
            }
        }

        return false
    }

    /**
     * Pauses video, destroys the inner view and drops the reference, so the next show builds a new
     * view and registers the callbacks again; visitedActivities, pendingActions and pageSwitching
     * keep their values.
     */
    override fun hide() {
        webView?.let {
            VideoPlayerUtil.pause(it)
        }
        webView?.webView?.destroy()
        webView = null
        currentPageName = ""
        canShow = true
        registered = false
        AppUtils2.getApplication()?.unregisterActivityLifecycleCallbacks(
            activityLifecycleCallbacks
        )
    }

    /**
     * Maps two status strings to VideoStatusEvent 0 or 1 on EventBus, but only while
     * currentPageName contains the DramaPlayActivity simple name; a null simple name or any other
     * status posts nothing.
     */
    override fun onVideoStatus(status: String) {
        if (status == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {

            if (DramaPlayActivity::class.simpleName?.let {
                    currentPageName.contains(
                        it
                    )
                } != true) {
                return
            }
            EventBus.getDefault().post(VideoStatusEvent(0))
        } else if (status == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {

            if (DramaPlayActivity::class.simpleName?.let {
                    currentPageName.contains(
                        it
                    )
                } != true) {
                return
            }
            EventBus.getDefault().post(VideoStatusEvent(1))
        }
    }

    /**
     * Acts only for the activity that currently hosts the view; a null data argument selects a
     * fixed script, and otherwise the JSON text is placed between two fixed pieces.
     */
    override fun sendPageEvent(activity: Activity, data: org.json.JSONObject?) {
        if (!isCurrentPage(activity)) return

        webView?.apply {
            try {
                // The inner apply targets the wrapped web view, so loadUrl and the analytics call
                // run on it.
                webView?.apply {
                    val script = if (data == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        val jsonStr = data.toString()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonStr +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    loadUrl(script)
                    SensorsDataAutoTrackHelper.loadUrl2(this, script)
                    logJsonEvent(script)
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * The user mode arrives through a callback, and nothing happens when the version check fails;
     * the remaining work runs through the main service and is skipped for a destroyed activity.
     */
    override fun show(activity: Activity) {
        DataCenter.getInstance().getUserMode { mode ->
            if (!DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(mode)) {
                return@getUserMode
            }

            ComponentManager.getInstance().getMainService()
                .runAction {
                    if (activity.isDestroyed) return@runAction

                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reloadIfNeeded()
                    }

                    pauseAndReattach(activity)

                    // Registration happens on the first show that gets this far, not at
                    // construction.
                    if (!registered) {
                        registered = true
                        AppUtils2.getApplication()?.registerActivityLifecycleCallbacks(
                            activityLifecycleCallbacks
                        )
                    }
                }
        }
    }

    /**
     * attachWebView compares against this name and calls onPageChange only for activities of a
     * different class.
     */
    override fun recordActivityClass(activity: Activity) {
        activityClassName = activity::class.simpleName
    }

    /**
     * Loads a fixed URL on the inner web view; a JSONException is only printed.
     */
    override fun reloadPage() {
        webView?.apply {
            webView?.apply {
                try {
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    logJsonEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private var activityClassName: String? = null

    override fun onPageChange(activity: Activity, pageName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageSwitching.get() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        // Queues when no page is attached yet, such as before the first attach or after hide, or
        // while a switch is in progress; otherwise the state is pushed immediately.
        if (currentPageName.isEmpty() || pageSwitching.get()) {
            pendingActions += { pushPageState(activity, pageName) }
            return
        }

        pushPageState(activity, pageName)
    }

    /**
     * Wraps the value under a single key in a fastjson object and loads it as a script that ends
     * with ")".
     */
    override fun postValue(value: String) {
        webView?.apply {
            try {
                webView?.apply {
                    val json = JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                    }
                    val script =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
                    loadUrl(script)
                    SensorsDataAutoTrackHelper.loadUrl2(this, script)
                    logJsonEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), json
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Compares by local class name, so two instances of the same activity class count as one
     * visit.
     */
    override fun isVisited(activity: Activity): Boolean {
        return visitedActivities.contains(activity.localClassName)
    }

    override fun onPageShown(activity: Activity) {
        sendPageEvent(activity, null)
    }

    /**
     * Builds a JSON object holding state, message and id, then loads it between two fixed script
     * pieces.
     */
    override fun sendStatus(id: Int, state: Int, message: String) {
        webView?.apply {
            webView?.apply {
                try {
                    val data = JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), id)
                    }.toString()

                    val script =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    loadUrl(script)
                    SensorsDataAutoTrackHelper.loadUrl2(this, script)

                    logPayload(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun pauseAndReattach(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        // A call made while a switch is already pending returns here, so that activity gets no
        // attach from this call.
        if (!pageSwitching.compareAndSet(false, true)) return

        webView?.let {
            val content = activity.findViewById<View>(android.R.id.content)
            // The view is already in this activity's content, so no attach follows and the flag
            // has to be cleared here.
            if (content is ViewGroup && it.parent == content) {
                pageSwitching.set(false)
                return
            }

            VideoPlayerUtil.pause(webView)

            it.webView?.onPause()
        }

        // Cancels an earlier attach that has not run yet, so only the latest activity receives the
        // view.
        showHandler.removeCallbacksAndMessages(null)
        showHandler.postDelayed({
            attachWebView(activity, this@FloatWindow2)
        }, 10L)
    }

    /**
     * Acts only for the current page and installs a state callback; a true result posts pageName,
     * and because canShow changes only inside the delayed block, a second true result within those
     * 200 ms also takes the delayed path.
     */
    private fun pushPageState(activity: Activity, pageName: String) {
        buildString {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(pageName)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(currentPageName)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(webView)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(webView?.webView)
        }

        if (isCurrentPage(activity)) {
            webView?.setStateCallback(object : ValueCallback2<Boolean>() {
                override fun onResult(success: Boolean?) {
                    success?.let {
                        if (it) {
                            if (canShow) {
                                MainThreadPoster.postDelayed({
                                    postValue(pageName)
                                    canShow = false
                                }, 200L)
                            } else {
                                postValue(pageName)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Runs the queued actions in the order they were added, then empties the queue.
     */
    private fun runPendingActions() {
        if (pendingActions.isEmpty()) return

        pendingActions.forEach { it.invoke() }
        pendingActions.clear()
    }

    /**
     * Matches by localClassName, the same key that attachWebView stores.
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }

    /**
     * Joins the event text with the pretty-printed payload; an omitted payload defaults to an
     * empty JSONObject.
     */
    private fun logJsonEvent(event: String, payload: JSONObject = JSONObject()) {
        event + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                JsonUtils.formatJson(payload.toJSONString())
    }

    private fun logPayload(message: String) {}
}
