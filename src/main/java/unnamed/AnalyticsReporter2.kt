/*
 * Builds JSON payloads that pair a string value with a numeric type code and the current
 * EventReporter.isConfigEnabled() result, then passes each one to AnalyticsReporter.trackEvent
 * under a decoded event name. Types 1, 2 and 3 are guarded by AtomicBoolean flags, so each is sent
 * at most once per process, even when calls come from several threads. Types 4, 5 and 6 are sent
 * on every call, with their arguments packed into the value string.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * 事件上报辅助类
 * 用于构建并上报各类事件数据
 */
object AnalyticsReporter2 {
    private val startReported = AtomicBoolean(false)
    private val resumeReported = AtomicBoolean(false)
    private val finishReported = AtomicBoolean(false)
    private val lifecycleReported = AtomicBoolean(false)

    /**
     * A JSONException is caught and printed here, so callers never see it. The object is still
     * returned, holding whatever keys were added before the failing put.
     */
    private fun buildPayload(value: String, code: Int): JSONObject {
        val jsonObj = JSONObject()
        try {
            jsonObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            jsonObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            jsonObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), EventReporter.isConfigEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObj
    }

    /**
     * 上报类型 2 的事件，仅首次调用生效
     * @param name 上报的名称
     */
    fun reportResume(name: String): Unit {
        // compareAndSet lets only the first caller through and the flag is never reset, so any
        // name passed on a later or concurrent call is dropped.
        if (resumeReported.compareAndSet(false, true)) {
            val data = buildPayload(name, 2)
            AnalyticsReporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
        }
    }

    /**
     * 上报类型 3 的事件，仅首次调用生效
     * @param name 上报的名称
     */
    fun reportFinish(name: String) {
        if (finishReported.compareAndSet(false, true)) {
            val data = buildPayload(name, 3)
            AnalyticsReporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
        }
    }

    /**
     * 上报类型 1 的事件，仅首次调用生效
     */
    fun reportStart() {
        if (startReported.compareAndSet(false, true)) {
            // Unlike the other one-shot reports, the value here is a decoded constant rather than
            // a caller argument.
            val data = buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            AnalyticsReporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
        }
    }

    /**
     * 上报单次数值事件
     * @param value 数值
     */
    fun reportValue(value: Int) {
        // The number is appended after a decoded prefix, so value 7 yields that prefix followed by
        // "7".
        val data = buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value, 5)
        AnalyticsReporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
    }

    /**
     * 上报数值与标志事件
     * @param value 数值
     * @param flag 标志位
     */
    fun reportIntFlag(value: Int, flag: Boolean) {
        val sb = StringBuilder().append(value).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The value string is built as the number, then a decoded separator, then one of two
        // decoded strings chosen by flag.
        val data = buildPayload(sb.append(if (flag) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString(), 4)
        AnalyticsReporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
    }

    /**
     * 上报多重标志位事件
     * @param value 数值
     * @param flagA 标志位A
     * @param flagB 标志位B
     * @param flagC 标志位C
     */
    fun reportTripleFlags(value: Int, flagA: Boolean, flagB: Boolean, flagC: Boolean) {
        // The Booleans are rendered as text, so value 3 with true, false, true yields 3, a decoded
        // separator, then "true_false_true".
        val data = buildPayload("$value${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$flagA" + "_" + flagB + "_" + flagC, 6)
        AnalyticsReporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
    }
}
