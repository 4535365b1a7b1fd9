/*
 * Shows an ad for a position id inside a translucent, dimmed activity, or loads it with no page
 * when the id is in PositionTracker.defaultTitles. The companion's entry points store the caller's
 * listener in a static field, then start the activity with extras for position, auto-close and
 * no-cancel. initView reads these extras once the container has been measured, sizes the
 * container, builds an AdManager and loads. The page's listener shows the ad once it is ready and
 * wires closing to the close button and the dimmed background. It forwards shown, completed,
 * closed, failed and error events to the stored listener, and each close logs a dismiss event.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AdListener
import unnamed.AdListener3
import unnamed.AdManager
import unnamed.AdRequestBuilder
import unnamed.CodeMessage
import unnamed.IIi1Ill
import unnamed.PositionTracker
import unnamed.SensorsEventReporter
import unnamed.WindowUtils

class CPOnSPage : BaseTransparentActivity() {

    companion object {
        /**
         * Shared by all instances and replaced by each call that starts the page, so the latest
         * caller receives the events of whichever page is open; openDirect neither reads nor sets
         * it.
         */
        private var aListenerAdapter: AdListener3? = null

        /**
         * Intent extra keys that carry the show options from the companion to initView.
         */
        private val POSITION_ID = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        fun showAutoClose(context: Context, positionId: String, listener: AdListener?) {
            // Positions in this set skip the page: the ad loads through openDirect with the
            // caller's listener, and the auto-close option has no effect.
            if (PositionTracker.defaultTitles.contains(positionId)) {
                openDirect(context, positionId, listener)
                return
            }

            aListenerAdapter = listener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(AUTO_CLOSE, true)
            context.startActivity(intent)
            // Turns off the enter animation on the calling activity; nothing runs if the context
            // does not resolve to an activity.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(
                0,
                0
            )
        }

        fun show(context: Context, positionId: String, listener: AdListener3? = null) {
            if (PositionTracker.defaultTitles.contains(positionId)) {
                openDirect(context, positionId, listener)
                return
            }

            aListenerAdapter = listener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(AUTO_CLOSE, false)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(
                0,
                0
            )
        }

        /** 暂停页广告：关闭后回调 [onClosed] */
        fun showOnPause(context: Context, positionId: String, onClosed: () -> Unit) {
            // Only onAdClosed reaches onClosed, and because show puts AUTO_CLOSE false the page
            // stays open when the video completes.
            show(context, positionId, object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    onClosed()
                }
            })
        }

        fun showNoCancel(context: Context, positionId: String, listener: AdListener?) {
            if (PositionTracker.defaultTitles.contains(positionId)) {
                openDirect(context, positionId, listener)
                return
            }

            aListenerAdapter = listener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(AUTO_CLOSE, false)
            // With this set, initView wires no tap on the dimmed background, and onBackPressed
            // ignores back, so only the close button or an ad callback ends the page.
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(
                0,
                0
            )
        }

        /**
         * Builds a detached FrameLayout with hand-set bounds so the request carries a size before
         * any page exists; preloadIfEnabled decides whether anything loads.
         */
        fun preload(context: Context, positionId: String) {
            val builder = AdRequestBuilder()
            builder.context = context
            builder.positionId = positionId
            // Example: a 1080-pixel-wide screen gives 1080 with the test flag, otherwise 1080 *
            // 0.77 = 831.6, truncated to 831.
            val width =
                (if (UserGroupTestManager.getInstance().hasAbTestFlag()) ScreenUtils.getScreenWidth() else ScreenUtils.getScreenWidth() * 0.77).toInt()
            builder.container = FrameLayout(context).apply {
                left = 0
                right = width
                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            }
            AdManager(builder).preloadIfEnabled()
        }

        /**
         * Unlike the page, this path forwards onAdReady to the caller instead of showing the ad
         * itself, and the request has no container.
         */
        private fun openDirect(context: Context, positionId: String, listener: AdListener3?) {
            val builder = AdRequestBuilder()
            builder.context = context
            builder.positionId = positionId
            val adManager = AdManager(builder)
            // Without a hosting page, callbacks go straight to the caller's listener
            adManager.adListener = object : AdListener() {
                override fun onAdReady() {
                    super.onAdReady()
                    listener?.onAdReady()
                }

                override fun onAdShown() {
                    super.onAdShown()
                    listener?.onAdShown()
                }

                override fun onAdCompleted() {
                    super.onAdCompleted()
                    listener?.onAdCompleted()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    listener?.onAdClosed()
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    listener?.onAdFailed(message)
                }

                override fun onAdError(error: CodeMessage?) {
                    super.onAdError(error)
                    listener?.onAdError(error)
                }
            }
            // The manager is handed to a DramaAdapter before loading, so the caller holds it by
            // the time callbacks arrive.
            if (listener is DramaAdapter) {
                listener.drama = adManager
            }
            adManager.loadWithDefaultTimeout()
        }
    }

    /**
     * A listener type that receives the AdManager loaded for it; openDirect and initView set it
     * before calling load.
     */
    open class DramaAdapter : AdListener() {
        var drama: AdManager? = null
    }

    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    private val baseContentMain by lazy { findViewById<View>(R.id.base_content_main) }
    private var dramaA: AdManager? = null
    /**
     * Set by onAdCompleted so that the next onAdClosed is swallowed once.
     */
    private var callOnVideoFinish: Boolean = false
    private var callCloseTrack: Boolean = false

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    /**
     * Removing the exit transition matches the removed enter transition in the companion, so the
     * page disappears without animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowUtils.applyNotchSupport(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        // Kept hidden until the ad reports completion.
        ivClose.visibility = View.INVISIBLE
        // Posting waits until the container has been laid out, so its width and height are
        // measured values rather than 0.
        container.post {
            val width =
                if (UserGroupTestManager.getInstance().hasAbTestFlag()) container.width else (container.width * 0.77).toInt()
            // Example: a 2000-pixel-high container gets 1540; without the test flag, a
            // 1080-pixel-wide one gets 831.
            val height = (container.height * 0.77).toInt()
            container.layoutParams.width = width
            container.layoutParams.height = height
            container.requestLayout()

            // getStringExtra gives null if the extra is missing, and that value goes to the
            // builder as it is.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            val builder = AdRequestBuilder()
            builder.context = this
            builder.positionId = positionId
            builder.container = container

            dramaA = AdManager(builder)
            dramaA?.adListener = object : AdListener() {
                override fun onAdReady() {
                    super.onAdReady()
                    // The page shows the ad as soon as it is ready, in the container set on the
                    // builder.
                    dramaA?.show(this@CPOnSPage)
                }

                override fun onAdShown() {
                    super.onAdShown()
                    // Close handlers are wired only once the ad is on screen, so taps before that
                    // do nothing.
                    ivClose.setOnClickListener {
                        this@CPOnSPage.finish()
                        aListenerAdapter?.onAdClosed()
                        SensorsEventReporter.trackAdDismiss(
                            dramaA?.adParams?.positionId,
                            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        )
                    }
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onAdClosed()
                            SensorsEventReporter.trackAdDismiss(
                                dramaA?.adParams?.positionId,
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }
                    aListenerAdapter?.onAdShown()
                }

                // Reveals the close button; with AUTO_CLOSE it also closes the page at once and
                // reports onAdClosed itself.
                override fun onAdCompleted() {
                    super.onAdCompleted()
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onAdCompleted()
                    if (autoClose) {
                        this@CPOnSPage.finish()
                        aListenerAdapter?.onAdClosed()
                        SensorsEventReporter.trackAdDismiss(
                            dramaA?.adParams?.positionId,
                            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        )
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // 视频播放完成后跳过一次onAdClosed，避免重复关闭
                    if (callOnVideoFinish) {
                        // Trace: completion sets the flag, and the next onAdClosed clears it and
                        // returns with no finish and no second report; any later onAdClosed closes
                        // the page normally.
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()
                    aListenerAdapter?.onAdClosed()
                    SensorsEventReporter.trackAdDismiss(
                        dramaA?.adParams?.positionId,
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    )
                }

                // Failure and error end the page and pass the cause on; no dismiss event is logged
                // for them.
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    finish()
                    aListenerAdapter?.onAdFailed(message)
                }

                override fun onAdError(error: CodeMessage?) {
                    super.onAdError(error)
                    finish()
                    aListenerAdapter?.onAdError(error)
                }
            }
            // Copied to a local so the smart cast to DramaAdapter holds for the mutable static
            // field.
            val adapter = aListenerAdapter
            if (adapter is DramaAdapter) {
                adapter.drama = dramaA
            }
            // Loading starts only after the listener and the DramaAdapter link are set, so the
            // callbacks find both in place.
            dramaA?.loadWithDefaultTimeout()
        }
    }

    /**
     * Back is ignored: leaving needs the close button, a background tap when allowed, or an ad
     * callback that finishes the page.
     */
    override fun onBackPressed() {
        // do nothing
    }

}
