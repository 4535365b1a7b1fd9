/*
 * On a successful result, loads dramas in a main-service task and starts playback of the first
 * one. Then, 300 ms later, it opens a web page whose address ends with that drama's name.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import kotlin.Function1

import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.WebPageLauncher

internal class StartMainFlowDramaLambda(private val activity: Activity) : Function1<Boolean, Unit> {
    override fun invoke(isSuc: Boolean): Unit {
        if (isSuc) {
            ComponentManager.getInstance().getMainService().runTask {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DataCenter.getInstance().loadDramas { dramas ->
                    if (dramas.isNotEmpty()) {
                        // Only the first drama is used, and an empty list starts nothing.
                        val headDrama = dramas[0]
                        DramaPlayActivity.startDramaPlay(headDrama.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity)
                        // The page is posted with a 300 ms delay, so it opens after playback of
                        // the same drama has been requested.
                        MainThreadPoster.postDelayed({
                            WebPageLauncher.openPage(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + headDrama.name, true)
                        }, 300)
                    }
                }
            }
        }
    }
}
