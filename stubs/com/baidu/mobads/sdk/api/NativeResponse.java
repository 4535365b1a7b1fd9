// Stand-in for the Baidu ad SDK: a blank native ad; registering its views shows it, a click on them reports a
// click; bidding answers no bid (no price).
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeResponse {
    /** Action type of an ad that opens a page (2 would download an app). */
    public static final int ACTION_TYPE_LANDING_PAGE = 1;

    private int impressions;

    public String getTitle() { return ""; }

    public String getDesc() { return ""; }

    public String getBrandName() { return ""; }

    public String getIconUrl() { return ""; }

    public String getBaiduLogoUrl() { return ""; }

    public String getImageUrl() { return ""; }

    public List<String> getMultiPicUrls() { return new ArrayList<>(); }

    public String getVideoUrl() { return ""; }

    public int getDuration() { return 0; }

    public int getAdActionType() { return ACTION_TYPE_LANDING_PAGE; }

    public int getStyleType() { return 0; }

    public String getPublisher() { return ""; }

    public String getAppVersion() { return ""; }

    public String getAppPrivacyLink() { return ""; }

    public String getAppPermissionLink() { return ""; }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { }

    /** The app reports that the ad was seen. */
    public void recordImpression(View view) { impressions++; }

    public int getImpressionCount() { return impressions; }

    public void biddingFail(String reason, Map<String, Object> info) { }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) return;
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (creativeViews != null) all.addAll(creativeViews);
        for (View v : all) v.setOnClickListener(view -> listener.onAdClick());
        new Handler(Looper.getMainLooper()).post(listener::onADExposed);
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
