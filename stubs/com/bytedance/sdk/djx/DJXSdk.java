// Stand-in for the CSJ short-drama (DJX) SDK: init and start succeed; the service and the pages work on the content
// catalogue.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DJXSdk {
    private static final IDJXService SERVICE = new DJXService();
    private static final IDJXWidgetFactory FACTORY = DramaDetailWidget::new;
    private static boolean initialized;
    private static boolean started;

    public static void init(Context context, String key, DJXSdkConfig config) { initialized = true; }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = initialized;
            if (listener != null) listener.onStartComplete(started, started ? null : "init first");
        });
    }

    public static boolean isStartSuccess() { return started; }

    public static IDJXService service() { return SERVICE; }

    public static IDJXWidgetFactory factory() { return FACTORY; }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
