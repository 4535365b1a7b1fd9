/*
 * Builds route strings for the app's pages once, when the object is first used, and opens those
 * pages through ARouter. Each route is either a prefix chosen by selectRoutePrefix() or an
 * identity value from DeviceInfoCollector, followed by a decoded suffix. The navigation methods
 * build an ARouter postcard for a decoded path, add a route string and boolean extras, and call
 * navigation(). Every withdraw entry point runs through jumpToWithDrawShowGuide. That method picks
 * a destination first from the operate mode that OperateModeUtil reports, then from DataCenter's
 * user data, inside nested callbacks.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DebugConfig
import unnamed.DecimalUtils
import unnamed.DeviceInfoCollector
import unnamed.RouteConfig
import unnamed.StringDecoder
import unnamed.WithdrawalTracker

/**
 * 路由
 */
object DramaRouterPath {

    /**
     * Exposes the object itself as a static field, so Java callers can write
     * DramaRouterPath.instance and reach the same singleton.
     */
    @JvmField
    val instance: DramaRouterPath = this

    /**
     * Both prefixes must stay declared above every field that calls selectRoutePrefix(). Property
     * initializers run from top to bottom, so an earlier call would read a field that has not yet
     * been assigned.
     */
    private val devRoutePrefix = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val releaseRoutePrefix = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Each val is computed once during object initialization. A later change in what
     * isIdentityUnknown() reports does not rebuild these routes.
     */
    private val routeBase = selectRoutePrefix() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val withdrawRoute = (selectRoutePrefix() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + RouteConfig.PATH_SEGMENT)

    private val fuLiRoute = (selectRoutePrefix() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + RouteConfig.PATH_SEGMENT)

    /**
     * This group reads the identity value for the debug flag as it stands at initialization, then
     * keeps the result for the life of the process.
     */
    private val routePrefix = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    private val welfareRoute = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    private val rechargeRoute = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    private val dramaRoute = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    private val liveRoute = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    private val mineRoute = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    private val walletRoute = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    private val dramaDetailRoute = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    private val webRoute = (DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    /**
     * 按环境开关在两个前缀中选择
     */
    private fun selectRoutePrefix(): String {
        // When the identity is unknown, the release prefix is used; any known identity selects the
        // dev prefix.
        return if (DeviceInfoCollector.isIdentityUnknown()) releaseRoutePrefix else devRoutePrefix
    }

    fun getDevRoutePrefix(): String {
        return devRoutePrefix
    }

    fun getReleaseRoutePrefix(): String {
        return releaseRoutePrefix
    }

    fun getRoutePrefix(): String {
        return routePrefix
    }

    fun getWelfareRouteAlias(): String {
        return liveRoute
    }

    fun getWelfareRoute(): String {
        return welfareRoute
    }

    fun getLiveRoute(): String {
        return withdrawRoute
    }

    fun getFuLiRoute(): String {
        return fuLiRoute
    }


    fun getRechargeRoute(): String {
        return rechargeRoute
    }

    fun getMineRoute(): String {
        return mineRoute
    }


    fun getDramaRoute(): String {
        return dramaRoute
    }

    fun getDramaDetailRouteAlias(): String {
        return walletRoute
    }

    fun getDramaDetailRoute(): String {
        return dramaDetailRoute
    }

    fun getWebRoute(): String {
        return webRoute
    }


    /**
     * 打开页面
     */
    fun navigateToSecondaryPage() {
        // The default channel is read from the user info service on every call, unlike the route
        // itself, which was fixed at initialization.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                getFuLiRoute() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getUserInfoService().getDefaultChannel()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * 打开页面
     */
    fun navigateToPrimaryPage() {
        // Built the same way as navigateToSecondaryPage, with the same extras, but on the route
        // that getLiveRoute() returns.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                getLiveRoute() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getUserInfoService().getDefaultChannel()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun getRouteBase(): String {
        return routeBase
    }

    fun buildUserRoute(): String {
        // Recomputed on every call from routeBase, RouteConfig.PATH_SEGMENT and the current
        // default channel, each joined by its own decoded piece.
        return routeBase + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RouteConfig.PATH_SEGMENT +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                ComponentManager.getInstance().getUserInfoService().getDefaultChannel()
    }

    fun openFuLiPage(callback: ((String) -> Unit)) {
        // Nothing is returned here; the caller's callback receives the route only when
        // OperateModeUtil invokes the FuLiPageCallback wrapper with a mode.
        OperateModeUtil.getInstance().getOperateMode(FuLiPageCallback { route ->
            callback(route)
        })
    }

    fun openDramaDetail(jsonParam: String) {
        var wrapJson = dramaDetailRoute
        // When jsonParam is empty, the bare detail route is sent; otherwise a decoded separator
        // and the parameter are appended.
        if (!TextUtils.isEmpty(jsonParam)) {
            wrapJson = "${dramaDetailRoute}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$jsonParam"
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), wrapJson)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * The separator is appended even when params is empty, so the result never equals
     * getWebRoute() alone.
     */
    fun buildWebRoute(params: String) = getWebRoute().plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus(params)

    // the withdraw page, whose opening is tracked
    fun sensorsTrackPath(): String = withdrawRoute

    // customer service is the user's page of the H5 site
    fun getCustomerServicePath(): String = buildUserRoute()

    fun jumpToWithDrawDefault(activity: Activity?) {
        jumpToWithDrawShowGuide(activity, false, false)
    }

    fun jumpToWithDrawGuide(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    @JvmOverloads
    fun jumpToWithDrawAd(activity: Activity?, needAd: Boolean = false) {
        jumpToWithDrawShowGuide(activity, false, needAd)
    }

    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        // The checks run in a fixed order, and the first match wins: mode 5, then a drama id
        // carrying a marker, then the lottery-and-level withdraw version, and finally the mine
        // route.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 5) {
                // The withdrawal start is recorded before navigation and only on the mode 5 path.
                WithdrawalTracker.trackStart()
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        getRoutePrefix() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
                // Returning here keeps the DataCenter lookup below from running, so mode 5 never
                // triggers a second navigation.
                return@getOperateMode
            }
            // A null dramaId skips both DataCenter checks and falls through to the mine-route
            // navigation.
            DataCenter.getInstance().getUserMode { dramaId ->
                if (dramaId != null && DataCenter.getInstance().containsMarker(dramaId)) {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDramaDetailRouteAlias())
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                    return@getUserMode
                }
                if (dramaId != null && DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(dramaId)) {
                    // A null activity shows nothing, yet the return below still runs. The
                    // lottery-and-level case then ends without any navigation.
                    if (activity != null) {
                        if (showGuide) {
                            // The boolean in the web view params depends on the withdraw info. It
                            // is false when there is no withdraw info. It is true when the amount
                            // does not exceed the shown balance. For example, an amount of 10
                            // against a balance of 12 gives true, while 15 against 12 gives false.
                            DataCenter.getInstance().getCurrentBalanceCouldWithdraw { withdrawInfo ->
                                if (withdrawInfo == null) {
                                    val params = JSONObject()
                                    params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                    DramaCommonWebView.getInstance().show(activity, params)
                                } else {
                                    DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                                        if (!DecimalUtils.isGreaterThan(
                                                withdrawInfo.amount, balanceInfo.showBalance
                                            )
                                        ) {
                                            val params = JSONObject()
                                            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                            DramaCommonWebView.getInstance().show(activity, params)
                                        } else {
                                            val params = JSONObject()
                                            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                            DramaCommonWebView.getInstance().show(activity, params)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without the guide, the web view opens with null params, so no
                            // boolean is passed.
                            DramaCommonWebView.getInstance().show(activity, null)
                        }
                    }
                    return@getUserMode
                }
                // This is the fallback for every mode other than 5 whose drama id matches neither
                // check. With needAd, a decoded suffix is added to the mine route.
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (needAd) {
                            getMineRoute() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            getMineRoute()
                        }
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }
    }
}
