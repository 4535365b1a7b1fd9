/*
 * Wraps an SDK content-feed view in a FrameLayout and relays its status callbacks to a loading
 * view, the builder's display listener and the event logger. createView must run first: it builds
 * the container and then calls loadAd, which creates the CpuAdView from the builder's source id,
 * channel id and request parameters, requests data and attaches the view. The callbacks report
 * errors and loading state through the LoadingStateView given to setLoading, forward clicks and
 * impressions to the display listener, and send events carrying the builder's content config.
 * pauseAd, resumeAd, requestAd, handleBackKey and destroyAd pass calls to the view and do nothing
 * until loadAd has created it.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

/**
 * Holds one SDK view at a time; each createView call replaces both the container and the view
 * fields, so the lifecycle methods reach only the newest view.
 */
public final class CpuAdContainer implements AdView2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created by createView just before loadAd, which adds the SDK view to it; loadAd skips
     * attaching when this is null.
     */
    private FrameLayout container;
    /**
     * Set to true by each loadAd and cleared by the first content impression after it; while true,
     * onContentImpression sends one extra event before the counted ones.
     */
    private boolean pendingImpression;
    private CpuAdView cpuAdView;
    /**
     * Read again inside every callback for the display listener and content config, so callbacks
     * use whatever the builder returns when they fire, not what it returned at load time.
     */
    private final ContentAdRequestBuilder config;
    /**
     * May stay null; every use in the callbacks checks it first, and because the field is read
     * when a callback fires, a listener set after loading still receives updates.
     */
    private LoadingStateView loadingListener;

    /**
     * Stores the builder only; no view or container exists until createView.
     */
    public CpuAdContainer(ContentAdRequestBuilder contentAdRequestBuilder) {
        this.config = contentAdRequestBuilder;
    }

    private void loadAd(Context context) {
        long startTime = System.currentTimeMillis();
        // Reset before the new view is built so that the first content impression of this load
        // sends the one-time event.
        pendingImpression = true;
        this.cpuAdView = new CpuAdView(context,
                this.config.getSourceId(), this.config.getChannelId(), this.config.buildWebAdRequestParam(),
                new CpuAdView.CpuAdViewInternalStatusListener() {
                    // Moves the loading view to state 0 and passes the error text to the display
                    // listener; each step is skipped when its target is null, so an error with
                    // neither set only logs.
                    @Override
                    public void loadDataError(String errorInfo) {
                        long startTime = System.currentTimeMillis();
                        DebugLog2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                        if (getLoadingListener(CpuAdContainer.this) != null) {
                            getLoadingListener(CpuAdContainer.this).changeError(0);
                        }
                        LoadListener displayConfig = getConfig(CpuAdContainer.this).getDisplayConfig();
                        if (displayConfig != null) {
                            displayConfig.loadDataError(errorInfo);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202018067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Stores the builder's content config with ActivityLifecycleTracker before
                    // notifying the display listener; unlike onContentClick, no event is sent
                    // here.
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        DebugLog2.logTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ActivityLifecycleTracker.setContentConfig(getConfig(CpuAdContainer.this).getContentConfig());
                        LoadListener displayConfig = getConfig(CpuAdContainer.this).getDisplayConfig();
                        if (displayConfig != null) {
                            displayConfig.onAdClick();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202018067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Moves the loading view to state 4, the same state content impressions use,
                    // then forwards the impression string unchanged.
                    @Override
                    public void onAdImpression(String s) {
                        long startTime = System.currentTimeMillis();
                        if (getLoadingListener(CpuAdContainer.this) != null) {
                            getLoadingListener(CpuAdContainer.this).changeLoading(4);
                        }
                        DebugLog2.logTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        LoadListener displayConfig = getConfig(CpuAdContainer.this).getDisplayConfig();
                        if (displayConfig != null) {
                            displayConfig.onAdImpression(s);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202018067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Sends one event with the content config, stores that config with
                    // ActivityLifecycleTracker, then notifies the display listener, in that order.
                    @Override
                    public void onContentClick() {
                        long startTime = System.currentTimeMillis();
                        DebugLog2.logTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventLogger.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(getConfig(CpuAdContainer.this).getContentConfig()).send();
                        ActivityLifecycleTracker.setContentConfig(getConfig(CpuAdContainer.this).getContentConfig());
                        LoadListener displayConfig = getConfig(CpuAdContainer.this).getDisplayConfig();
                        if (displayConfig != null) {
                            displayConfig.onContentClick();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202018067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Sends as many events as s parses to, plus one on the first impression after
                    // loading. Example: first call with s = "3" sends 1 + 3 = 4 events; a later
                    // call with s = "abc" or null fails to parse and sends 1; s = "0" or a
                    // negative number sends none from the loop. The display listener always gets
                    // the raw string.
                    @Override
                    public void onContentImpression(String s) {
                        long startTime = System.currentTimeMillis();
                        if (getLoadingListener(CpuAdContainer.this) != null) {
                            getLoadingListener(CpuAdContainer.this).changeLoading(4);
                        }
                        DebugLog2.logTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // The SDK passes the number of impressions as a string; default to one
                        int count;
                        try {
                            count = Integer.parseInt(s);
                        } catch (Exception ignored) {
                            count = 1;
                        }
                        // The first impression after loading is reported once extra
                        if (isPendingImpression(CpuAdContainer.this)) {
                            EventLogger.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(getConfig(CpuAdContainer.this).getContentConfig()).send();
                            // Cleared through the static setter so later impressions of the same
                            // load send only their counted events; only a new loadAd sets it
                            // again.
                            setPendingImpression(CpuAdContainer.this, false);
                        }
                        // The loop bound is the parsed value as is, so a large count sends that
                        // many events within this one callback.
                        for (int index = 0; index < count; index++) {
                            EventLogger.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(getConfig(CpuAdContainer.this).getContentConfig()).send();
                        }
                        LoadListener displayConfig = getConfig(CpuAdContainer.this).getDisplayConfig();
                        if (displayConfig != null) {
                            displayConfig.onContentImpression(s);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202018067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Leaving the landing page is not relayed to any listener; only the timing
                    // check runs.
                    @Override
                    public void onExitLp() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202018067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The status map is ignored and nothing is forwarded.
                    @Override
                    public void onLpContentStatus(Map<String, Object> map) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202018067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // Data is requested before the view joins the container, and the view is created and
        // requested even when the container is null.
        this.cpuAdView.requestData();
        if (this.container != null) {
            this.container.addView(this.cpuAdView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the content-impression callback to clear the flag; returns the value passed in, not
     * the previous one.
     */
    public static boolean setPendingImpression(CpuAdContainer cpuAdContainer, boolean z) {
        long startTime = System.currentTimeMillis();
        cpuAdContainer.pendingImpression = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Read by the content-impression callback to decide whether the one-time event is still due.
     */
    public static boolean isPendingImpression(CpuAdContainer cpuAdContainer) {
        long startTime = System.currentTimeMillis();
        boolean pending = cpuAdContainer.pendingImpression;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    /**
     * Gives the callbacks the builder they query for the display listener and content config.
     */
    public static ContentAdRequestBuilder getConfig(CpuAdContainer cpuAdContainer) {
        long startTime = System.currentTimeMillis();
        ContentAdRequestBuilder config = cpuAdContainer.config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns null when setLoading has not been called, which is why each caller checks before
     * use.
     */
    public static LoadingStateView getLoadingListener(CpuAdContainer cpuAdContainer) {
        long startTime = System.currentTimeMillis();
        LoadingStateView listener = cpuAdContainer.loadingListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards to the view's onPause; does nothing before createView has run.
     */
    public void pauseAd() {
        long startTime = System.currentTimeMillis();
        if (this.cpuAdView != null) {
            this.cpuAdView.onPause();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the view's onResume; does nothing before createView has run.
     */
    public void resumeAd() {
        long startTime = System.currentTimeMillis();
        if (this.cpuAdView != null) {
            this.cpuAdView.onResume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until createView has run, and afterwards the view from the most recent createView.
     */
    public CpuAdView getCpuAdView() {
        long startTime = System.currentTimeMillis();
        CpuAdView view = this.cpuAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Asks the existing view to fetch again without re-creating it, so pendingImpression is not
     * reset and the next content impression sends no extra event.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        if (this.cpuAdView != null) {
            this.cpuAdView.requestData();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when a view exists and its onKeyBackDown reports the key as handled; with
     * no view, or when the view declines, it returns false.
     */
    public boolean handleBackKey(int keyCode, KeyEvent keyEvent) {
        long startTime = System.currentTimeMillis();
        boolean onKeyBackDown;
        if (this.cpuAdView == null || !this.cpuAdView.onKeyBackDown(keyCode, keyEvent)) {
            onKeyBackDown = false;
        } else {
            onKeyBackDown = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onKeyBackDown;
    }

    /**
     * Calls the view's onDestroy but keeps the field and container, so later pauseAd, resumeAd,
     * requestAd or handleBackKey calls still reach that same view.
     */
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        if (this.cpuAdView != null) {
            this.cpuAdView.onDestroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh FrameLayout, loads a new view into it and returns it; a second call replaces
     * both fields, leaving the earlier container and view unreferenced by this object.
     */
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        this.container = new FrameLayout(context);
        loadAd(context);
        FrameLayout frameLayout = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }

    /**
     * Only stores the listener; callbacks read the field when they fire, so setting it after
     * createView still catches later error and loading changes.
     */
    @Override
    public void setLoading(LoadingStateView listener) {
        long startTime = System.currentTimeMillis();
        this.loadingListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
