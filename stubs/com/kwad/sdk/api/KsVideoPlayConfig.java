// Stand-in for the Kuaishou ad SDK: how an ad video plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean showLandscape;
    private boolean videoSoundEnable = true;

    public boolean isShowLandscape() { return showLandscape; }

    public boolean isVideoSoundEnable() { return videoSoundEnable; }

    public void setVideoSoundEnable(boolean enable) { videoSoundEnable = enable; }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean v) { showLandscape = v; return this; }

        public KsVideoPlayConfig build() {
            KsVideoPlayConfig c = new KsVideoPlayConfig();
            c.showLandscape = showLandscape;
            return c;
        }
    }
}
