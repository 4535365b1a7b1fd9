package com.selsania.rlss.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Set;

/**
 * Host part of the hidden strings under Robolectric: every preference key and file name the code builds from a
 * hidden string is "" here, so values of different types meet under one key. As the MMKV host part does, a value
 * stored under another type reads as the default instead of failing the cast; all else is the framework's own code.
 */
@Implements(className = "android.app.SharedPreferencesImpl")
public class ShadowSharedPreferencesImpl {

    @RealObject
    private Object real;

    private Prefs direct() {
        return reflector(Prefs.class, real);
    }

    @Implementation
    protected String getString(String key, String defValue) {
        try {
            return direct().getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected Set<String> getStringSet(String key, Set<String> defValues) {
        try {
            return direct().getStringSet(key, defValues);
        } catch (ClassCastException e) {
            return defValues;
        }
    }

    @Implementation
    protected int getInt(String key, int defValue) {
        try {
            return direct().getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected long getLong(String key, long defValue) {
        try {
            return direct().getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected float getFloat(String key, float defValue) {
        try {
            return direct().getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defValue) {
        try {
            return direct().getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @ForType(className = "android.app.SharedPreferencesImpl")
    interface Prefs {
        @Direct
        String getString(String key, String defValue);

        @Direct
        Set<String> getStringSet(String key, Set<String> defValues);

        @Direct
        int getInt(String key, int defValue);

        @Direct
        long getLong(String key, long defValue);

        @Direct
        float getFloat(String key, float defValue);

        @Direct
        boolean getBoolean(String key, boolean defValue);
    }
}
