// Stand-in for the Kuaishou ad SDK: a blank native ad; registering its views shows it, a click on them reports a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    /** Interaction type of an ad that opens a page (1 would download an app). */
    public static final int INTERACTION_LANDING_PAGE = 2;

    public String getAdDescription() { return ""; }

    public String getActionDescription() { return ""; }

    public String getAdSource() { return ""; }

    public String getAppIconUrl() { return ""; }

    public String getAppName() { return ""; }

    public List<KsImage> getImageList() { return new ArrayList<>(); }

    public int getInteractionType() { return INTERACTION_LANDING_PAGE; }

    public int getECPM() { return 0; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    /** A blank ad has no video. */
    public View getVideoView(Context context, KsVideoPlayConfig config) { return null; }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
