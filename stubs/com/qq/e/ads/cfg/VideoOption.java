// Stand-in for the GDT (Tencent) ad SDK: video play options.
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;
    public final boolean detailPageMuted;
    public final int autoPlayPolicy;

    private VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        detailPageMuted = b.detailPageMuted;
        autoPlayPolicy = b.autoPlayPolicy;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;
        private boolean detailPageMuted;
        private int autoPlayPolicy;

        public Builder setAutoPlayMuted(boolean v) { autoPlayMuted = v; return this; }

        public Builder setDetailPageMuted(boolean v) { detailPageMuted = v; return this; }

        public Builder setAutoPlayPolicy(int v) { autoPlayPolicy = v; return this; }

        public VideoOption build() { return new VideoOption(this); }
    }
}
