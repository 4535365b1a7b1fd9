/*
 * On a playback error, ignores the message and reports the episode at topDramaConfig.current as
 * locked to the fragment's callback.
 */
package com.syvetor.drama.play.inner

import unnamed.UserProfile

class OnVideoPlayErrorCallback(
    private val fragment: InnerDramaPlayFragment,
    private val topDramaConfig: UserProfile.ConfigInfo.TopDramaConfig
) : (String) -> Unit {

    override fun invoke(error: String) {
        fragment.dramaPlayCallBack?.onEpisodeLocked(topDramaConfig.current)
    }
}
