/*
 * Ignores the message and passes the captured episode index to the fragment callback's
 * onEpisodeLocked.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda

class DpVideoPlayStringCallback(val `this$0`: CSJDramaPlayFragment, val `$current`: Int) : Lambda<Unit>(1), Function1<String, Unit> {
    override operator fun invoke(message: String) {
        `this$0`.dramaPlayCallBack?.onEpisodeLocked(`$current`)
    }
}
