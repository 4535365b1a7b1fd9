package com.syvetor.basis.componentprovider.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.basis.componentprovider.PushIntegration;

import unnamed.AppUtils2;

/** Push registration: the token the push service gave this install; reset forgets it (new session/user). */
public class DefaultPushIntegration implements PushIntegration {

    private static final String PREFS = "gz_component_push";
    private static final String KEY_TOKEN = "push_token";

    private SharedPreferences prefs() {
        return AppUtils2.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void reset() {
        prefs().edit().remove(KEY_TOKEN).apply();
    }

    @Override
    public String getPushToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    @Override
    public void setPushToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }
}
