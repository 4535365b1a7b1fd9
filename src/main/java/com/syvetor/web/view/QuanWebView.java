package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.InjectJSContainer;
import unnamed.TouchAreaReceiver;
import unnamed.ValueCallback2;
import unnamed.WebInterfaceLifecycle;

/**
 * H5 container of the app: an optional title bar and progress bar over a {@link BaseWebView} that can be pulled
 * to refresh. The JS interfaces registered with {@link #registerJsInterface} are created for each container and
 * added to its web view (default namespace); the state callback hears whether the page loaded (true) or failed.
 */
public class QuanWebView extends FrameLayout {

    /** Makes one JS interface object for a container. */
    public interface JsInterfaceFactory {
        WebInterfaceLifecycle create();
    }

    /** Page events of the container. */
    public interface Listener {
        default void onPageStarted(String url) {
        }

        default void onPageFinished(String url) {
        }

        default void onPageError(int code, String description) {
        }
    }

    private static final List<JsInterfaceFactory> JS_INTERFACES = new CopyOnWriteArrayList<>();

    /** Registers a JS interface that every container adds to its page. */
    public static void registerJsInterface(@NonNull JsInterfaceFactory factory) {
        JS_INTERFACES.add(factory);
    }

    private final TextView titleView;
    private final ProgressBar progressBar;
    private final SwipeRefreshLayout refreshLayout;
    private final BaseWebView webView;
    private final List<WebInterfaceLifecycle> jsInterfaces = new ArrayList<>();
    private InjectJSContainer injectContainer;
    private TouchAreaReceiver touchAreaReceiver;
    private ValueCallback2<Boolean> stateCallback;
    private Listener listener;
    private boolean progressEnabled = true;
    private boolean loadFailed;
    private String currentUrl;

    public QuanWebView(@NonNull Context context) {
        this(context, null);
    }

    public QuanWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF222222);
        titleView.setBackgroundColor(0xFFFFFFFF);
        column.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        refreshLayout = new SwipeRefreshLayout(context);
        webView = new BaseWebView(context);
        refreshLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(this::reload);
        column.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(3), Gravity.TOP));
        progressBar.setVisibility(GONE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
                if (listener != null) {
                    listener.onPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.setRefreshing(false);
                if (TextUtils.isEmpty(titleView.getText()) && view.getTitle() != null) {
                    titleView.setText(view.getTitle());
                }
                if (stateCallback != null) {
                    stateCallback.onReceiveValue(!loadFailed);
                }
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    if (listener != null) {
                        listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()));
                    }
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(progressEnabled && newProgress < 100 ? VISIBLE : GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        for (JsInterfaceFactory factory : JS_INTERFACES) {
            jsInterfaces.add(factory.create());
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public void enableTitleBar(boolean enable) {
        titleView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableProgressBar(boolean enable) {
        progressEnabled = enable;
        if (!enable) {
            progressBar.setVisibility(GONE);
        }
    }

    public void enablePullToRefresh(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    /**
     * The container handed to the JS interfaces, and the receiver of the touch areas and back-key wish that
     * the page declares. The JS interfaces are added to the web view here.
     */
    public void setWebCallbacks(@Nullable InjectJSContainer container, @Nullable TouchAreaReceiver receiver) {
        this.injectContainer = container;
        this.touchAreaReceiver = receiver;
        for (WebInterfaceLifecycle jsInterface : jsInterfaces) {
            jsInterface.onCreate(webView, container);
            webView.addJavascriptObject(jsInterface, null);
        }
    }

    @Nullable
    public InjectJSContainer getInjectContainer() {
        return injectContainer;
    }

    @Nullable
    public TouchAreaReceiver getTouchAreaReceiver() {
        return touchAreaReceiver;
    }

    public void setStateCallback(ValueCallback2<Boolean> stateCallback) {
        this.stateCallback = stateCallback;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Loads a page; with showLoading the progress bar runs while it loads. */
    public void loadWebPage(String url, boolean showLoading) {
        currentUrl = url;
        if (showLoading && progressEnabled) {
            progressBar.setProgress(0);
            progressBar.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(url)) {
            loadFailed = true;
            if (stateCallback != null) {
                stateCallback.onReceiveValue(false);
            }
            return;
        }
        webView.loadUrl(url);
    }

    public void reload() {
        if (!TextUtils.isEmpty(currentUrl)) {
            webView.reload();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /** True when the last page failed to load (or none was loaded) and should be loaded again. */
    public boolean needsReload() {
        return loadFailed || TextUtils.isEmpty(currentUrl);
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void destroy() {
        for (WebInterfaceLifecycle jsInterface : jsInterfaces) {
            jsInterface.onDestroy(webView);
        }
        jsInterfaces.clear();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
