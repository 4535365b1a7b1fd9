// Stand-in for the CSJ (Pangle) ad SDK: a blank native ad; registering its views shows it, a click on them reports a click.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    private boolean destroyed;

    public String getTitle() { return ""; }

    public String getDescription() { return ""; }

    public String getButtonText() { return ""; }

    public String getSource() { return ""; }

    public TTImage getIcon() { return null; }

    public List<TTImage> getImageList() { return new ArrayList<>(); }

    /** A blank ad opens a page, it downloads nothing. */
    public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    /** A blank ad has no video view. */
    public View getAdView() { return null; }

    public void setDownloadListener(TTAppDownloadListener listener) { }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        if (creativeViews != null) {
            for (View v : creativeViews) v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) listener.onAdShow(this);
        });
    }

    public void destroy() { destroyed = true; }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
