/*
 * Builds a new Runnable on each invoke. Its work happens only when that Runnable runs, which may
 * be after the activity is gone, hence the check inside it.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

/**
 * Creates the runnable that shows the level-up dialog unless the activity is already destroyed.
 */
class UpLevelDramaDialogRunnable(private val activity: DramaPlayActivity):()->Runnable{
    override fun invoke(): Runnable {
        return Runnable {
            // Checked when the Runnable runs, not when it is created. A delayed run on a destroyed
            // activity therefore skips the tracking, the event and show().
            if (activity.isDestroyed){
                return@Runnable
            }
            DramaTracker.trackDialogShow(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(VideoStatusEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }

}
