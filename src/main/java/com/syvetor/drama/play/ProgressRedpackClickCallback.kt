/*
 * Each call records a DramaTracker click for the current drama, using the activity's module, order
 * and keywords plus two decoded labels; the bean is ignored, so a null result still produces a
 * click event.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackClickCallback(
    private val activity: DramaPlayActivity
) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(p1: ProgressRedpackBean?) {
        val dramaItem = activity.dramaItem
        DramaTracker.trackClick(
            dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

}
