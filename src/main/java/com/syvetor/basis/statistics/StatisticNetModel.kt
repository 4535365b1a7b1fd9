package com.syvetor.basis.statistics

import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.BaseRequest
import unnamed.DebugConfig
import unnamed.DeviceInfoCollector
import unnamed.JsonHttpClient
import unnamed.StringDecoder

/** Statistics requests of the shell: reports the app's status code (with the device info) to the server. */
class StatisticNetModel : BaseRequest(AppUtils2.getApplication()) {

    companion object {
        private val shared by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = shared
    }

    override fun getServiceName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun uploadStatusCode(code: Int, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        val url = DeviceInfoCollector.buildSignatureString(
            DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val wrappedDeviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        wrappedDeviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        val jsonObject = DeviceInfoCollector.wrapWithStatus(wrappedDeviceInfo, DebugConfig.isDebug())
        JsonHttpClient.postJson(url, jsonObject, { onSuccess(it) }, { onError(it) })
    }
}
