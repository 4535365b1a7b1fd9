/*
 * Uploads a status code to the server only when it is greater than the code stored so far, which
 * is kept in memory and in MMKV. The stored value changes only in the upload's success callback,
 * so a failed or thrown upload leaves it unchanged and the same code can be sent again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV

import org.json.JSONObject

object StatisticReporter {
    
    @JvmField
    val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val storageKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    // 状态码常量
    const val errorCodeMinus1 = -1
    const val errorCodeMinus2 = -2
    const val errorCodeMinus3 = -3
    const val errorCodeMinus4 = -4
    
    /**
     * -5 marks the value as not loaded. It is also the MMKV default, so a missing key makes every
     * call read storage again.
     */
    private var cachedCode = -5
    
    private fun onReportSuccess(code: Int, json: JSONObject) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        storeCode(code)
    }
    
    private fun storeCode(code: Int) {
        cachedCode = code
        // defaultMMKV may return null, and then only the in-memory copy changes.
        MMKV.defaultMMKV()?.putInt(storageKey, code)
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }
    
    private fun loadCode(): Int {
        if (cachedCode == -5) {
            cachedCode = MMKV.defaultMMKV()?.getInt(storageKey, -5) ?: -5
        }
        return cachedCode
    }
    
    private fun onReportError(code: Int, error: VolleyError) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }
    
    /**
     * 提交状态码给服务器
     * @param code 状态码，仅当code大于当前的code时才会提交
     */
    fun reportStatus(code: Int) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCode()
        // For example, with 2 stored, code 3 is uploaded while code 2 or lower is skipped; with
        // nothing stored, loadCode gives -5, so even -4 is uploaded.
        if (code > loadCode()) {
            try {
                StatisticNetModel.getInstance().uploadStatusCode(code,
                    { json -> onReportSuccess(code, json) },
                    { error -> onReportError(code, error) }
                )
            } catch (e: Exception) {
                // An exception thrown while starting the upload is caught here, and the stored
                // code stays unchanged.
                e.stackTrace
                val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
