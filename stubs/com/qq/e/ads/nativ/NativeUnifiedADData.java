// Stand-in for the GDT (Tencent) ad SDK: a blank native ad; binding it to views shows it (exposure), a click on a bound view reports a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData implements IBidding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private NativeADEventListener eventListener;
    private boolean destroyed;

    public String getTitle() { return ""; }

    public String getDesc() { return ""; }

    public String getIconUrl() { return ""; }

    public String getImgUrl() { return ""; }

    public List<String> getImgList() { return new ArrayList<>(); }

    /** 1: a plain image-and-text ad (2 would be video). */
    public int getAdPatternType() { return 1; }

    public boolean isAppAd() { return false; }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return ""; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    public void setNativeAdEventListener(NativeADEventListener listener) { eventListener = listener; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (eventListener != null && !destroyed) eventListener.onADClicked();
                });
            }
        }
        MAIN.post(() -> {
            if (eventListener != null && !destroyed) eventListener.onADExposed();
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        if (listener == null) return;
        MAIN.post(() -> {
            if (destroyed) return;
            listener.onVideoInit();
            listener.onVideoLoaded(0);
            listener.onVideoReady();
            listener.onVideoStart();
            listener.onVideoCompleted();
        });
    }

    public void resume() { }

    public void destroy() { destroyed = true; }

    @Override
    public void sendWinNotification(int price) { }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) { }
}
