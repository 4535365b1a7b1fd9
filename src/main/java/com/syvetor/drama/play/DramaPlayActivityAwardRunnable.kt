/*
 * A one-argument callback that ignores its Boolean value. Each call records a button click for the
 * current drama and then posts VideoStatusEvent(1) on the default EventBus.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

class DramaPlayActivityAwardRunnable(
    val activity: DramaPlayActivity
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // The click is recorded before the event is posted.
        DramaTracker.trackButtonClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(VideoStatusEvent(1))
    }
}
