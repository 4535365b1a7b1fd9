/*
 * A process-wide singleton loads one ad for a placement and publishes one number from it: the ad's
 * ecpm, a debug override, or 0.0 on failure. load starts the request, the listener passes the
 * result to setValue, and observe receives that number whether it is called before or after the
 * result arrives.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class ValueFetcher private constructor() {

    private var request: AdManager? = null
    private var value: Double = 0.0
    private var callback: ((Double) -> Unit)? = null
    private var hasValue = AtomicBoolean(false)
    private val lock = Any()

    companion object {
        private val sharedInstance = Holder.instance

        val instance: ValueFetcher get() = sharedInstance
    }

    object Holder {
        val instance = ValueFetcher()
    }

    /**
     * Returns true when any of the eight UserUtil type checks matches; it reads no fetcher state.
     */
    fun isUserEligible(userId: Int): Boolean {
        val userUtil = UserUtil
        return userUtil.isUserType4(userId) || userUtil.isUserType9(userId)
                || userUtil.isUserType13(userId) || userUtil.isUserTypeExtra(userId)
                || userUtil.isUserType12(userId) || userUtil.isUserType10(userId)
                || userUtil.isUserType14(userId) || userUtil.isUserType15(userId)
    }

    fun load(context: Context, placementId: String) {
        request = AdManager(
            AdRequestBuilder().apply {
                setContext(context)
                setPlacementId(placementId)
            }
        )
        request!!.adListener = object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // 调试模式下优先使用调试配置中的值
                if (DebugConfig.isDebug()) {
                    val url = DramaDebug.getCustomServerUrl()
                    if (url.isNotEmpty()) {
                        // In debug mode, a non-empty custom server URL value is parsed as the
                        // number itself, so it must be numeric text.
                        val v = url.toDouble()
                        setValue(v)
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + v
                        return
                    }
                }
                // A missing request, ad info or ecpm falls back to 0.0, the same value that a
                // failed load reports.
                val v = request?.adInfo?.ecpm ?: 0.0
                setValue(v)
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this@ValueFetcher.value
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + s
                setValue(0.0)
            }
        }
        request!!.loadWithTimeout(20000)
    }

    fun observe(observer: (Double) -> Unit) {
        synchronized(lock) {
            // Checking hasValue and storing the callback under the lock means a value set in
            // between cannot be missed; a later observe call replaces an earlier one that is still
            // waiting.
            if (hasValue.get()) {
                observer(value)
            } else {
                callback = observer
            }
        }
    }

    fun setValue(v: Double) {
        synchronized(lock) {
            value = v
            hasValue.set(true)
            // The stored callback is never cleared, so it runs again on every later setValue, for
            // example after a second load.
            callback?.invoke(value)
        }
    }
}
