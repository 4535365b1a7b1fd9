// Stand-in for the Kuaishou ad SDK: what the app lets the SDK read.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() { return false; }

    public boolean canUsePhoneState() { return false; }

    public boolean canUseOaid() { return false; }

    public String getImei() { return null; }

    public String getOaid() { return null; }

    public String getAndroidId() { return null; }
}
