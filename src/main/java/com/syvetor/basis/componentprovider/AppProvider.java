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
