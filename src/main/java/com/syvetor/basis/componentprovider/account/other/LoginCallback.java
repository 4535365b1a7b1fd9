package com.syvetor.basis.componentprovider.account.other;

/** Listener of a third-party login: told which way the login starts, and when it fails or is cancelled. */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN,
        ALIPAY,
        PHONE
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();

    void onError(String message);
}
