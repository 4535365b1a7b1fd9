/*
 * Given a new-user flag, starts a single load through the shared ACompareLoadCenter instance for
 * the held activity; for a returning user it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.StringDecoder

class PreLoadBooleanCallback(val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(newUser: Boolean) {
        if (newUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance()
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }

    }
}
