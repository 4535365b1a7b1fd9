// Stand-in for the Kuaishou ad SDK: init succeeds; the load manager fills requests with blank ads.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;
    private static boolean personalRecommend = true;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }

    public static void setPersonalRecommend(boolean enable) { personalRecommend = enable; }

    public static void pauseCurrentPlayer() { KsContentPage.pauseCurrent(); }

    public static void resumeCurrentPlayer() { KsContentPage.resumeCurrent(); }
}
