// Stand-in for the Kuaishou ad SDK: a blank splash; its view being shown runs show start, then show end.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class KsSplashScreenAd {
    public int getECPM() { return 0; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return new FrameLayout(context) {
            private boolean shown;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (shown || listener == null) return;
                shown = true;
                listener.onAdShowStart();
                new Handler(Looper.getMainLooper()).post(listener::onAdShowEnd);
            }
        };
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
