package com.syvetor.basis.componentprovider.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.basis.componentprovider.AppConfigValue;
import com.syvetor.basis.componentprovider.ConfigProvider;

import unnamed.AppUtils2;

/**
 * Switches kept on the device: named on/off switches, and the overrides the server or the debug page set
 * (absent = no override, the caller's own rule applies).
 */
public class DefaultConfigProvider implements ConfigProvider {

    private static final String PREFS = "gz_component_config";
    private static final String KEY_SHOW_CASE_NUMBER = "show_case_number";
    private static final String KEY_REPORT_ENABLED = "report_enabled";
    private static final String KEY_ALLOWED_OVERRIDE = "allowed_override";
    private static final String KEY_SWITCH_OVERRIDE = "switch_override";
    private static final String KEY_NUMBER_INFO = "number_info";
    private static final String SWITCH_PREFIX = "switch_";

    private SharedPreferences prefs() {
        return AppUtils2.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isShowCaseNumber() {
        return prefs().getBoolean(SWITCH_PREFIX + KEY_SHOW_CASE_NUMBER, false);
    }

    @Override
    public boolean isReportEnabled() {
        return prefs().getBoolean(SWITCH_PREFIX + KEY_REPORT_ENABLED, true);
    }

    @Override
    public Boolean getAllowedOverride() {
        return readOverride(KEY_ALLOWED_OVERRIDE);
    }

    @Override
    public Boolean getSwitchOverride() {
        return readOverride(KEY_SWITCH_OVERRIDE);
    }

    private Boolean readOverride(String key) {
        SharedPreferences p = prefs();
        return p.contains(key) ? p.getBoolean(key, false) : null;
    }

    @Override
    public boolean isSwitchOn(String key) {
        return key != null && prefs().getBoolean(SWITCH_PREFIX + key, false);
    }

    @Override
    public void setSwitch(String key, boolean on) {
        if (key != null) {
            prefs().edit().putBoolean(SWITCH_PREFIX + key, on).apply();
        }
    }

    @Override
    public AppConfigValue getNumberInfo() {
        return new PrefsConfigValue(prefs(), KEY_NUMBER_INFO);
    }
}
