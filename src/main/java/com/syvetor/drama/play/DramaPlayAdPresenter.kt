package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener3
import unnamed.AdManager
import unnamed.DramaPlayView
import unnamed.IIi1Ill
import unnamed.MainThreadPoster
import unnamed.StatusLabels

class DramaPlayAdPresenter {

    /*********************************普通广告模块**********************************/
    private var preLoadUnLockAd: AdManager? = null

    private var pageHost: DramaPlayView? = null

    private class UnlockRefreshCallback(private val callback: (AdManager?) -> Unit, private val presenter: DramaPlayAdPresenter, private val adManager: AdManager) : AdListener3() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            callback(adManager)
        }

        override fun onAdFailed(msg: String?) {
            super.onAdFailed(msg)
            callback(null)
            MainThreadPoster.post {
                presenter.preloadCurrentAd()    // 重载广告
            }
        }
    }

    // 加载成功后展示页面, 失败时交给上层回调并重新加载
    private class CPOnSPageLoadCallback(private val activity: Activity, private val callback: CPOnSPage.Listener, private val presenter: DramaPlayAdPresenter) : CPOnSPage.Listener() {
        override fun onLoaded() {
            super.onLoaded()
            CPOnSPage.showPage(activity, StatusLabels.getStatusLabel(),
                CPOnSPageShowCallback(callback, presenter, activity))
        }

        override fun onFailed(msg: String?) {
            super.onFailed(msg)
            callback.setAdInfo(getAdInfo())
            callback.onFailed(msg)
            MainThreadPoster.post {
                presenter.loadCPOnSPage(activity)
            }
        }
    }

    // 展示回调: 转发给上层回调, 失败或关闭后重新加载
    private class CPOnSPageShowCallback(private val callback: CPOnSPage.Listener, private val presenter: DramaPlayAdPresenter, private val activity: Activity) : CPOnSPage.Listener() {
        override fun onLoaded() {
            super.onLoaded()
            callback.setAdInfo(getAdInfo())
            callback.onLoaded()
        }

        override fun onShown() {
            super.onShown()
            callback.setAdInfo(getAdInfo())
            callback.onShown()
        }

        override fun onFailed(msg: String?) {
            super.onFailed(msg)
            callback.setAdInfo(getAdInfo())
            callback.onFailed(msg)
            MainThreadPoster.post {
                presenter.loadCPOnSPage(activity)
            }
        }

        override fun onClosed() {
            super.onClosed()
            MainThreadPoster.post {
                presenter.loadCPOnSPage(activity)
            }
        }
    }

    private val unLockSingleCompareCallback: (AdManager?) -> Unit = { adManager ->
        preLoadUnLockAd = adManager
    }

    /*********************************普通广告模块**********************************/


    fun setPageHost(pageHost: DramaPlayView?) {
        this.pageHost = pageHost
    }

    fun getPageHost(): DramaPlayView? {
        return pageHost
    }


    fun preloadCurrentAd() {
        if (!(StatusLabels.isOnABTest() && pageHost?.getLimitAthenaSwitch() == false)) {
            return
        }
        (pageHost as Activity).let {
            preLoadUnLockAd?.loadUnlockAd(pageHost as Activity,
                Constants.TaIdsAbbr.ADM_UNLOCK, UnlockRefreshCallback(unLockSingleCompareCallback
                    , this,if (pageHost?.isLandscape() == false) AdManager(this) else
                        AdManager(this,
                            Constants.ATBannerIds.ADM_UNLOCK_FULL_SCREEN,true))
            )
        }

    }

    private fun isRestrictedUserGroup(adType: Int) =
        adType == 8 || UserUtil.isUserType8(adType) || UserUtil.isUserType11(adType)
                || isUserType88or99(adType) || UserUtil.isUserType11to20(adType)
                || UserUtil.isUserType7(adType) || UserUtil.isUserType6(adType)
                || UserUtil.isUserTypeAutoWithdraw(adType)

    private fun isUserType88or99(adType: Int) = UserUtil.isUserType88(adType) || UserUtil.isUserType99(adType)

    /**
     * onPause预加载任务: 组别
     */
    private class PreloadAOnPauseGroupCallback(private val presenter: DramaPlayAdPresenter, private val activity :Activity): (Int) -> Unit{
        override fun invoke(config: Int) {
            if (presenter.isRestrictedUserGroup(config)) {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + StatusLabels.getLevelLabel()
                CPOnSPage.preload(activity,StatusLabels.getLevelLabel())
            }
        }

    }

}
