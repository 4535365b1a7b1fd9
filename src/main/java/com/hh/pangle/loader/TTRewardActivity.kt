package com.hh.pangle.loader

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.play.Constants
import unnamed.AdListener3
import unnamed.AdManager
import unnamed.AdRequestBuilder

/**
 * Shows the own rewarded video that unlocks an episode of the CSJ drama widget: tells when the ad shows,
 * and when the user has earned the reward. Without an ad the page closes and no reward is given.
 */
class TTRewardActivity : AppCompatActivity() {

    companion object {
        private var onShow: (() -> Unit)? = null
        private var onReward: (() -> Unit)? = null

        @JvmStatic
        fun start(onShow: () -> Unit, onReward: () -> Unit) {
            this.onShow = onShow
            this.onReward = onReward
            val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            val intent = Intent(context, TTRewardActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var adManager: AdManager? = null
    private var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = AdRequestBuilder().apply {
            setActivity(this@TTRewardActivity)
            setAdPosition(Constants.TaIdsAbbr.ADM_UNLOCK)
        }
        adManager = AdManager(request).also { manager ->
            manager.setAdListener(object : AdListener3() {
                override fun onAdReady() {
                    super.onAdReady()
                    manager.show(this@TTRewardActivity)
                }

                override fun onAdShow() {
                    super.onAdShow()
                    onShow?.invoke()
                }

                override fun onAdReward() {
                    super.onAdReward()
                    rewarded = true
                }

                override fun onAdClose() {
                    super.onAdClose()
                    finishWithResult()
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    finishWithResult()
                }
            })
            manager.loadWithDefaultTimeout()
        }
    }

    private fun finishWithResult() {
        if (rewarded) {
            onReward?.invoke()
        }
        onShow = null
        onReward = null
        finish()
    }

    override fun onDestroy() {
        adManager?.releaseAd()
        super.onDestroy()
    }
}
