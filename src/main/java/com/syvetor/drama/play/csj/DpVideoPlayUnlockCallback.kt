/*
 * On unlock, records the episode, clears its locked flag, tracks the unlock and passes the
 * captured index to onEpisodeLocked. The code argument is not used.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTracker

class DpVideoPlayUnlockCallback(val `this$0`: CSJDramaPlayFragment, val `$dramaItem`: DramaItem, val `$current`: Int) : Lambda<Unit>(1), Function1<Int, Unit> {
    override operator fun invoke(code: Int) {
        run lambda@{
            `this$0`.hasUnLockList.add(`$dramaItem`.getEpisode(`$current`))
            // The flag is cleared on the episode at localIndex, which need not be the captured
            // current index.
            `$dramaItem`.localIndex?.also { current ->
                `$dramaItem`.getEpisode(current)?.also { episode ->
                    episode.locked = false
                }
            }
            DramaTracker.trackEpisodeUnlock(`$dramaItem`, `this$0`.moduleName, `this$0`.moduleOrder, `this$0`.searchKeywords)
            `this$0`.dramaPlayCallBack?.onEpisodeLocked(`$current`)
        }
    }
}
