// Stand-in for the CSJ short-drama (DJX) SDK: SDK settings.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public final boolean debug;

    private DJXSdkConfig(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean v) { debug = v; return this; }

        public DJXSdkConfig build() { return new DJXSdkConfig(debug); }
    }
}
