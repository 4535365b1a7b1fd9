// Stand-in for the GDT (Tencent) ad SDK: a blank interstitial; loading fills it, showing runs opened, exposure, video, closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void setVideoOption(VideoOption option) { }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) { this.mediaListener = mediaListener; }

    public void loadAD() { load(); }

    public void loadFullScreenAD() { load(); }

    private void load() {
        post(() -> {
            if (destroyed || listener == null) return;
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void show(Activity activity) { showFullScreenAD(activity); }

    public void showFullScreenAD(Activity activity) {
        post(() -> {
            if (destroyed || !loaded || listener == null) return;
            loaded = false;
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoReady(0);
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void destroy() { destroyed = true; }
}
