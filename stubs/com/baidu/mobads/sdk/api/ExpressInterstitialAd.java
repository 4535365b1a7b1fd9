// Stand-in for the Baidu ad SDK: a blank interstitial; loading fills it, showing runs exposure, close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ExpressInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void setAppSid(String appSid) { }

    public void setRequestParameters(RequestParameters params) { }

    public String getECPMLevel() { return ""; }

    public void biddingFail(String reason, Map<String, Object> info) { }

    public boolean isReady() { return ready; }

    public void load() {
        main.post(() -> {
            ready = true;
            if (listener == null) return;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            listener.onADExposed();
            listener.onAdClose();
        });
    }
}
