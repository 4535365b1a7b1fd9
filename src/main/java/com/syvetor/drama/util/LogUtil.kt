package com.syvetor.drama.util

import android.util.Log
import unnamed.DebugConfig

/**
 * Log output of the drama screens; only debug builds write it.
 */
object LogUtil {

    // logcat cuts longer entries
    private const val MAX_LENGTH = 3000

    @JvmStatic
    fun eT(tag: String?, message: String?) {
        if (DebugConfig.isDebug()) {
            Log.e(tag, message.orEmpty())
        }
    }

    // writes a long message in pieces that logcat keeps whole
    @JvmStatic
    fun debugLong(tag: String?, message: String?) {
        if (!DebugConfig.isDebug()) {
            return
        }
        val text = message.orEmpty()
        var start = 0
        do {
            val end = minOf(start + MAX_LENGTH, text.length)
            Log.d(tag, text.substring(start, end))
            start = end
        } while (start < text.length)
    }
}
