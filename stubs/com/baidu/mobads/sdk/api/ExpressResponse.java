// Stand-in for the Baidu ad SDK: a blank express ad; its view being shown reports exposure; no bid.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class ExpressResponse {
    private final FrameLayout view;
    private ExpressInteractionListener listener;
    private boolean exposed;

    ExpressResponse(Context context) {
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!exposed && listener != null) {
                    exposed = true;
                    listener.onAdExposed();
                }
            }
        };
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
    }

    public View getExpressAdView() { return view; }

    public boolean isAdAvailable() { return !exposed; }

    public int getStyleType() { return 0; }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { }

    public void biddingFail(String reason, Map<String, Object> info) { }

    public void bindInteractionActivity(Activity activity) { }

    public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, -1, -2);
        });
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
