package com.syvetor.basis.componentprovider;

import android.app.Application;
import android.content.Context;
import unnamed.LoginCallback2;
import unnamed.UserInfo3;
import unnamed.ValueCallback2;

/** The signed-in user: who it is, and the login state and its listeners. */
public interface UserProvider {

    void init(Application application);

    void clearSession();

    UserInfo3 getUserInfo();

    void setUserInfo(UserInfo3 userInfo);

    String getUserId();

    void setUserId(String userId);

    String getUid();

    String getContraction();

    String getDefaultChannel();

    boolean isLoggedIn();

    void addLoginListener(ValueCallback2<Boolean> listener);

    void removeLoginListener(ValueCallback2<Boolean> listener);

    void requestLogin(LoginCallback2 callback);

    void clearUserData(Context context, Runnable done);
}
