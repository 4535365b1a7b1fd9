// Stand-in for the CSJ (Pangle) ad SDK: SDK settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId;
    public final String appName;
    public final boolean debug;
    public final String data;
    public final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
        data = b.data;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private String data;
        private TTCustomController customController;

        public Builder appId(String v) { appId = v; return this; }

        public Builder appName(String v) { appName = v; return this; }

        public Builder useTextureView(boolean v) { return this; }

        public Builder titleBarTheme(int v) { return this; }

        public Builder allowShowNotify(boolean v) { return this; }

        public Builder debug(boolean v) { debug = v; return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean v) { return this; }

        public Builder data(String v) { data = v; return this; }

        public Builder customController(TTCustomController v) { customController = v; return this; }

        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
