package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.DramaEpisode
import unnamed.DramaVO

/**
 * The app's view of a Kuaishou drama page (tube page): the page hands out its fragment, and tells its
 * listeners about page changes, playback and the points where an episode needs unlocking.
 * The callers name the same listener or page under several names; those names are aliases of one type.
 */
interface GZKsContentPage {

    /** A created page: the fragment that shows it. */
    interface PageHolder {
        fun getFragment(): Fragment
    }

    typealias PageHandle = PageHolder
    typealias ContentHolder = PageHolder
    typealias ContentPage = PageHolder

    /** Page changes of the episodes. */
    interface PageListener {
        fun onPageEnter(tube: DramaEpisode?)
        fun onPageResume(e: DramaEpisode?)
        fun onPagePause(e: DramaEpisode?)
        fun onPageLeave(e: DramaEpisode?)
    }

    typealias PageConfig = PageListener

    /** Playback of the episodes. */
    interface VideoListener {
        fun onVideoPlayStart(e: DramaEpisode?)
        fun onVideoPlayPaused(e: DramaEpisode?)
        fun onVideoPlayResume(e: DramaEpisode?)
        fun onVideoPlayCompleted(e: DramaEpisode?)
        fun onVideoPlayError(tube: DramaEpisode?, status: Int, errorCode: Int)
    }

    typealias PlayListener = VideoListener
    typealias PageOptions = VideoListener

    /** Unlocking: whether an episode needs an ad, and showing it; the result goes back through RewardCallback. */
    interface InteractListener {
        fun isNeedShowAd(e: DramaEpisode?): Boolean
        fun showAdIfNeeded(activity: Activity?, e: DramaEpisode?, callback: RewardCallback?)

        interface RewardCallback {
            fun onRewardArrived()
            fun onRewardFail(code: Int)
        }
    }

    typealias PageInteractListener = InteractListener

    /** Tap on a drama of a feed (home) page. */
    fun interface FeedListener {
        fun onDramaClick(vo: DramaVO?)
    }

    typealias PageParams = FeedListener
}
