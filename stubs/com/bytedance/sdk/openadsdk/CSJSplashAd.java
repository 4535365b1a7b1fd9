// Stand-in for the CSJ (Pangle) ad SDK: a blank splash; showing it runs show, then close (countdown over, 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    /** Close type: the countdown ran out. */
    public static final int CLOSE_COUNTDOWN_OVER = 2;
    private final FrameLayout splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private boolean shown;

    CSJSplashAd(Context context) {
        splashView = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                show();
            }
        };
        splashView.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
    }

    public View getSplashView() { return splashView; }

    /** The blank ad has no small "click eye" view: no size. */
    public int[] getSplashClickEyeSizeToDp() { return null; }

    public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void setDownloadListener(TTAppDownloadListener listener) { }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) { clickEyeListener = listener; }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() == null) container.addView(splashView);
        show();
    }

    /** The blank ad has no small "click eye" view after it: closing that view ends it at once. */
    public void showSplashClickEyeView(ViewGroup container) {
        if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
    }

    private void show() {
        if (shown) return;
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
            if (splashView.getParent() instanceof ViewGroup) ((ViewGroup) splashView.getParent()).removeView(splashView);
            if (listener != null) listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
