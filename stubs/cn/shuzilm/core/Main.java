// Stand-in for the shuzilm device-id SDK (a device service): no id service exists here; each query answers an empty id.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void init(Context context, String appId) { }

    public static void setConfig(String key, String value) { CONFIG.put(key, value); }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) listener.handler("");
    }
}
