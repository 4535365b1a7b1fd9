// Stand-in for the Baidu ad SDK: SDK settings; init always succeeds.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static boolean initialized;
    private final String appName;
    private final String appsid;

    private BDAdConfig(String appName, String appsid) {
        this.appName = appName;
        this.appsid = appsid;
    }

    public void init() { initialized = true; }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String v) { appName = v; return this; }

        public Builder setAppsid(String v) { appsid = v; return this; }

        public BDAdConfig build(Context context) { return new BDAdConfig(appName, appsid); }
    }
}
