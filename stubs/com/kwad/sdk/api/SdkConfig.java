// Stand-in for the Kuaishou ad SDK: SDK settings.
package com.kwad.sdk.api;

public class SdkConfig {
    public final String appId;
    public final String appName;
    public final boolean debug;
    public final KsCustomController customController;

    private SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private KsCustomController customController;

        public Builder appId(String v) { appId = v; return this; }

        public Builder appName(String v) { appName = v; return this; }

        public Builder showNotification(boolean v) { return this; }

        public Builder debug(boolean v) { debug = v; return this; }

        public Builder appKey(String v) { return this; }

        public Builder appWebKey(String v) { return this; }

        public Builder customController(KsCustomController v) { customController = v; return this; }

        public SdkConfig build() { return new SdkConfig(this); }
    }
}
