package com.syvetor.basis.componentprovider.impl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.DeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import java.util.UUID;

/**
 * Device identifiers: the Android id (or, where there is none, an id made once for this install), the OAID
 * the identifier service reported, and the protected form of an id for reports.
 */
public class DefaultDeviceIdProvider implements DeviceIdProvider {

    private static final String PREFS = "gz_component_device";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_CDID = "cdid";
    private static final String KEY_DEVICE_NUMBER = "device_number";

    private final Application application;

    public DefaultDeviceIdProvider(Application application) {
        this.application = application;
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public String encryptDeviceId(String deviceId) {
        return AESUtils.encrypt(deviceId);
    }

    @Override
    public MdidInfoBean getMdidInfo() {
        SharedPreferences p = prefs();
        return new MdidInfoBean(p.getString(KEY_OAID, ""), p.getString(KEY_CDID, getDeviceId()));
    }

    @Override
    public void setMdidInfo(MdidInfoBean info) {
        if (info != null) {
            prefs().edit().putString(KEY_OAID, info.getOaid()).putString(KEY_CDID, info.getCdid()).apply();
        }
    }

    @SuppressLint("HardwareIds")
    @Override
    public synchronized String getDeviceId() {
        SharedPreferences p = prefs();
        String number = p.getString(KEY_DEVICE_NUMBER, null);
        if (!TextUtils.isEmpty(number)) {
            return number;
        }
        String id = p.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            p.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    @Override
    public synchronized void updateDeviceNumber(String deviceNumber) {
        if (TextUtils.isEmpty(deviceNumber)) {
            prefs().edit().remove(KEY_DEVICE_NUMBER).apply();
        } else {
            prefs().edit().putString(KEY_DEVICE_NUMBER, deviceNumber).apply();
        }
    }
}
