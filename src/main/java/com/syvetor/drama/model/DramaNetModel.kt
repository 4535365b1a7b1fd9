/*
 * Builds and sends JSON requests for drama features through one shared DramaNetModel instance.
 * Each public method forms a URL with DeviceInfoCollector.buildSignatureString from an identity
 * value, a decoded segment and either getPath() or a second decoded segment, plus the debug flag.
 * It then starts a body from buildWrappedDeviceInfo(context), adds its own fields, wraps it with
 * wrapWithStatus and passes it to dispatchRequest. Some methods put their fields in a separate
 * JSONObject instead. They encrypt its text with signRequest under the current time and send only
 * the cipher text and that timestamp. dispatchRequest picks SignedHttpClient or JsonHttpClient by
 * what the URL contains.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CipherUtils
import unnamed.AppStatePrefs
import unnamed.AppUtils2
import unnamed.BaseRequest
import unnamed.Callbacks
import unnamed.DebugConfig
import unnamed.DeviceInfoCollector
import unnamed.DramaFilter
import unnamed.JsonHttpClient
import unnamed.SignedHttpClient
import unnamed.StringDecoder

/**
 * BaseRequest gets the object returned by AppUtils2.getApplication(), and that is the context
 * later handed to buildWrappedDeviceInfo in every method.
 */
class DramaNetModel : BaseRequest(AppUtils2.getApplication()) {

    companion object {

        /**
         * The instance is created on first access. Kotlin's default lazy mode is synchronized, so
         * concurrent first calls all receive the same object.
         */
        private val sharedModel by lazy {
            DramaNetModel()
        }

        /**
         * Returns the same object as getDramaNetModel; both read sharedModel.
         */
        fun getInstance(): DramaNetModel {
            return sharedModel
        }

        fun getDramaNetModel(): DramaNetModel = sharedModel
    }

    /**
     * Decodes the name on each call rather than caching it.
     */
    override fun getServiceName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Sends the type and a fixed 2 as plain fields. Both listeners are empty, so the caller never
     * sees the response or an error.
     */
    fun fetchDramaList(type: Int) {
        // Every method builds its URL this way, passing the debug flag to both the identity lookup
        // and the builder, so the resulting URL can differ between debug and release builds.
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        // All fields are put before wrapping, and the value returned by wrapWithStatus, not
        // wrappedDeviceInfo itself, is what gets dispatched.
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(url, jsonObject, {
        }, {
        })
    }

    /**
     * Like fetchDramaList, this sends one plain field with empty listeners, so results are
     * dropped.
     */
    fun reportValue(value: Int) {
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(url, jsonObject, {
        }, {
        })
    }

    /**
     * The only payload field, a fixed 2, never travels in plain form: it is serialized, encrypted
     * and sent as cipher text with its timestamp.
     */
    fun fetchRecommend(onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPath(),
            DebugConfig.isDebug()
        )

        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        // One clock reading is both passed to signRequest and sent beside the cipher text, so the
        // two always agree; reading the clock twice could give different milliseconds.
        val currentTimeMillis = System.currentTimeMillis()
        // When signRequest returns an empty string (no key, empty text or an encryption error),
        // that empty string is sent under this key and the request still goes out.
        wrappedDeviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            signRequest(jsonObject.toString(), currentTimeMillis)
        )
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
        val jsonObject1 = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(url, jsonObject1, onSuccess, onError)
    }

    /**
     * Position, duration, state and the current time are sent as plain fields, with no encryption,
     * and seriesId is optional.
     */
    fun reportProgress(
        position: Int,
        duration: Int,
        state: Int,
        seriesId: String?,
        onSuccess: Callbacks.Listener<JSONObject>,
        onError: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())

        // TextUtils.isEmpty is true for both null and "", so in either case the key is left out of
        // the body instead of being sent empty.
        if (!TextUtils.isEmpty(seriesId)) {
            wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), seriesId)
        }

        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(url, jsonObject, onSuccess, onError)
    }

    /**
     * Sends only the wrapped device info with no fields of its own.
     */
    fun fetchHome(onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPath(),
            DebugConfig.isDebug()
        )

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(url, jsonObject, onSuccess, onError)
    }

    /**
     * JSONArray(idList) copies the list's current elements, so changes to idList after this line
     * do not reach the request.
     */
    fun postIdList(idList: MutableList<String>, onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {
        val requestUrl = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPath(),
            DebugConfig.isDebug()
        )

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(idList))
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(requestUrl, jsonObject, onSuccess, onError)
    }

    /**
     * Same shape as fetchHome, but the last URL part is a decoded string instead of getPath().
     */
    fun fetchConfig(onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(url, jsonObject, onSuccess, onError)
    }

    /**
     * The plain body always holds a fixed 1. The duration is added only when one is given, and the
     * whole body is then encrypted.
     */
    fun reportDuration(duration: Double? = null, onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {

        val requestUrl = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPath(),
            DebugConfig.isDebug()
        )

        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (duration != null) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration.toDouble())
        }

        // 对请求进行加密签名
        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signRequest(body.toString(), timestamp))
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(requestUrl, jsonObject, onSuccess, onError)
    }

    /**
     * Sends, unencrypted, a stored duration when it is positive and a 1 or 0 completion flag.
     */
    fun submitPlayStatus(complete: Boolean, onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {

        val requestUrl = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPath(),
            DebugConfig.isDebug()
        )

        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        var ttsDuration = 0.0
        // Any parse error leaves ttsDuration at 0.0. For example, "12.5" yields 12.5, while "" or
        // "abc" throw, are caught and give 0.0.
        try {
            ttsDuration = AppStatePrefs.getInstance().durationText.toDouble()
        } catch (e: Exception) {
        }
        // A zero or negative duration, including the fallback after a parse error, is omitted
        // rather than sent.
        if (ttsDuration > 0) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ttsDuration.toDouble())
        }

        // The Boolean is sent as a number: true becomes 1 and false becomes 0.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (complete) 1 else 0)

        val jsonObject = DeviceInfoCollector.wrapWithStatus(body, DebugConfig.isDebug())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatchRequest(requestUrl, jsonObject, onSuccess, onError)
    }

    /**
     * The caller's array is put under a decoded key. org.json stores the reference, so the array
     * is not copied here.
     */
    fun postArray(jsonArray: JSONArray, onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonArray)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(url, jsonObject, onSuccess, onError)
    }

    /**
     * All six event values go into the plain body that is encrypted, so none of them appear in the
     * request unencrypted.
     */
    fun reportEvent(
        appVer: String,
        eventType: Int,
        eventCode: Int,
        eventKey: String,
        content: String,
        count: Int,
        onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener
    ) {
        val requestUrl = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPath(),
            DebugConfig.isDebug()
        )

        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), appVer)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventCode)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventKey)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), content)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val currentTimeMillis = System.currentTimeMillis()
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signRequest(body.toString(), currentTimeMillis))
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(requestUrl, jsonObject, onSuccess, onError)
    }

    /**
     * Sends a single plain field with the fixed value 7.
     */
    fun fetchWithCode7(onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(url, jsonObject, onSuccess, onError)
    }

    /**
     * The filter fields are collected into a plain body that is then encrypted like in
     * reportEvent.
     */
    fun submitRecord(dramaFilter: DramaFilter, successListener: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {
        val requestUrl = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPath(),
            DebugConfig.isDebug()
        )

        val body = JSONObject()
        // With org.json, putting a null value removes the key, so a null filterType, filterName or
        // filterValue simply leaves that key out.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaFilter.filterType)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaFilter.filterName)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaFilter.filterValue)

        val nextAddCount = dramaFilter.filterCount
        // The key and the count are sent together or not at all: a key with a null count, or a
        // count with an empty key, adds neither field.
        if (!TextUtils.isEmpty(dramaFilter.filterKey) && nextAddCount != null) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaFilter.filterKey)
            // filterCount is converted with toInt() before being put, so the body always holds an
            // integer here.
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (nextAddCount.toInt()))
        }
        if (!TextUtils.isEmpty(dramaFilter.filterTag)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaFilter.filterTag)
        }
        // filterExtra is put unconditionally, after the optional fields.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaFilter.filterExtra)

        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val currentTimeMillis = System.currentTimeMillis()
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signRequest(body.toString(), currentTimeMillis))
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        dispatchRequest(requestUrl, jsonObject, successListener, onError)
    }

    // Encrypts the body with the user's key and the timestamp; empty when there is no key or it fails.
    private fun signRequest(plainText: String?, timestamp: Long): String {
        // Starts empty so every path that skips or fails encryption returns "".
        var signature = ""
        if (!TextUtils.isEmpty(plainText)) {
            // The user info service is queried only when there is text to encrypt; an exception
            // thrown there is not caught by the try below.
            val iUserInfoService = ComponentManager.getInstance().getUserInfoService()
            val userInfo = iUserInfoService.getUserInfo()
            val key = userInfo.aesKey
            if (!TextUtils.isEmpty(key)) {
                try {
                    // The timestamp is passed as its decimal string. For example, 123 becomes
                    // "123", which must match the timestamp sent next to the cipher text.
                    signature = CipherUtils.encrypt(plainText, key, "" + timestamp)
                } catch (ignored: Exception) {
                }
            }
        }
        return signature
    }

    // Chooses the HTTP client from the request URL.
    private fun dispatchRequest(url: String, jsonObject: JSONObject?, onSuccess: Callbacks.Listener<JSONObject>, onError: Callbacks.ErrorListener) {
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            SignedHttpClient.send(url, jsonObject, onSuccess, onError)
        } else if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            SignedHttpClient.send(url, jsonObject, onSuccess, onError)
        } else {
            JsonHttpClient.postJson(url, jsonObject, onSuccess, onError)
        }
    }
}
