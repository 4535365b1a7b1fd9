/*
 * Implements both UserService and AccountService by delegating to one UserSessionManager.
 * setApplication must run first: it creates that repository and registers this object with
 * ComponentManager as the AccountService, and whenReady reports whether that has happened. The
 * first group of overrides each forward to a single repository call. The AccountService methods
 * adapt their listener and callback shapes onto those same calls or onto LoginManager,
 * SessionManager or AccountApi.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.AccountService;
import com.syvetor.basis.componentprovider.ComponentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class UserManager extends ApplicationHolder implements UserService, AccountService {
    /** 用户信息仓库 */
    private UserSessionManager userRepo;

    @Override public void setApplication(Application application) {
        super.setApplication(application);
        userRepo = new UserSessionManager(application);
        ComponentManager.getInstance().register(AccountService.class, this);
    }

    @Override public void setSessionExpiry(long expiry) {
        // The value stored here is what getRefreshInterval reads back; getSessionExpiry reads the
        // repository's ctime instead.
        userRepo.setSyncTime(expiry);
    }

    @Override public void login(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        // Uses the repository's async user fetch, the same path requestUserInfo takes when
        // useCache is true.
        userRepo.getUserAsync(listener, errorListener);
    }

    @Override public boolean isLoggedIn() {
        return userRepo.isWeixinBound();
    }

    @Override public boolean isUserVerified() {
        return userRepo.isAliBound();
    }

    @Override public long getSessionExpiry() {
        return userRepo.getCtime();
    }

    @Override public UserInfo getUserInfo() {
        return userRepo.getCurrentUser();
    }

    @Override public void logout() {
        // Makes the same refreshUser call as onForeground.
        userRepo.refreshUser();
    }

    @Override public void onForeground() {
        userRepo.refreshUser();
    }

    @Override public void updateUserInfo(Profile profile, Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        userRepo.loginWithAccount(profile, listener, errorListener);
    }

    @Override public void requestJson(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        userRepo.fetchWithToken(url, listener, errorListener);
    }

    @Override public void postJson(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        userRepo.postForJson(url, listener, errorListener);
    }

    @Override public void setToken(String token) {
        userRepo.bindAliUserId(token);
    }

    @Override public long getRefreshInterval() {
        return userRepo.getSyncTime();
    }

    @Override public void setSettings(SettingsInfo listener) {
        userRepo.addUserListener(listener);
    }

    @Override public void setAccount(String uid, String token, String openId, String desc) {
        userRepo.bindWeixin(uid, token, openId, desc);
    }

    // AccountService: the same account work for the drama side

    @Override public boolean isLogin() {
        return isLoggedIn();
    }

    @Override public void requestUserInfo(UserInfoListener listener, boolean useCache) {
        // useCache picks getUserAsync when true and loadUser when false; errors reach the listener
        // as the VolleyError's message, which may be null.
        Callbacks.SuccessListener<UserInfo> success = listener::onSuccess;
        Callbacks.ErrorListener error = e -> listener.onError(e.getMessage());
        if (useCache) {
            userRepo.getUserAsync(success, error);
        } else {
            userRepo.loadUser(success, error);
        }
    }

    @Override public void requestUserInfo(UserInfoCallback callback, boolean useCache) {
        requestUserInfo(new UserInfoListener() {
            @Override public void onSuccess(UserInfo userInfo) {
                // Converts by serializing the UserInfo to JSON and parsing it as UserInfo2, so
                // only fields whose JSON names match carry over; a null user stays null.
                callback.onUserInfo(userInfo == null ? null : JSON.parseObject(JSON.toJSONString(userInfo), UserInfo2.class));
            }

            @Override public void onError(String errorMessage) {
                callback.onFailure(errorMessage);
            }
        }, useCache);
    }

    @Override public void login(Context context, ResultCallback3 callback) {
        LoginManager.getInstance().launchLoginPage(context, callback);
    }

    @Override public void login(int testUserId, ValueCallback2<Boolean> onSuccess, ValueCallback2<String> onError) {
        // Sets the provider's user id to the decimal text of testUserId, so 42 becomes "42", then
        // reports true; onError is never invoked.
        ComponentManager.getInstance().getUserProvider().setUserId(String.valueOf(testUserId));
        if (onSuccess != null) {
            onSuccess.onReceiveValue(true);
        }
    }

    @Override public void authorize(Context context, ResultCallback callback) {
        // Forwards each of the three ResultCallback3 events one-to-one to the caller's
        // ResultCallback.
        SessionManager.getInstance().authThirdParty(context, new ResultCallback3() {
            @Override public void onResult(ResultData data) {
                callback.onResult(data);
            }

            @Override public void onCancel() {
                callback.onCancel();
            }

            @Override public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    @Override public void uploadLoginResult(ResultData result, Function1<JSONObject, Unit> onSuccess, Function1<VolleyError, Unit> onError) {
        try {
            // An exception thrown while starting the post is wrapped in a VolleyError and sent to
            // onError, so callers handle a single failure path.
            AccountApi.getInstance().postUserInfo(result, onSuccess::invoke, onError::invoke);
        } catch (Exception e) {
            onError.invoke(new VolleyError(e));
        }
    }

    @Override public void bindAccount(ResultData result, Function0<Unit> onSuccess, Function0<Unit> onError) {
        // Drops the response JSON and the error, reporting only success or failure.
        uploadLoginResult(result, json -> onSuccess.invoke(), e -> onError.invoke());
    }

    @Override public void whenReady(ValueCallback2<Boolean> callback) {
        // True only after setApplication has created the repository; the callback is invoked
        // synchronously.
        callback.onReceiveValue(userRepo != null);
    }

    /** The pay account (Alipay user id) bound to the cached user. */
    @Override public String getCachePayStr() {
        // Reads the repository's current user; with no cached user the result is null.
        UserInfo info = userRepo.getCurrentUser();
        return info == null ? null : info.getAliUserId();
    }
}
