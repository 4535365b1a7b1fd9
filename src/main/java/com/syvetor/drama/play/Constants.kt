package com.syvetor.drama.play

import unnamed.StringDecoder

/**
 * Ad positions of the play page.
 */
object Constants {

    object TaIdsAbbr {
        // rewarded video that unlocks an episode
        @JvmField
        val ADM_UNLOCK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    object ATBannerIds {
        // full-screen video that unlocks an episode in landscape
        @JvmField
        val ADM_UNLOCK_FULL_SCREEN: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
