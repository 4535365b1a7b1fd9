package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda

/**
 * Does nothing with the message; its single shared INSTANCE is passed as the last callback of the
 * view-finish report.
 */
class DpVideoPlayEmptyStringCallback : Lambda<Unit>(1), Function1<String, Unit> {
    override operator fun invoke(message: String) {}

    companion object {
        @JvmField
        val INSTANCE: DpVideoPlayEmptyStringCallback = DpVideoPlayEmptyStringCallback()
    }
}
