/*
 * Builds DPSdk news fragments, either a multi-tab page or a single-channel page, and returns them
 * directly or through a callback. Each build logs a creation event with the ContentConfig. Each
 * fragment also gets listener wrappers that carry that config: the news wrapper logs item clicks
 * and the first refresh and handles share taps itself, and the ad wrapper logs ad shows. Most
 * other callbacks pass straight through to the wrapped delegate.
 */
package unnamed

import unnamed.AppUtils2 as AppUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsFragmentFactory {

    /**
     * The tabs page wraps only its news listener. Its ad listener is a plain DefaultAdListener, so
     * no ad-show events are logged for this page.
     */
    fun createTabsFragment(config: ContentConfig): Fragment {
        val fragmentTabs: Fragment = DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
            .listener(NewsListenerWrapper(config, DefaultNewsListener()))
            .adListener(DefaultAdListener())).fragment
        // The creation event is sent only after the SDK has returned the fragment, so a failure
        // inside the SDK factory call sends no event.
        EventLogger.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
        return fragmentTabs
    }

    /**
     * channelId picks the single category shown, and the refresh animation is always on. Both
     * listeners are wrappers around silent delegates, and both share the same config object, so ad
     * shows on this page are logged.
     */
    fun createSingleTabFragment(channelId: String, config: ContentConfig): Fragment {
        val fragmentOne = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain()
            .channelCategory(channelId)
            .showRefreshAnim(true)
            .listener(NewsListenerWrapper(config, SilentNewsListener()))
            .adListener(AdListenerWrapper(config, SilentAdListener())))
            .fragment
        EventLogger.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
        return fragmentOne
    }

    // 调用方以回调的形式取得上面两种新闻页面

    fun buildNewsTabs(config: ContentConfig, callBack: (fragment: Fragment) -> Unit) {
        // The callback runs synchronously on the caller's thread before this method returns;
        // nothing is deferred.
        callBack(createTabsFragment(config))
    }

    fun buildNewsOneTab(channelId: String, config: ContentConfig, callBack: (fragment: Fragment) -> Unit) {
        callBack(createSingleTabFragment(channelId, config))
    }


    //新闻页面相关的事件监听
    class NewsListenerWrapper(
        var config: ContentConfig,
        var delegate: IDPNewsListener
    ) : IDPNewsListener() {

        /**
         * The flag is per wrapper instance, and each created fragment gets its own wrapper, so
         * every fragment logs its first completed refresh exactly once.
         */
        private var firstRefresh: Boolean = true

        /**
         * Share taps are handled here and never reach the delegate. Two map values are cast to
         * String and passed to AppUtils.shareText. A missing key makes the cast throw, which the
         * catch swallows, so nothing is shared. The method returns true in every case, including a
         * null map.
         */
        override fun onDPNewsClickShare(map: Map<String, Any>?): Boolean {
            try {
                map?.apply {
                    val secondValue = this[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppUtils.shareText(this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String,
                        secondValue as String)
                }
            } catch (_: Exception) {
            }
            return true
        }

        override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
            delegate.onDPNewsDetailEnter(map)
        }

        override fun onDPNewsDetailExit(map: Map<String, Any>?) {
            delegate.onDPNewsDetailExit(map)
        }

        override fun onDPNewsDetailExitOnce(map: Map<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(map)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(map: Map<String, Any>?, iDPNativeData: IDPNativeData?) {
            delegate.onDPNewsFavor(map, iDPNativeData)
        }

        override fun onDPNewsFilter(list: List<Map<String, Any>>?): List<Long>? {
            return delegate.onDPNewsFilter(list)
        }

        /**
         * The config is stored in ContentTimingTracker before the delegate runs. The tracker
         * therefore holds the config of whichever page had the most recent item click.
         */
        override fun onDPNewsItemClick(params: Map<String, Any>?) {
            EventLogger.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
            ContentTimingTracker.setConfig(config)
            delegate.onDPNewsItemClick(params)
        }

        override fun onDPNewsLike(map: Map<String, Any>?, iDPNativeData: IDPNativeData?) {
            delegate.onDPNewsLike(map, iDPNativeData)
        }

        override fun onDPNewsOtherA(map: Map<String, Any>?) {
            delegate.onDPNewsOtherA(map)
        }

        override fun onDPNewsOtherB(map: Map<String, Any>?) {
            delegate.onDPNewsOtherB(map)
        }

        override fun onDPNewsOtherC(map: Map<String, Any>?) {
            delegate.onDPNewsOtherC(map)
        }

        override fun onDPNewsOtherD(map: Map<String, Any>?) {
            delegate.onDPNewsOtherD(map)
        }

        override fun onDPNewsOtherE(map: Map<String, Any>?) {
            delegate.onDPNewsOtherE(map)
        }

        override fun onDPNewsScrollTop(map: Map<String, Any>?) {
            delegate.onDPNewsScrollTop(map)
        }

        override fun onDPNewsVideoDetailOrientation(map: Map<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(map)
        }

        /**
         * Only the first finished refresh sends an event. For example, a refresh followed by two
         * pull-to-refreshes gives one event and three delegate calls.
         */
        override fun onDPRefreshFinish() {
            if (firstRefresh) {
                firstRefresh = false
                EventLogger.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(map: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(map)
        }

        override fun onDPStickView(context: Context, viewGroup: ViewGroup?): View? {
            return delegate.onDPStickView(context, viewGroup)
        }

        override fun onDPVideoContinue(map: Map<String, Any>?) {
            delegate.onDPVideoContinue(map)
        }

        override fun onDPVideoOver(map: Map<String, Any>?) {
            delegate.onDPVideoOver(map)
        }

        override fun onDPVideoPause(map: Map<String, Any>?) {
            delegate.onDPVideoPause(map)
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            delegate.onDPVideoPlay(map)
        }

    }

    //新闻页面相关的广告监听
    class AdListenerWrapper(
        var config: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {
        /**
         * Every override here calls the SDK base implementation first and then the delegate, so
         * the delegate sees events after the base class has handled them.
         */
        override fun onDPAdClicked(map: MutableMap<String, Any>?) {
            super.onDPAdClicked(map)
            delegate.onDPAdClicked(map)
        }

        override fun onDPAdFillFail(map: MutableMap<String, Any>?) {
            super.onDPAdFillFail(map)
            delegate.onDPAdFillFail(map)
            map?.apply {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
            }
        }

        override fun onDPAdPlayComplete(map: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(map)
            delegate.onDPAdPlayComplete(map)
        }

        override fun onDPAdPlayContinue(map: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(map)
            delegate.onDPAdPlayContinue(map)
        }

        override fun onDPAdPlayPause(map: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(map)
            delegate.onDPAdPlayPause(map)
        }

        override fun onDPAdPlayStart(map: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(map)
            delegate.onDPAdPlayStart(map)
        }

        /**
         * Ad requests go only to the base implementation; the delegate is not called for this
         * event.
         */
        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
            map?.apply {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(code, msg, map)
            delegate.onDPAdRequestFail(code, msg, map)
            map?.apply {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdRequestSuccess(map: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            delegate.onDPAdRequestSuccess(map)
            map?.apply {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        /**
         * If the ad data holds a String under the looked-up key, it overwrites sourceId on the
         * shared config before the event is sent. Because the news wrapper holds the same object,
         * its later item-click and refresh events carry that sourceId too. A missing or non-String
         * value leaves sourceId as it was.
         */
        override fun onDPAdShow(map: MutableMap<String, Any>?) {
            super.onDPAdShow(map)
            delegate.onDPAdShow(map)
            EventLogger.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                val cfg = config
                map?.apply {
                    this[StringDecoder.decode(byteArrayOf(), byteArrayOf())]?.let {
                        if (it is String) {
                            cfg.sourceId = it
                        }
                    }
                }
                this.withContent(cfg).send()
            }
        }
    }

}
