package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.MainServiceListener
import unnamed.MainTabRoute
import unnamed.ReportConfig
import unnamed.ServiceCallback
import unnamed.UsageRecord
import unnamed.ValueCallback

/**
 * The business module behind the app shell: the splash and the main page ask it which tab page to host,
 * how to style the windows, and tell it the life of the app (main created/ready/resumed, foreground,
 * background, splash ad closed). Found through ARouter as a provider.
 */
interface IMainBusinessService : IProvider {

    /** Receives the tab page that createTabFragment made. */
    interface Callback {
        fun onFragmentCreated(fragment: Fragment)
    }

    override fun init(context: Context?)

    fun isShowFloatWindow(): Boolean
    fun getDefaultTabId(): String?
    fun handleAbTestConfig(testConfig: JSONObject?)
    fun handleUserParams(paramsJson: JSONObject?)
    fun handleExtraConfig(testConfigJson: JSONObject?)
    fun getReportConfig(): ReportConfig?
    fun isReviewChannel(): Boolean
    fun isSpecialChannel(): Boolean
    fun isRestrictedEnvironment(): Boolean?
    fun getChannelSuffix(): String
    fun getCustomTitle(): String?
    fun getCustomSwitch(): Boolean?
    fun getExtraInfo(): String?
    fun isLockScreenEnabled(): Boolean
    fun isMusicEnabled(): Boolean
    fun isAdDisabled(): Boolean
    fun isDramaEnabled(): Boolean
    fun isNewUserProtect(): Boolean
    fun isShowGuide(): Boolean

    fun applyTransparentStatusBar(activity: Activity)
    fun applyFullScreenStyle(activity: Activity)

    fun initVideoPlayer()
    fun initSdk()

    fun createTabFragment(activity: Activity?, route: MainTabRoute?, callback: Callback?)
    fun getTabFragment(route: MainTabRoute?): LayoutBaseFragment?
    fun shouldRedirectToSplash(shouldRedirectToSplash: String?): Boolean
    fun checkPermission(callback: ServiceCallback?)
    fun runBeforeMain(activity: Activity, runnable: Runnable)
    fun startMainPage(): Boolean

    fun onMainCreated(activity: Activity?, savedInstanceState: Bundle?)
    fun onMainIntent(activity: Activity?, i: Intent?)
    fun onMainReady(activity: Activity?)
    fun onMainResume(p0: Activity?)
    fun onMainDestroy(activity: Activity?)
    fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun showExitDialog(activity: Activity?, task: Runnable?, runnable: Runnable?)
    fun onExitApp()

    fun onAppForeground()
    fun onAppBackground()
    fun onPrivacyChanged(containsPrivacy: Boolean)

    /** The splash ad was closed / skipped. */
    fun onAdClosed(p0: AdComponent?)
    fun onAdSkipped(p0: AdComponent?)

    fun getLoginCallback(): ValueCallback<Boolean>?
    fun getInnerBuyCallback(): UsageRecord?
    fun setServiceListener(listener: MainServiceListener?)
    fun getDebugModel(): DebugModel?
}
