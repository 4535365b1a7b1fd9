/*
 * Two-argument callback that, when isDramaClose is true, sends four loadSingle requests to
 * ACompareLoadCenter in order. Each request is keyed by its own decrypted string and bound to the
 * stored activity.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.StringCipher

class CheckPreLoadDramaAction3(
    private val activity: Activity
) : Function2<@kotlin.ParameterName(name = "isDramaClose") Boolean, @kotlin.ParameterName(
    name = "dramaArk"
) Int, Unit> {
    /**
     * dramaArk is accepted to match the Function2 signature, but nothing in this body reads it.
     */
    override fun invoke(isDramaClose: Boolean, dramaArk: Int) {
        // A false flag makes the call do nothing.
        if (isDramaClose) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            // The four requests go out one after another in the listed order.
            ACompareLoadCenter.getInstance().loadSingle(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadSingle(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadSingle(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadSingle(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
