/*
 * Logs a drama-leave tracking event with the play screen's current drama, module and search data
 * when the app goes to the background; moving to the foreground does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTracker
import unnamed.StringDecoder

internal class AppStatusListener(private val activity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity?) {

    }

    override fun onBackground(activity: Activity?) {
        // this.activity is the play screen held by the listener, not the nullable Activity
        // parameter.
        DramaTracker.trackDramaLeave(
            this.activity.dramaItem,
            this.activity.moduleName,
            this.activity.moduleOrder,
            this.activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
