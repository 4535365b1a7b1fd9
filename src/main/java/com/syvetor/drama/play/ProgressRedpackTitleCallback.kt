/*
 * Reports a play event that uses the given title as its content, together with the activity's
 * drama, module and search context and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackTitleCallback(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {
    override fun invoke(title: String?) {
        // A null title returns before anything is tracked.
        val content = title ?: return
        DramaTracker.trackPlay(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            content,
        )
    }
}
