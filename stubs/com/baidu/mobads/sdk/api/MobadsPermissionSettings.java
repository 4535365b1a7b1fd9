// Stand-in for the Baidu ad SDK: what the app lets the SDK read.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean storage;
    private static boolean location;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean v) { readDeviceId = v; }

    public static void setPermissionStorage(boolean v) { storage = v; }

    public static void setPermissionLocation(boolean v) { location = v; }

    public static void setPermissionAppList(boolean v) { appList = v; }
}
