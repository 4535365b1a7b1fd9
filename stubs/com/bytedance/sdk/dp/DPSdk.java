// Stand-in for the CSJ news and video (DP) SDK: init and start succeed; the pages show the content catalogue.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DPSdk {
    private static boolean initialized;
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            if (params != null) params.channelCategory = null;
            return new NewsWidget(params);
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) { return new NewsWidget(params); }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) { return new DrawWidget(params); }
    };

    public static void init(Context context, String key, DPSdkConfig config) { initialized = true; }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onStartComplete(initialized, initialized ? null : "init first");
        });
    }

    public static IDPWidgetFactory factory() { return FACTORY; }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
