/*
 * For a non-null progress red packet, reports a show and then a finish event for the activity's
 * current drama, both carrying its module name, order and search keywords; only trackFinish also
 * gets a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackShowCallback(
    private val activity: DramaPlayActivity
) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(progressRedpackBean: ProgressRedpackBean?) {
        // A null bean records nothing, whereas the click callbacks track whatever they receive.
        if (progressRedpackBean != null) {
            val dramaItem = activity.dramaItem
            DramaTracker.trackShow(
                dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
            )

            DramaTracker.trackFinish(
                dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }


}
