/*
 * Callback for a Boolean flag. When the flag is true, it posts a task through the main service,
 * and that task loads the default dramas from DataCenter. If any come back, it starts playback of
 * the first drama and, 300 ms later, opens a scheme route built from a decrypted prefix followed
 * by that drama's name.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.MainThreadScheduler
import unnamed.SchemeRouter
import unnamed.StringCipher

/**
 * 预加载剧荐
 */
class CheckPreLoadDramaAction2(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(needPreLoad: Boolean) {
        if (needPreLoad) {
            // The service is looked up on every call rather than kept as a field.
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.postTask {
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                DataCenter.getInstance().loadDramasDefault {
                    // An empty result skips both the playback and the route.
                    if (it.isNotEmpty()) {
                        // Only the first drama in the list is used, for both the player and the
                        // route.
                        val dramaItem = it[0]
                        // The other arguments are a decrypted string, the constant 1 and an empty
                        // string.
                        DramaPlayActivity.startDramaPlay(
                            dramaItem.dramaId,
                            StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                            1,
                            "",
                            activity
                        )
                        // The route opens 300 ms after playback starts, so it is launched on top
                        // of the player that was just requested.
                        MainThreadScheduler.runDelayed({
                            SchemeRouter.open(
                                activity,
                                StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + dramaItem.name,
                                true
                            )
                        }, 300L)
                    }
                }
            }
        }
    }
}
