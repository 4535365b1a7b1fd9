// Stand-in for the CSJ (Pangle) ad SDK: what the app lets the SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() { return false; }

    public String getDevImei() { return null; }

    public String getDevOaid() { return null; }

    public boolean alist() { return false; }
}
