// Stand-in for the CSJ news and video (DP) SDK: SDK settings.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public final boolean debug;

    private DPSdkConfig(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean v) { debug = v; return this; }

        public DPSdkConfig build() { return new DPSdkConfig(debug); }
    }
}
