// Stand-in for the Kuaishou ad SDK: an ad request (the position id).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private final int adNum;

    private KsScene(Builder b) {
        posId = b.posId;
        adNum = b.adNum;
    }

    public long getPosId() { return posId; }

    public int getAdNum() { return adNum; }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int v) { adNum = Math.max(1, v); return this; }

        public Builder rewardCallbackExtraData(Map<String, String> extra) { return this; }

        public Builder setBidResponse(String bidResponse) { return this; }

        public KsScene build() { return new KsScene(this); }
    }
}
