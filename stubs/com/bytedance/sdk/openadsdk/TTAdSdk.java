// Stand-in for the CSJ (Pangle) ad SDK: init and start always succeed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) { config = adConfig; }

    public static void start(Callback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static void updateAdConfig(TTAdConfig adConfig) { config = adConfig; }

    public static TTAdManager getAdManager() { return MANAGER; }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
