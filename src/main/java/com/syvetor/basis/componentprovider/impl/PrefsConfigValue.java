package com.syvetor.basis.componentprovider.impl;

import android.content.SharedPreferences;

import com.syvetor.basis.componentprovider.AppConfigValue;

/** A config value stored under one key of a preferences file. */
class PrefsConfigValue implements AppConfigValue {

    private final SharedPreferences prefs;
    private final String key;

    PrefsConfigValue(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    @Override
    public String getConfigValue() {
        return prefs.getString(key, null);
    }

    @Override
    public String getValue() {
        return getConfigValue();
    }

    @Override
    public void setConfigValue(String value) {
        prefs.edit().putString(key, value).apply();
    }
}
