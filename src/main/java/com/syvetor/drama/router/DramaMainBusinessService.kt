package com.syvetor.drama.router

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.debugtools.model.DebugModel
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AdLoader3
import unnamed.AdStackManager
import unnamed.AppConstants
import unnamed.AppStatePrefs
import unnamed.AppStatusStore
import unnamed.AppUtils2
import unnamed.AppUtils4
import unnamed.ChannelManager
import unnamed.DateUtils2
import unnamed.DebugConfig
import unnamed.DramaProgressManager
import unnamed.EnvironmentChecker
import unnamed.MainEventHandler
import unnamed.MainServiceListener
import unnamed.MainTabRoute
import unnamed.MainThreadScheduler
import unnamed.ReportConfig
import unnamed.SensorsEventReporter
import unnamed.ServiceCallback
import unnamed.StringDecoder
import unnamed.UsageRecord
import unnamed.ValueCallback
import unnamed.WindowUtils
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {
    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val PAGE_POST_DELAY = 100
        private const val FIRE_ALARM_DELAY = 1000L
        private const val SHOULD_MAX_ELAPSED_MS = 3000L
        private const val OPEN_NOTIFICATION_NOTIFY_MAX_MS = 5000L

    }

    private var lastResumeTime = -1L
    private var pendingUrl: String? = null
    private val openNotificationNotifyMaxHandler by lazy { Handler(Looper.getMainLooper()) }


    override fun init(context: Context?) {
    }

    override fun isShowFloatWindow(): Boolean {
        return false
    }

    override fun getDefaultTabId(): String? {
        return null
    }

    override fun handleAbTestConfig(testConfig: JSONObject?) {
        testConfig ?: return
        val abTestConfig = testConfig.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return

        UserGroupTestManager.getInstance().apply {
            enabled = abTestConfig.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)

            if (AppStatePrefs.getInstance().isTokenValid()) {
                if (isActive()) {
                    DebugConfig.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    DebugConfig.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            } else {
                DebugConfig.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    override fun handleUserParams(paramsJson: JSONObject?) {
        paramsJson ?: return
        val params = paramsJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return

        val userManager = UserGroupTestManager.getInstance()
        userManager.regionCode = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.sessionToken = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.versionName = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.serverHost = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.debugFlagKey = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.cohortName = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.trafficTag = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.groupName = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.experimentId = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.abTestFlag = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.appChannel = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        userManager.testConfig = params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun getReportConfig(): ReportConfig? {
        return null
    }

    override fun isReviewChannel(): Boolean {
        return EnvironmentChecker.isAppOnTop(AppUtils2.getApplication()) &&
                ChannelManager.getChannel(AppUtils2.getApplication()).equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


    override fun applyTransparentStatusBar(activity: Activity) {
        // 显示状态栏并设为透明
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }



    override fun isLockScreenEnabled(): Boolean {
        return false
    }





    override fun initVideoPlayer() {
        SensorsEventReporter.trackAppLaunch()
        val config = VideoViewConfig.newBuilder()
            .setLogEnabled(DebugConfig.isEnabled())
            .setPlayerFactory(IjkPlayerFactory.create())
            .setRenderViewFactory(TextureRenderViewFactory.create())
            .setProgressManager(DramaProgressManager.getInstance())
            .build()
        VideoViewManager.setConfig(config)
    }


    override fun onMainReady(activity: Activity?) {
        if (AppStatePrefs.getInstance().isTokenValid()) {
            DramaNotificationManagement.getInstance()
                .initNotification()
        }

        val record = AppStatusStore.getRecord()
        if (record != null && record.showCount > 0) {
            UserUtil.setNewUser(false)
        }
        AppStatusStore.resetExpiryTime()
    }

    override fun isRestrictedEnvironment(): Boolean? {
        when (AppConstants.PRODUCT_ID) {
            274 -> {
                if (ChannelManager.getChannel(AppUtils2.getApplication()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                    if(EnvironmentChecker.matchesKnownTagsA(AppUtils2.getApplication())){
                        return true
                    }
                }
                return null
            }

            275 -> when (ChannelManager.getChannel(AppUtils2.getApplication())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    if(EnvironmentChecker.matchesKnownTagsA(AppUtils2.getApplication())){
                        return true
                    }
                    if(EnvironmentChecker.matchesKnownTagsB(AppUtils2.getApplication())){
                        return true
                    }
                    return null
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    if(EnvironmentChecker.matchesKnownTagsA(AppUtils2.getApplication())){
                        return true
                    }
                    return null
                }
            }

            else -> return null
        }
        return null
    }

    override fun onMainDestroy(activity: Activity?) {

    }

    override fun showExitDialog(
        activity: Activity?,
        task: Runnable?,
        runnable: Runnable?
    ) {

    }

    override fun initSdk() {
        val application = AppUtils2.getApplication()
        AdLoader3.Builder(application)
            .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
        AdLoader3.initialize()
    }

    override fun createTabFragment(activity: Activity?, route: MainTabRoute?, callback: IMainBusinessService.Callback?) {
        if(AppStatePrefs.getInstance().isTokenValid()){
            if (route != null) {
                val tabUrl = route.tabUrl
                if (tabUrl != null && tabUrl.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val fragment = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tabUrl).navigation()
                    if (fragment is LayoutBaseFragment) {
                        callback?.onFragmentCreated(fragment)
                        return
                    }
                }
                val fragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
                if (fragment is LayoutBaseFragment) {
                    callback?.onFragmentCreated(fragment)
                }
            }
        }else{
            if (route != null) {
                val pageUrl = route.pageUrl
                if (pageUrl != null) {
                    if (!pageUrl.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        && !pageUrl.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val fragment = ARouter.getInstance()
                            .build(Uri.parse(route.pageUrl))
                            .navigation()
                        if (fragment is LayoutBaseFragment) {
                            callback?.onFragmentCreated(fragment)
                        }
                    } else {
                        val fragment = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), route.pageUrl)
                            .navigation()
                        if (fragment is LayoutBaseFragment) {
                            callback?.onFragmentCreated(fragment)
                        }
                    }
                }
            }
        }
    }

    override fun isShowGuide(): Boolean {
        return false
    }


    override fun applyFullScreenStyle(activity: Activity) {
        WindowUtils.applyNotchSupport(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        // 底部颜色
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }


    override fun onAdClosed(p0: AdComponent?) {
        super.onAdClosed(p0)

        val targetId = p0?.getAdInfo()
        val targetIdName = targetId?.getAdId()

        SensorsEventReporter.trackAdDismiss(
            targetIdName,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onMainResume(p0: Activity?) {
        if (!eventPosted) {
            Handler(Looper.getMainLooper()).post {
                pendingUrl?.let {
                    EventBus.getDefault()
                        .postSticky(MainEventHandler(it))
                }
            }
            eventPosted = true
        }
    }

    override fun onMainIntent(activity: Activity?, i: Intent?) {
        this.eventPosted = false
        val intent = activity?.intent
        pendingUrl = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdSkipped(p0: AdComponent?) {
        super.onAdSkipped(p0)

        val targetId = p0?.getAdInfo()
        val targetIdName = targetId?.getAdId()

        SensorsEventReporter.trackAdDismiss(
            targetIdName,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun isMusicEnabled(): Boolean {
        return false
    }

    override fun handleExtraConfig(testConfigJson: JSONObject?) {
    }

    override fun getCustomTitle(): String? {
        return null
    }

    override fun getChannelSuffix(): String {
        if (ChannelManager.getChannel(AppUtils2.getApplication()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return ""
    }

    override fun isAdDisabled(): Boolean {
        return false
    }

    override fun getLoginCallback(): ValueCallback<Boolean>? {
        return null
    }

    override fun onPrivacyChanged(containsPrivacy: Boolean) {

    }

    override fun checkPermission(callback: ServiceCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppUtils2.getApplication())) {
            callback?.onRequestPermission()
            DramaCheckPermissionActivity.requestPermission(object : DramaCheckPermissionActivity.PermissionCallback {
                override fun onGranted() {
                    callback?.onPermissionGranted()
                }

                override fun onRejected() {
                    callback?.onPermissionGranted()
                }
            })
        } else {
            callback?.onPermissionGranted()
        }
    }


    override fun onMainCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onExitApp() {
    }

    override fun getExtraInfo(): String? {
        return null
    }

    override fun shouldRedirectToSplash(shouldRedirectToSplash: String?): Boolean {
        return !AppStatePrefs.getInstance().isTokenValid()
    }

    override fun setServiceListener(listener: MainServiceListener?){
    }

    override fun getInnerBuyCallback(): UsageRecord?{
        return buyTimeoutRunnable
    }

    override fun startMainPage(): Boolean {
        if(buyTimeoutRunnable == null){
            buyTimeoutRunnable = UsageRecord { onBuyTimeout(this) }
        }
        MainThreadScheduler.runDelayed({
            openMainPage()
        },PAGE_POST_DELAY.toLong())
        buyPending = true
        return true
    }

    override fun isSpecialChannel(): Boolean {
        val channel = ChannelManager.getChannel(AppUtils2.getApplication())
            if(channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ){
                return true
            }else if(channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ){
                return true
            }else if(channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ){
                return true
            }else if(channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ){
                return true
            }else if(channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ){
                return true
            }
            return false
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.buildDebugModel()
    }

    override fun runBeforeMain(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun getCustomSwitch(): Boolean? {
        return null
    }

    override fun isDramaEnabled(): Boolean {
        return true
    }

    override fun isNewUserProtect(): Boolean {
        return false
    }

    override fun getTabFragment(route: MainTabRoute?): LayoutBaseFragment? {
        return null
    }

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private var notificationTask:Runnable ?= null
    private var eventPosted = false
    private var notificationPause = false
    private var buyPending = false
    private var buyTimeoutRunnable: UsageRecord? = null


    private fun openMainPage(){
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withTransition(0,0)
            .navigation()
    }

    private fun jumpToDramaInnerBuyActivity(){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if(buyPending){
            return
        }
        val drama = AppStatePrefs.getInstance()
        if(drama.isFeatureEnabled()){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().isMemberUser { isVip ->
                if (isVip) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (UserGroupTestManager.getInstance().isInTestGroup()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DataCenter.getInstance().checkMemberStatus { isMember ->
                            if (!isMember) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val lastOpenTime = AppStatusStore.getLastTimestamp()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val lastStopOpenTimeStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        DateUtils2.formatDateTimeMillis(lastOpenTime)
                                val buyTime = UserGroupTestManager.getInstance().trafficTag
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val buyTimeStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + buyTime

                                val nowTime = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val nowTimeStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        DateUtils2.formatDateTimeMillis(nowTime)

                                // 距上次离开应用超过设定分钟数才跳转内购页
                                if (nowTime - lastOpenTime >= (buyTime?.toLongOrNull() ?: 0L) * 60 * 1000){
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ComponentManager.getInstance().getAdService().runAfterAdClose {
                                        MainThreadScheduler.runOnUiThread {
                                            if (!ActivityUtils.isActivityExistsInStack(
                                                    DramaInnerBuyActivity::class.java
                                                )
                                            ) {
                                                val activityList = ActivityUtils.getActivityList()
                                                var topActivity:Activity? = null
                                                if (activityList.isNotEmpty()) {
                                                    topActivity = if (activityList.size > 1) {
                                                        activityList[activityList.size - 2]
                                                    } else {
                                                        activityList[0]
                                                    }
                                                }
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                ARouter.getInstance()
                                                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .withString(
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    )
                                                    .navigation(topActivity)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }



    private fun onBuyTimeout(service: DramaMainBusinessService) {
        service.buyPending = false
        service.buyTimeoutRunnable = null
        service.jumpToDramaInnerBuyActivity()
    }

    fun scheduleExactAlarmDelayed() {
        if (notificationTask == null) {
            val service = this
            notificationTask = Runnable {
                scheduleExactAlarm(service)
            }
        }
        MainThreadScheduler.removeCallbacks(notificationTask)
        MainThreadScheduler.postDelayed(notificationTask, FIRE_ALARM_DELAY)
    }

    private fun showNotificationIfNotPaused(service: DramaMainBusinessService) {
        if (!service.notificationPause) {
            DramaNotificationManagement.getInstance().showNotification()
        }
    }

    // 重新拉起应用，只执行一次
    private fun scheduleExactAlarm(service: DramaMainBusinessService) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        SensorsEventReporter.trackAlarmRestart()
        service.lastResumeTime = SystemClock.elapsedRealtime()
        if (AppStatusStore.isFlagSet()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AppUtils4.launchApp(AppUtils2.getApplication(), AppUtils.getAppPackageName())
            } else {
                // Android Q+ 处理逻辑
                val manager = AppUtils2.getApplication().packageManager
                val launchIntent = manager.getLaunchIntentForPackage(AppUtils.getAppPackageName())
                val application = AppUtils2.getApplication()
                PushAutoTrackHelper.hookIntentGetActivity(
                    application,
                    10086,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val pi = PendingIntent.getActivity(
                    application,
                    10086,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                PushAutoTrackHelper.hookPendingIntentGetActivity(
                    pi,
                    application,
                    10086,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val alarmManager = AppUtils2.getApplication().getSystemService(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) as AlarmManager

                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    Calendar.getInstance().timeInMillis,
                    pi
                )
            }
            //记录标识位
            AppStatusStore.markFlagSet()
        } catch (ignored: Exception) { }
    }

    override fun onAppBackground() {
        super.onAppBackground()
        notificationPause = false
        val drama = AppStatePrefs.getInstance()
        if (drama.isFeatureEnabled()) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            val service = this
            openNotificationNotifyMaxHandler.postDelayed({
                showNotificationIfNotPaused(service)
            }, OPEN_NOTIFICATION_NOTIFY_MAX_MS)
        }
        val now = System.currentTimeMillis()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatDateTimeMillis(now)
        AppStatusStore.setLastTimestamp(now)


        val mainEvent = AdStackManager.getInstance().peekTop()
        if (mainEvent != null && mainEvent.isAdInfoType() && mainEvent.adInfo.getSourceType() == AInfoAdSourceType.SPLASH) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (UserGroupTestManager.getInstance().hasTestConfig()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val record = AppStatusStore.getRecord()
                if (record != null) {
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + record.showCount
                    if (record.showCount > 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (DebugConfig.isEnabled()) {
                            if (record.showCount == 2) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                scheduleExactAlarmDelayed()
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        scheduleExactAlarmDelayed()
                    }
                }
            }
        }
    }

    override fun onAppForeground() {
        notificationPause = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
        val currentElapsed = SystemClock.elapsedRealtime()
        if (lastResumeTime != -1L && currentElapsed - lastResumeTime <= SHOULD_MAX_ELAPSED_MS) {
            SensorsEventReporter.trackAppForeground()
            lastResumeTime = -1L
        }
    }

}
