package com.selsania.rlss.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host part of SharedPreferences under Robolectric: the program's preference keys are hidden strings, which all read
 * as the same empty key here, so values of different types meet under one key. As in ShadowMMKV, a value stored
 * under another type reads as the default; the framework's store runs as it is otherwise.
 */
@Implements(className = "android.app.SharedPreferencesImpl", isInAndroidSdk = false)
public class ShadowSharedPreferencesImpl {

    @RealObject
    private Object real;

    private Prefs prefs() {
        return reflector(Prefs.class, real);
    }

    @Implementation
    protected String getString(String key, String defValue) {
        try {
            return prefs().getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected Set<String> getStringSet(String key, Set<String> defValues) {
        try {
            return prefs().getStringSet(key, defValues);
        } catch (ClassCastException e) {
            return defValues;
        }
    }

    @Implementation
    protected int getInt(String key, int defValue) {
        try {
            return prefs().getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected long getLong(String key, long defValue) {
        try {
            return prefs().getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected float getFloat(String key, float defValue) {
        try {
            return prefs().getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs().getBoolean(key, defValue);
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
