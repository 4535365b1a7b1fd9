/*
 * Loads the current user's info, answering from a local cache when the caller allows it and a
 * cached entry exists, and otherwise asking the account service. Service replies pass through
 * UserInfoCallback, which writes the user info into the cache before handing it on, so a later
 * cached fetch can find it. The refresh path first checks a permission, then authorizes and binds
 * an account, and only after a successful bind does an uncached fetch. One shared instance is
 * created lazily in the companion.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppUtils2 as AppUtils
import unnamed.CacheUtils
import unnamed.ResultCallback
import unnamed.ResultData
import unnamed.StringDecoder
import unnamed.ToastUtil
import com.talratra.guang.base.beans.UserInfo
import unnamed.UserInfoListener

class UserCenter {

    companion object {

        private const val  requestTimeoutMs : Long = 30000L
        const val MODE_LOGIN = 2
        private const val MIN_TIME: Long = Long.MIN_VALUE
        private const val MAX_TIME: Long = Long.MAX_VALUE
        const val MODE_REFRESH = 1
        private const val CACHE_DURATION_MS: Long = 10 * 60 * 1000
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        /**
         * Built on first access to either instance or getInstance(), and both return this same
         * object.
         */
        private val dataCenter by lazy {
            UserCenter()
        }

        @get:JvmName("instanceValue")
        val instance: UserCenter
            get() = dataCenter

        @JvmStatic
        fun getInstance(): UserCenter = dataCenter
    }

    /**
     * With useCache true, a cache hit is parsed and delivered at once, with no service call. On a
     * miss, or with useCache false, the request goes to the account service, and useCache is
     * passed on to it.
     */
    fun fetchUserInfo(useCache:Boolean,function: ((userInfo: UserInfo?) -> Unit)?) {

        // answer from the local cache when allowed and something is stored
        if(useCache){
            val params = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            var result = CacheUtils.getCachedValue(params)
            if (!TextUtils.isEmpty(result)) {
                val userInfo = JSON.parseObject(result, UserInfo::class.java)
                function?.invoke(userInfo)
                return
            }
        }

        // The reply arrives through UserInfoCallback, which caches it before calling function.
        ComponentManager.getInstance()
            .getAccountService()
            .requestUserInfo(UserInfoCallback(function),useCache)
    }

    fun refreshUserInfo(function: ((userInfo: UserInfo?) -> Unit)?) {

        // When the permission check fails, a toast is shown and function is never invoked, so
        // callers waiting on it get no reply.
        if (!AppUtils.isPermissionAllowedFor(AppUtils.getApplication())) {
            ToastUtil.show(AppUtils.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        ComponentManager.getInstance()
            .getAccountService()
            .authorize(AppUtils.getApplication(), object : ResultCallback<ResultData?>{
                override fun onCancel() {
                    ToastUtil.show(AppUtils.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    function?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastUtil.show(AppUtils.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    function?.invoke(null)
                }

                override fun onResult(result: ResultData?) {
                    // A null result shows a toast and returns without invoking function, unlike
                    // onCancel and onError, which pass null.
                    if(result == null){
                        ToastUtil.show(AppUtils.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return
                    }
                    // once bound, reload the user info from the service
                    ComponentManager.getInstance()
                        .getAccountService()
                        .bindAccount(result,{
                            // useCache false skips the cache so the newly bound account's info
                            // comes from the service, and UserInfoCallback then replaces the
                            // cached entry.
                            fetchUserInfo(false,function)
                        },{
                            // A bind failure only shows a toast; function is not invoked.
                            ToastUtil.show(AppUtils.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        })
                }
            })
    }

    class UserInfoCallback(private val function: ((userInfo: UserInfo?) -> Unit)?) :
        UserInfoListener {

        override fun onSuccess(userInfo: UserInfo?) {

            // A null reply is neither cached nor forwarded, so function is not called.
            if (userInfo == null) {
                return
            }
            // store the received user info in the cache
            val params = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The bean is serialized with fastjson and then re-parsed into an org.json object,
                // so it is nested as an object in params rather than as a string.
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(userInfo)))
            }
            CacheUtils.putCachedValue(params)
            function?.invoke(userInfo)

        }

        /**
         * Errors are dropped here: function is not invoked, so the caller gets no callback on
         * failure.
         */
        override fun onError(errorMessage: String?) {
        }
    }
}
