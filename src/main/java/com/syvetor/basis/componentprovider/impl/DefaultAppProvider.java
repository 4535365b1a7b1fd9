package com.syvetor.basis.componentprovider.impl;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.syvetor.basis.componentprovider.AppConfigValue;
import com.syvetor.basis.componentprovider.AppProvider;
import com.syvetor.basis.componentprovider.CommonInformation;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.TaskProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.view.SplashScreen;

import unnamed.ChannelManager;

/**
 * Facts and life of the app: the channel, the install source, how often the app was opened, when it goes to the
 * foreground and background (told on to the business module), and the config values the server gives.
 */
public class DefaultAppProvider implements AppProvider {

    private static final String PREFS = "gz_component_app";
    private static final String KEY_SOURCE_ID = "source_id";
    private static final String KEY_OPEN_COUNT = "open_count";
    private static final String KEY_LAST_OPEN = "last_open_time";
    private static final String KEY_ONLINE_MILLIS = "online_millis";
    private static final String KEY_APP_CONFIG = "app_config";
    private static final String KEY_PAGE_URL = "page_url";

    private final Application application;
    private final TaskProvider tasks;
    private volatile boolean foreground;
    private volatile long foregroundSince;

    public DefaultAppProvider(Application application, TaskProvider tasks) {
        this.application = application;
        this.tasks = tasks;
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Looks the business module up once, so that its init runs before the main page needs it. */
    @Override
    public void preload() {
        ComponentManager.getInstance().getMainBusinessService();
    }

    @Override
    public String getSourceId() {
        return prefs().getString(KEY_SOURCE_ID, null);
    }

    @Override
    public void setSourceId(String sourceId) {
        prefs().edit().putString(KEY_SOURCE_ID, sourceId).apply();
    }

    @Override
    public String getChannel() {
        return String.valueOf(ChannelManager.getChannel(application));
    }

    @Override
    public String getChannelId() {
        return getChannel();
    }

    @Override
    public String getOrigin() {
        return application.getPackageName();
    }

    @Override
    public String getPageUrl() {
        return prefs().getString(KEY_PAGE_URL, null);
    }

    @Override
    public void setPageUrl(String pageUrl) {
        prefs().edit().putString(KEY_PAGE_URL, pageUrl).apply();
    }

    @Override
    public void addInitCallback(Runnable callback) {
        tasks.runWhenReady(callback);
    }

    @Override
    public void markInitialized() {
        tasks.setReady();
    }

    @Override
    public void start() {
        tasks.setInitAllowed();
    }

    @Override
    public void init(Application application) {
        reportForeground();
    }

    @Override
    public void handleLaunch(Application application) {
        markInitialized();
    }

    /** The components registered with the app trim their caches. */
    @Override
    public void release() {
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
    }

    @Override
    public void openApp() {
        SharedPreferences p = prefs();
        p.edit().putInt(KEY_OPEN_COUNT, p.getInt(KEY_OPEN_COUNT, 0) + 1)
                .putLong(KEY_LAST_OPEN, System.currentTimeMillis())
                .apply();
    }

    /** Forgets the install source so that it is fetched again on this start. */
    @Override
    public void refresh() {
        prefs().edit().remove(KEY_SOURCE_ID).apply();
    }

    @Override
    public int getOpenCount() {
        return prefs().getInt(KEY_OPEN_COUNT, 0);
    }

    @Override
    public void onForeground() {
        foreground = true;
        tasks.setForeground(true);
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        if (service != null) {
            service.onAppForeground();
        }
    }

    @Override
    public void onBackground() {
        foreground = false;
        tasks.setForeground(false);
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        if (service != null) {
            service.onAppBackground();
        }
    }

    @Override
    public void reportForeground() {
        foregroundSince = SystemClock.elapsedRealtime();
    }

    /** Adds the time since the last reportForeground to the app's total time in the foreground. */
    @Override
    public void reportBackground() {
        long since = foregroundSince;
        if (since > 0) {
            SharedPreferences p = prefs();
            long online = p.getLong(KEY_ONLINE_MILLIS, 0L) + (SystemClock.elapsedRealtime() - since);
            p.edit().putLong(KEY_ONLINE_MILLIS, online).apply();
            foregroundSince = 0;
        }
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    /** No page is launched over the splash while it shows. */
    @Override
    public boolean isPageLaunchBlocked() {
        return SplashScreen.isShowing();
    }

    @Override
    public AppConfigValue getAppConfig() {
        return new PrefsConfigValue(prefs(), KEY_APP_CONFIG);
    }

    @Override
    public CommonInformation appCommonInformation() {
        return () -> ComponentManager.getInstance().getDeviceIdProvider().getDeviceId();
    }
}
