// Stand-in for the GDT (Tencent) ad SDK: server-side reward verification options.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public final String userId;
    public final String customData;

    private ServerSideVerificationOptions(Builder b) {
        userId = b.userId;
        customData = b.customData;
    }

    public static class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String v) { userId = v; return this; }

        public Builder setCustomData(String v) { customData = v; return this; }

        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(this); }
    }
}
