package com.syvetor.basis.componentprovider.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.AppProvider;
import com.syvetor.basis.componentprovider.UserProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LoginCallback2;
import unnamed.UserInfo3;
import unnamed.ValueCallback2;

/**
 * The signed-in user. The account module sets the user (setUserInfo/setUserId) when a login succeeds; the
 * user id outlives the process in preferences. Login listeners hear every change of the login state, and
 * requestLogin callbacks wait for the next login when no one is signed in.
 */
public class DefaultUserProvider implements UserProvider {

    private static final String PREFS = "gz_component_user";
    private static final String KEY_USER_ID = "user_id";

    private final AppProvider appProvider;
    private final List<ValueCallback2<Boolean>> loginListeners = new CopyOnWriteArrayList<>();
    private final List<LoginCallback2> pendingLogins = new ArrayList<>();
    private Application application;
    private volatile UserInfo3 userInfo;
    private volatile String userId;

    public DefaultUserProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public void init(Application application) {
        this.application = application;
        userId = prefs().getString(KEY_USER_ID, null);
    }

    private SharedPreferences prefs() {
        Application app = application != null ? application : unnamed.AppUtils2.getApplication();
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void clearSession() {
        boolean wasLoggedIn = isLoggedIn();
        userInfo = null;
        userId = null;
        prefs().edit().remove(KEY_USER_ID).apply();
        if (wasLoggedIn) {
            notifyListeners(false);
        }
    }

    @Override
    public UserInfo3 getUserInfo() {
        return userInfo;
    }

    @Override
    public void setUserInfo(UserInfo3 userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null && isLoggedIn()) {
            List<LoginCallback2> waiting;
            synchronized (pendingLogins) {
                waiting = new ArrayList<>(pendingLogins);
                pendingLogins.clear();
            }
            for (LoginCallback2 callback : waiting) {
                callback.onLoginSuccess(userInfo);
            }
            notifyListeners(true);
        }
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
        prefs().edit().putString(KEY_USER_ID, userId).apply();
    }

    @Override
    public String getUid() {
        return userId;
    }

    /** Short form of the user id sent in request headers: its last eight characters. */
    @Override
    public String getContraction() {
        String id = userId;
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        return id.length() <= 8 ? id : id.substring(id.length() - 8);
    }

    @Override
    public String getDefaultChannel() {
        return appProvider.getChannel();
    }

    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userId);
    }

    @Override
    public void addLoginListener(ValueCallback2<Boolean> listener) {
        if (listener != null && !loginListeners.contains(listener)) {
            loginListeners.add(listener);
        }
    }

    @Override
    public void removeLoginListener(ValueCallback2<Boolean> listener) {
        loginListeners.remove(listener);
    }

    private void notifyListeners(boolean loggedIn) {
        for (ValueCallback2<Boolean> listener : loginListeners) {
            listener.onReceiveValue(loggedIn);
        }
    }

    @Override
    public void requestLogin(LoginCallback2 callback) {
        if (callback == null) {
            return;
        }
        UserInfo3 info = userInfo;
        if (info != null && isLoggedIn()) {
            callback.onLoginSuccess(info);
            return;
        }
        synchronized (pendingLogins) {
            pendingLogins.add(callback);
        }
    }

    @Override
    public void clearUserData(Context context, Runnable done) {
        List<LoginCallback2> waiting;
        synchronized (pendingLogins) {
            waiting = new ArrayList<>(pendingLogins);
            pendingLogins.clear();
        }
        clearSession();
        for (LoginCallback2 callback : waiting) {
            callback.onLoginFailed(null);
        }
        if (done != null) {
            done.run();
        }
    }
}
