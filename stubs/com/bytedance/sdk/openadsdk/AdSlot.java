// Stand-in for the CSJ (Pangle) ad SDK: an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final int adCount;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
    }

    public String getCodeId() { return codeId; }

    public int getAdCount() { return adCount; }

    public static class Builder {
        private String codeId;
        private int adCount = 1;

        public Builder setCodeId(String v) { codeId = v; return this; }

        public Builder setAdCount(int v) { adCount = Math.max(1, v); return this; }

        public Builder setSupportDeepLink(boolean v) { return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }

        public Builder setUserID(String v) { return this; }

        public Builder setMediaExtra(String v) { return this; }

        public Builder setOrientation(int v) { return this; }
        public Builder setNativeAdType(int v) { return this; }

        public Builder setPrimeRit(String v) { return this; }

        public Builder setAdloadSeq(int v) { return this; }

        public Builder supportRenderControl() { return this; }

        public Builder withBid(String adMarkup) { return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}
