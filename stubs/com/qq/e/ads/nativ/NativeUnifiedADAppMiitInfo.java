// Stand-in for the GDT (Tencent) ad SDK: the app facts of a download ad (a blank ad has none).
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    public String getAppName() { return ""; }

    public String getAuthorName() { return ""; }

    public String getVersionName() { return ""; }

    public String getPrivacyAgreement() { return ""; }

    public String getPermissionsUrl() { return ""; }
}
