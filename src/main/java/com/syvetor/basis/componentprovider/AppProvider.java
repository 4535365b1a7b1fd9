package com.syvetor.basis.componentprovider;

/** Facts and life of the app: channel, install source, app opens, foreground/background, shared config. */
public interface AppProvider {

    void preload();

    String getSourceId();

    void setSourceId(String sourceId);

    String getChannel();

    String getChannelId();

    String getOrigin();

    String getPageUrl();

    void setPageUrl(String pageUrl);

    /** Runs the callback once the app's start is done (at once when it is). */
    void addInitCallback(Runnable callback);

    void markInitialized();

    /** The start after consent: what waits for init to be allowed runs. */
    void start();

    /** Starts the report of the app's time in the foreground. */
    void init(android.app.Application application);

    /** The launch is handled: what waits for the app's start runs. */
    void handleLaunch(android.app.Application application);

    /** Gives back the memory the start held. */
    void release();

    void openApp();

    void refresh();

    int getOpenCount();

    void onForeground();

    void onBackground();

    void reportForeground();

    void reportBackground();

    boolean isForeground();

    boolean isPageLaunchBlocked();

    AppConfigValue getAppConfig();

    CommonInformation appCommonInformation();
}
