// Stand-in for the Baidu content (CPU) SDK: a content list request's settings.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public final String customUserId;
    public final CpuLpFontSize lpFontSize;
    public final boolean lpDarkMode;
    public final String city;
    public final int listScene;
    public final String subChannelId;

    private CPUAdRequest(Builder b) {
        customUserId = b.customUserId;
        lpFontSize = b.lpFontSize;
        lpDarkMode = b.lpDarkMode;
        city = b.city;
        listScene = b.listScene;
        subChannelId = b.subChannelId;
    }

    public static class Builder {
        private String customUserId;
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private String city;
        private int listScene;
        private String subChannelId;

        public Builder setCustomUserId(String v) { customUserId = v; return this; }

        public Builder setLpFontSize(CpuLpFontSize v) { lpFontSize = v; return this; }

        public Builder setLpDarkMode(boolean v) { lpDarkMode = v; return this; }

        public Builder setCityIfLocalChannel(String v) { city = v; return this; }

        public Builder setListScene(int v) { listScene = v; return this; }

        public Builder setSubChannelId(String v) { subChannelId = v; return this; }

        public CPUAdRequest build() { return new CPUAdRequest(this); }
    }
}
