/*
 * Presenter for the drama home screen that forwards DataCenter results to a view and handles user
 * info and login. Login results are uploaded, and on success the user info is fetched again from
 * the network. It is cached and then passed through applyBindInfo. The bindInfoSent flag is shared
 * between applyBindInfo and login: once a bound name has been reported, further login attempts
 * return early and repeated bind reports are suppressed.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.BasePresenter
import unnamed.CacheUtils
import unnamed.DramaHomeView
import unnamed.ResultCallback3
import unnamed.ResultData
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.UserInfo2
import unnamed.UserInfoCallback

class DramaHomePresenter : BasePresenter {

    /**
     * The setter is renamed on the JVM so that it does not clash with the explicit setView method.
     */
    @set:JvmName("viewAssign")
    var view: DramaHomeView? = null

    fun setView(view: DramaHomeView?) {
        this.view = view
    }

    /**
     * Becomes true after a non-empty bindId has been reported and false again when a user with no
     * bindId arrives.
     */
    private var bindInfoSent = false

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode { mode -> view?.userModeCallback(mode) }
    }

    fun fetchUserInfo(fromCache: Boolean) {
        // The cached copy wins when it parses to a non-null user; an empty or unparsable cache
        // falls through to the network request below.
        if (fromCache) {
            val cacheMap = JSONObject()
            cacheMap.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val message = CacheUtils.getCachedValue(
                cacheMap
            )
            if (!TextUtils.isEmpty(message)) {
                val userInfo: UserInfo2? =
                    JSON.parseObject(message, (UserInfo2::class.java))
                if (userInfo != null) {
                    applyBindInfo(userInfo)
                    return
                }
            }
        }
        ComponentManager.getInstance()
            .getUserService()
            .requestUserInfo(object : UserInfoCallback {
                override fun onUserInfo(userInfo: UserInfo2?) {
                    // A null user or a failure changes nothing: no cache write and no view
                    // callback.
                    if (userInfo == null) {
                        return
                    }
                    val outer = JSONObject()
                    outer.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // The user is serialized with fastjson and then re-parsed so it nests as an
                    // org.json object in the cached entry.
                    outer.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        JSONObject(JSON.toJSONString(userInfo))
                    )
                    // The cache is written before the view is updated.
                    CacheUtils.putCachedValue(outer)
                    applyBindInfo(userInfo)
                }

                override fun onFailure(errorMessage: String?) {
                }
            }, fromCache)
    }

    private fun applyBindInfo(userInfo: UserInfo2) {
        val luckPan = userInfo.bindId
        // No bindId always sends an empty name. A bindId sends a name only while the flag is
        // false. Example: bindIds "a", "a", null give a name, nothing, then "".
        if (luckPan == null || luckPan.isEmpty()) {
            if (bindInfoSent) {
                bindInfoSent = false
            }
            view?.userBindInfoCallback("")
        } else if (!bindInfoSent) {
            bindInfoSent = true
            val netImg = userInfo.nickName
            // The nickname is preferred, and userName is used when it is null or empty.
            view?.userBindInfoCallback(if (netImg == null || netImg.isEmpty()) userInfo.userName else userInfo.nickName)
        }
    }

    fun login() {
        // An already bound user skips login entirely.
        if (bindInfoSent) {
            return
        }
        // Without the permission check passing, a toast is shown and no login starts.
        if (!AppUtils2.isPermissionAllowedFor(AppUtils2.getApplication())) {
            ToastUtil.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getUserService()
            .login(AppUtils2.getApplication(), object : ResultCallback3 {
                override fun onResult(result: ResultData?) {
                    if (result == null) {
                        ToastUtil.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        submitLoginResult(AppUtils2.getApplication(), result)
                    }
                }

                override fun onCancel() {
                    ToastUtil.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onError(errorMessage: String?) {
                    ToastUtil.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            })
    }

    /**
     * On success the stored info is refreshed from the network rather than the cache; on a network
     * error a toast is shown.
     */
    private fun submitLoginResult(ctx: Context, result: ResultData) {
        ComponentManager.getInstance().getUserService()
            .uploadLoginResult(
                result,
                { jsonObject -> onUserInfoSuccess(this, jsonObject) },
                { volleyError -> showErrorToast(ctx, volleyError) }
            )
    }

    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode { mode ->
            val isUserExpWithdrawVersion = DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(mode)
            // Nothing happens unless the mode counts as a lottery-and-level-withdraw version.
            if (isUserExpWithdrawVersion) {
                // The first call delivers the current level to the view. The second passes a
                // callback that reloads the drama history when the level refreshes.
                DataCenter.getInstance().getUserExpAndLevel { _, level -> view?.userLevelCallback(level) }
                DataCenter.getInstance().getUserExpAndLevel(object : DataCenter.IChangeDataCallback {
                    override fun onUserLevelRefresh() {
                        requestDramaListHistory()
                    }
                })
            }
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().getAllDramaListByHeatType { dramaListGroupList -> view?.allDramaListByHeatTypeCallback(dramaListGroupList) }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().loadDramaList { dramaItemList -> view?.dramaListHistoryCallback(dramaItemList) }
    }
    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo { info ->
            view?.balanceInfoCallback(
                info
            )
        }
    }

    companion object {
        private fun onUserInfoSuccess(
            presenter: DramaHomePresenter,
            obj: JSONObject?
        ) {
            // The uploaded response is not read; fetchUserInfo(false) skips the cache and
            // overwrites it with fresh info.
            presenter.fetchUserInfo(false)
        }

        private fun showErrorToast(ctx: Context, volleyError: VolleyError?) {

            ToastUtil.show(ctx, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
