// Stand-in for the Umeng share/login SDK (a sign-in service): device facts (none are read here).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static String getDeviceId(Context context) { return ""; }

    public static String getMac(Context context) { return ""; }
}
