// Stand-in for the GDT (Tencent) ad SDK: a blank splash; fetching fills it, showing runs present, exposure, tick, dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    private static final long VALID_MS = 30 * 60 * 1000L;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        post(() -> {
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MS);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) return;
        loaded = false;
        View blank = new View(container.getContext());
        container.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            container.removeView(blank);
            listener.onADDismissed();
        });
    }
}
