package com.syvetor.basis.componentprovider.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.AdProvider;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ConfigProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.main.view.SplashScreen;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdComponent;
import unnamed.AdInfo2;
import unnamed.AdListener;
import unnamed.AdListener3;
import unnamed.AdLoader3;
import unnamed.AdLoaderController;
import unnamed.AdRequestBuilder;

/**
 * The ad layer as the locator hands it out: every ad is an {@link AdLoaderController} over its request. The
 * provider keeps the loaders it made (weakly) to answer which ads are ready and which are still valid per position,
 * counts the ads requested per slot and day, holds work until the splash ad has gone, and reads the ad switches
 * from the config provider and the business module.
 */
public class DefaultAdProvider implements AdProvider {

    /** Code of a failure that is no failure: the ad was left out on purpose and the caller's queued action runs. */
    public static final int FALLBACK_CODE = -2;

    private static final String PREFS = "gz_component_ads";
    private static final String KEY_DAY = "day";
    private static final String KEY_LOADED_PREFIX = "loaded_";
    private static final String KEY_REWARD_TIMEOUTS = "reward_timeouts";
    private static final String KEY_REWARD_SUCCESS = "reward_success";
    private static final String KEY_REWARD_FAILED = "reward_failed";
    private static final String SWITCH_AD_DISABLED_PREFIX = "ad_disabled_";
    private static final String SWITCH_SLOT_DISABLED = "splash_slot_disabled";
    private static final String KEY_POSITION = "positionId";

    private final Application application;
    private final ConfigProvider config;
    private final List<WeakReference<AdLoader3>> loaders = new CopyOnWriteArrayList<>();
    private final List<Runnable> afterAdClose = new ArrayList<>();
    private boolean watchingSplash;
    private volatile String authorSlot;

    public DefaultAdProvider(Application application, ConfigProvider config) {
        this.application = application;
        this.config = config;
    }

    private SharedPreferences prefs() {
        SharedPreferences p = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(p.getString(KEY_DAY, null))) {
            p.edit().clear().putString(KEY_DAY, today).apply();
        }
        return p;
    }

    private AdLoader3 track(AdRequestBuilder request, @Nullable AdListener3 listener) {
        AdLoader3 loader = new AdLoaderController(request);
        if (listener != null) {
            loader.setListener(listener);
        }
        loaders.add(new WeakReference<>(loader));
        String slot = request.getPlacementId();
        if (!TextUtils.isEmpty(slot)) {
            SharedPreferences p = prefs();
            p.edit().putInt(KEY_LOADED_PREFIX + slot, p.getInt(KEY_LOADED_PREFIX + slot, 0) + 1).apply();
        }
        return loader;
    }

    private List<AdLoader3> liveLoaders() {
        List<AdLoader3> live = new ArrayList<>();
        Iterator<WeakReference<AdLoader3>> it = loaders.iterator();
        while (it.hasNext()) {
            WeakReference<AdLoader3> ref = it.next();
            AdLoader3 loader = ref.get();
            if (loader == null) {
                loaders.remove(ref);
            } else {
                live.add(loader);
            }
        }
        return live;
    }

    @Override
    public AdLoader3 createLoader(AdRequestBuilder request) {
        return track(request, null);
    }

    @Override
    public AdLoader3 createAdLoader(AdRequestBuilder request) {
        return track(request, null);
    }

    @Override
    public AdLoader3 createAdLoader(AdRequestBuilder request, AdListener3 listener) {
        return track(request, listener);
    }

    @Override
    public AdComponent createAd(AdRequestBuilder request) {
        return new LoaderComponent(track(request, null));
    }

    @Override
    public AdLoader3 createAd(AdRequestBuilder request, AdListener3 listener) {
        return track(request, listener);
    }

    /** An ad that an H5 page asks for: its position comes with the page's parameters. */
    @Override
    public AdLoader3 createContainerAd(Activity activity, JSONObject config, AdListener3 listener) {
        AdRequestBuilder request = new AdRequestBuilder().setActivity(activity)
                .setPositionId(config == null ? null : config.optString(KEY_POSITION, null));
        return track(request, listener);
    }

    @Override
    public void showAd(Activity activity, JSONObject config, AdLoader3 loader) {
        if (loader != null && activity != null && !activity.isFinishing()) {
            loader.show(activity);
        }
    }

    /** True when an ad of that source (any source for null) is loaded and ready to show. */
    @Override
    public boolean isAdReady(String source) {
        for (AdLoader3 loader : liveLoaders()) {
            if (!loader.isReady()) {
                continue;
            }
            AdInfo2 info = loader.getAdInfo();
            if (source == null || (info != null && source.equals(info.getSourceName()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAdDisabled(String placementId) {
        IMainBusinessService business = ComponentManager.getInstance().getMainBusinessService();
        if (business != null && business.isAdDisabled()) {
            return true;
        }
        return placementId != null && config.isSwitchOn(SWITCH_AD_DISABLED_PREFIX + placementId);
    }

    /** Runs the task now, or once the splash (and its ad) has gone when it is showing. */
    @Override
    public void runAfterAdClose(Runnable task) {
        if (!SplashScreen.isShowing()) {
            ComponentManager.getInstance().getTaskHandler().runTask(task);
            return;
        }
        synchronized (afterAdClose) {
            afterAdClose.add(task);
            if (watchingSplash) {
                return;
            }
            watchingSplash = true;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity instanceof SplashScreen) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    List<Runnable> tasks;
                    synchronized (afterAdClose) {
                        watchingSplash = false;
                        tasks = new ArrayList<>(afterAdClose);
                        afterAdClose.clear();
                    }
                    for (Runnable t : tasks) {
                        ComponentManager.getInstance().getTaskHandler().post(t);
                    }
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    @Override
    public int getFallbackCode() {
        return FALLBACK_CODE;
    }

    @Override
    public boolean isSlotDisabled() {
        return config.isSwitchOn(SWITCH_SLOT_DISABLED);
    }

    /** The splash slot the server named for this install (set by the module that reads the splash config). */
    @Override
    public String getAuthorSlot() {
        return authorSlot;
    }

    public void setAuthorSlot(String authorSlot) {
        this.authorSlot = authorSlot;
    }

    /** Ads requested today for the slot. */
    @Override
    public int getLoadedCount(String slot) {
        return slot == null ? 0 : prefs().getInt(KEY_LOADED_PREFIX + slot, 0);
    }

    @Override
    public void onRewardTimeout() {
        SharedPreferences p = prefs();
        p.edit().putInt(KEY_REWARD_TIMEOUTS, p.getInt(KEY_REWARD_TIMEOUTS, 0) + 1).apply();
    }

    @Override
    public void onRewardResult(boolean requestResult, boolean adResult) {
        String key = requestResult && adResult ? KEY_REWARD_SUCCESS : KEY_REWARD_FAILED;
        SharedPreferences p = prefs();
        p.edit().putInt(key, p.getInt(key, 0) + 1).apply();
    }

    /** Drops the loaders that are gone, so that readiness and caches reflect the ads that still live. */
    @Override
    public void refreshStatus() {
        liveLoaders();
    }

    /** Loaded, ready ads of the position, the dearest first, at most max. */
    @Override
    public List<ValidCache> getValidCaches(String position, int max) {
        List<ValidCache> caches = new ArrayList<>();
        for (AdLoader3 loader : liveLoaders()) {
            AdRequestBuilder request = loader.getRequest();
            if (!loader.isReady() || request == null || position == null
                    || !position.equals(request.getPlacementId())) {
                continue;
            }
            AdInfo2 info = loader.getAdInfo();
            caches.add(new ValidCache(System.identityHashCode(loader),
                    info == null ? String.valueOf(System.identityHashCode(loader)) : info.getAdId(),
                    info == null ? position : info.getAdPosition(),
                    info == null ? 0 : info.getAdValue()));
        }
        Collections.sort(caches);
        return caches.size() > max ? new ArrayList<>(caches.subList(0, Math.max(max, 0))) : caches;
    }

    /** An ad loader seen as a component (listener, load, info, destroy). */
    private static final class LoaderComponent implements AdComponent {
        private final AdLoader3 loader;

        LoaderComponent(AdLoader3 loader) {
            this.loader = loader;
        }

        @Override
        public void setAdListener(AdListener listener) {
            loader.setListener(listener);
        }

        @Override
        public void load() {
            loader.load();
        }

        @Override
        public AdInfo2 getAdInfo() {
            return loader.getAdInfo();
        }

        @Override
        public void destroy() {
            loader.destroy();
        }
    }
}
