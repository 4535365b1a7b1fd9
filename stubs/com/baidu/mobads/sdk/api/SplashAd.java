// Stand-in for the Baidu ad SDK: a blank splash ad; loading fills it, showing it in a container runs present,
// exposure, dismiss.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    private final SplashInteractionListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public String getECPMLevel() { return ""; }

    public void biddingFail(String reason, Map<String, Object> info) { }

    public void load() {
        main.post(() -> {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            listener.onAdPresent();
            listener.onAdExposed();
            listener.onAdDismissed();
        });
    }
}
