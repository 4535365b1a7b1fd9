package com.syvetor.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import wendu.dsbridge.DWebView;

/**
 * The app's web view: a JS-bridge web view with the settings every H5 page of the app needs
 * (JavaScript, DOM storage, wide viewport, mixed content allowed for the app's own resources).
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
        applySettings();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void applySettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
