// Stand-in for the GDT (Tencent) ad SDK: global switches.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean agreePrivacy;
    private static boolean collectInstallStatus;

    public static void setAgreePrivacyStrategy(boolean agree) { agreePrivacy = agree; }

    public static void setEnableCollectAppInstallStatus(boolean enable) { collectInstallStatus = enable; }
}
