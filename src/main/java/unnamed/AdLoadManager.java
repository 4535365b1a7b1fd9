/*
 * Loads a primary ad unit and, when a second id is given, a backup unit in parallel, then reports
 * one outcome to an AdStatusCallback: loaded, failed on every configured unit, or timed out.
 * loadAd builds one AdListener, and both loaders' AdListener3 callbacks feed into it. Shared
 * atomic flags record which unit loaded or failed, and a lock keeps the load report and the
 * overall deadline from both reaching the caller. startTimeout arms two main-thread timers: a
 * grace window after which a held backup result is released, and a total deadline. onResume later
 * shows the loaded ad with the higher price and schedules a refresh on a second handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：封装主/备双广告位的加载、超时与切换逻辑
 */
public class AdLoadManager {
    public final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * -1 marks the value as not yet read from SplashConfig.
     */
    private int cachedTimeoutSeconds = -1;
    /**
     * Whole seconds, -1 until onElapsed or onTimeout first sets it.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * True once callback.onAdLoaded has fired, so the load is reported at most once.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * True once the backup unit has loaded, whether or not that load has been reported yet.
     */
    private final AtomicBoolean backupAllowed = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set by onTimeout, not by a load; once true it makes onAdLoaded ignore every later success.
     */
    private final AtomicBoolean secondaryLoaded = new AtomicBoolean(false);
    private final Object lock = new Object();
    /**
     * True when loadAd received a non-empty secondaryId; it switches onAdFailed between
     * single-unit and two-unit rules.
     */
    private final AtomicBoolean backupConfigured = new AtomicBoolean(false);
    private AdLoader3 primaryLoader;
    private AdLoader3 secondaryLoader;
    private AdLoader3 currentLoader;
    /**
     * Holds only the startup timers posted by startTimeout, which cancelTimeout clears.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener loadListener;
    private AdStatusCallback callback;
    /**
     * Holds only the refresh timer set in onResume, kept apart from mainHandler so cancelTimeout
     * leaves it running.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Outward notifications to the caller, fired from the shared listener built in loadAd or from
     * onTimeout; each call is skipped while callback is null.
     */
    public interface AdStatusCallback {

        /**
         * 广告状态发生切换
         */
        void onAdStatusChanged(boolean adReady);

        /**
         * 广告关闭
         */
        void onAdClosed();

        /**
         * 整体超时且尚未通知加载完成
         */
        void onTimeout();

        /**
         * Sent after the startup timers are cancelled, when the primary fails with no backup
         * configured or when both units have failed.
         */
        void onAdFailedFinal();

        void onAdExposed();

        /**
         * Sent at most once, guarded by finished and by the timeout flag under lock.
         */
        void onAdLoaded();
    }

    /**
     * Internal funnel shared by both loaders; the three readiness events all end in
     * onAdStatusChanged.
     */
    public interface AdListener {
        /**
         * @param visibilityChanged 广告当前状态
         */
        void onVisibilityChanged(boolean visibilityChanged);

        /**
         * 广告关闭
         */
        void onAdDismissed();

        /**
         * 广告展示发生切换
         */
        void onAdSwitched(boolean adReady);

        void onAdStatusSwitched(boolean adReady);

        void onAdExposed();

        /**
         * Only recorded in the listener's clicked field; nothing reaches the callback.
         */
        void onAdClicked();

        void onAdFailed(String msg);

        void onAdLoaded();
    }

    /**
     * 广告内容加载
     *
     * @param context
     * @param primaryId   主广告位
     * @param secondaryId 备用/后备广告位
     * @param adParent
     */
    public void loadAd(@NonNull Context context, @NonNull String primaryId, @Nullable String secondaryId, @NonNull ViewGroup adParent) {
        // One instance serves both units, so its decisions rest on the shared flags rather than on
        // which loader called it.
        loadListener = new AdListener() {

            public boolean clicked = false;

            /**
             * 通知广告状态发生切换
             */
            private void notifyStatusChanged(boolean adReady) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // With a null callback the event is lost; nothing is queued for later.
                if (callback != null) {
                    callback.onAdStatusChanged(adReady);
                }
            }

            @Override
            public void onVisibilityChanged(boolean visibilityChanged) {
                notifyStatusChanged(visibilityChanged);
            }

            @Override
            public void onAdDismissed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdSwitched(boolean adReady) {
                notifyStatusChanged(adReady);
            }

            @Override
            public void onAdStatusSwitched(boolean adReady) {
                notifyStatusChanged(adReady);
            }

            @Override
            public void onAdExposed() {
                if (callback != null) {
                    callback.onAdExposed();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String msg) {
                /**
                 * 处理广告失败
                 */
                // 已配置备用位时
                if (backupConfigured.get()) {
                    // 双广告位都失败，走下一步
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        // Reached only when both failure flags are set; each loader sets its own
                        // flag before calling here, so whichever unit fails second triggers the
                        // final report.
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg;
                        cancelTimeout();
                        if (callback != null) {
                            callback.onAdFailedFinal();
                        }
                    } else if ((loaded.get()) || backupAllowed.get()) {// 另一个广告位已加载成功，直接通知加载完成
                        // Example: the backup loaded first (backupAllowed true, result held) and
                        // then the primary fails, so only primaryFailed is set and the backup's
                        // result is reported now instead of waiting for the grace timer.
                        onAdLoaded();
                    }
                } else {
                    // Without a backup only the primary can fail, so its flag alone ends the load.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg;
                        cancelTimeout();
                        if (callback != null) {
                            callback.onAdFailedFinal();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // lock pairs with onTimeout so that a load and the overall deadline cannot both
                // reach the callback.
                synchronized (lock) {
                    // Once onTimeout has told the caller of the timeout, late successes are
                    // ignored.
                    if (!secondaryLoaded.get()) {
                        // Clears both startup timers, so a pending grace or deadline task will not
                        // run after a successful load.
                        cancelTimeout();
                        if (callback != null) {
                            if (!finished.get()) {
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                callback.onAdLoaded();
                                // finished is set only when a callback was present, so a load seen
                                // with a null callback can still be reported later.
                                finished.set(true);
                            }
                        }
                    }
                }
            }
        };
        // 检测所需广告位配置信息
        if (!TextUtils.isEmpty(secondaryId)) {
            // A null or empty secondaryId leaves the manager in single-unit mode.
            backupConfigured.set(true);
        }
        // Neither call arms the timers; until startTimeout has run onElapsed, elapsedSeconds stays
        // -1 and a backup load is held whenever the grace window is positive.
        loadPrimary(context, primaryId, adParent, loadListener);
        if (backupConfigured.get()) {
            loadSecondary(context, secondaryId, adParent, loadListener);
        }
    }

    /**
     * Releases both loaders and nulls them, after which isVisibilitySwitched in either listener
     * returns false.
     */
    public void destroy() {
        if (primaryLoader != null) {
            primaryLoader.destroy();
            primaryLoader = null;
        }
        if (secondaryLoader != null) {
            secondaryLoader.destroy();
            secondaryLoader = null;
        }
    }

    public void setCallback(AdStatusCallback callback) {
        this.callback = callback;
    }


    private void loadPrimary(Context context, String adUnitId, ViewGroup adParent, @NonNull AdListener listener) {

        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(context);
        builder.setAdUnitId(adUnitId);
        builder.setAdContainer(adParent);
        builder.setEnabled(true);
        builder.setSource(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // primaryLoader is assigned from createAdLoader's return before startLoader runs, so the
        // field is set by the time load begins.
        primaryLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(builder, new AdListener3() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Set before forwarding so a later backup failure in onAdFailed sees the primary
                // as loaded; a primary load is reported at once, with no grace window.
                loaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;
                // Clears only the refresh timer from onResume; the startup timers on mainHandler
                // keep running.
                timeoutHandler.removeCallbacksAndMessages(null);
                // 标记主广告位加载失败
                primaryFailed.set(true);
                // The flag is set first because the shared onAdFailed decides the outcome from it.
                listener.onAdFailed(msg);
            }

            @Override
            public void onAdSwitched() {
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onAdSwitched(isVisibilitySwitched());
            }

            /**
             * @return 主广告位已加载的广告当前是否满足状态检查
             */
            public boolean isVisibilitySwitched() {
                // Needs both a loaded ad and the provider's readiness check on that ad's source
                // name; a null loader or ad gives false.
                return (primaryLoader != null && primaryLoader.getLoadedAd() != null) && ComponentManager.Companion.getInstance().getAdProvider().
                                                              isAdReady(primaryLoader.getLoadedAd().getSourceName());
            }

            @Override
            public void onAdShowFailed(CodeMessage msg) {
                super.onAdShowFailed(msg);
                timeoutHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg.getMessage()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // A show failure reaches the caller as a close through onAdDismissed.
                listener.onAdDismissed();
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdExposed();
            }

            @Override
            public void onAdStatusChanged() {
                // Each readiness change cancels the pending refresh; a new one is scheduled only
                // by the next onResume.
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onAdStatusSwitched(isVisibilitySwitched());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdVisibilityChanged() {
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onVisibilityChanged(isVisibilitySwitched());
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoader(primaryLoader);
    }

    private void startLoader(AdLoader3 loader) {
        // prepare always runs before load.
        loader.prepare();
        loader.load();
    }

    // 超时时间计算
    private int computeTimeoutMillis() {
        // Example: a splash timeout of 3 seconds with a configured maximum of 5000 ms gives 3000;
        // 8 seconds would be capped at 5000.
        int timeout = getTimeoutSeconds() * 1000;
        final int max = AdConfigCache.getInstance().getTimeoutMillis();
        if (timeout >= max) timeout = max;

        return timeout;
    }

    public int getTimeoutSeconds() {
        // Because -1 means unread, a config value of -1 is read again on every call.
        if (cachedTimeoutSeconds == -1) {
            cachedTimeoutSeconds = SplashConfig.getInstance().getSplashTimeout();
        }
        return cachedTimeoutSeconds;
    }

    public void startTimeout() {
        // Clears earlier timers so repeated calls do not stack duplicate grace or deadline tasks.
        cancelTimeout();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        // ms
        final int allTimeout = AdConfigCache.getInstance().getTimeoutMillis();
        // 应该停留显示的时长
        final int startTimeout = computeTimeoutMillis();
        // The grace task runs 10 ms before the window ends and is skipped for a zero or negative
        // window; e.g. 3000 ms posts onElapsed at 2990 ms with argument 3000.
        if (startTimeout > 0) mainHandler.postDelayed(() -> onElapsed(startTimeout), startTimeout - 10);
        // The total deadline uses the full configured value, independent of the splash setting.
        mainHandler.postDelayed(() -> onTimeout(allTimeout), allTimeout);
    }

    private void onTimeout(int totalTimeout) {
        // Milliseconds become whole seconds by integer division, e.g. 5000 gives 5.
        elapsedSeconds.set(totalTimeout / 1000);
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        synchronized (lock) {
            if (!finished.get()) {
                // Marks the load as timed out so onAdLoaded ignores every later success.
                secondaryLoaded.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onTimeout();
                }
            }
        }
    }

    private void onElapsed(int startTimeout) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + startTimeout + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Lets a backup that loads after this point pass its own check in loadSecondary: with a
        // 3000 ms window, elapsedSeconds becomes 3 and 3 * 1000 >= 3000.
        elapsedSeconds.set(startTimeout / 1000);
        // A backup that loaded during the window was held and is released here.
        if (backupAllowed.get()) {
            loadListener.onAdLoaded();
        }
    }

    private void loadSecondary(Context context, String adUnitId, ViewGroup adParent, AdListener listener) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(context);
        builder.setAdUnitId(adUnitId);
        builder.setAdContainer(adParent);
        builder.setEnabled(true);
        builder.setSource(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        secondaryLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(builder, new AdListener3() {

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Recorded even when the result is held, so onElapsed, onAdFailed and onResume can
                // see it.
                backupAllowed.set(true);
                // Before onElapsed runs the value is -1, giving -1000, which is below any positive
                // window, so the backup waits while the primary still has time.
                int validElapsedMillis = elapsedSeconds.get() * 1000;
                if (validElapsedMillis >= computeTimeoutMillis()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;
                // Set before forwarding, for the same reason as the primary's failure flag.
                secondaryFailed.set(true);
                listener.onAdFailed(msg);
            }

            /**
             * @return 备用广告位已加载的广告当前是否满足状态检查
             */
            public boolean isVisibilitySwitched() {
                return (secondaryLoader != null && secondaryLoader.getLoadedAd() != null) && ComponentManager.Companion.getInstance().getAdProvider().
                                                                isAdReady(
                                                                        secondaryLoader.getLoadedAd().getSourceName()
                                                                );
            }

            @Override
            public void onAdSwitched() {
                // Unlike the primary's listener, the backup's readiness events leave the refresh
                // timer running.
                listener.onAdSwitched(isVisibilitySwitched());
            }

            @Override
            public void onAdVisibilityChanged() {
                listener.onVisibilityChanged(isVisibilitySwitched());
            }

            @Override
            public void onAdStatusChanged() {
                listener.onAdStatusSwitched(isVisibilitySwitched());
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdExposed();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adUnitId;
        startLoader(secondaryLoader);
    }

    private void onSecondaryTimeout(int startTimeout) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + startTimeout
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads currentLoader when the timer fires, so the unit chosen by the latest onResume is
        // the one refreshed.
        AdLoader3 currentLoader = this.currentLoader;
        if (currentLoader != null) {
            currentLoader.refresh();
        }
    }

    /**
     * 页面发生resume时，判定切换广告位：
     * 1. 判定展示的广告位
     * 2. 按配置定时重载当前广告
     */
    public void onResume(Activity activity) {
        // Recomputed on every resume from the load flags.
        currentLoader = null;
        if ((loaded.get())) currentLoader = primaryLoader;
        if ((backupAllowed.get())) {
            if (currentLoader == null) {
                currentLoader = secondaryLoader;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                // Both units loaded here; getLoadedAd is used without a null check on either
                // loader, so both must still hold a loaded ad.
                double pRate = currentLoader.getLoadedAd().getPrice();
                double sRate = secondaryLoader.getLoadedAd().getPrice();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pRate
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sRate;
                // 当前广告位切换同时切换引用
                if (sRate > pRate) {
                    // Only a strictly higher backup price switches; e.g. primary 1.2 and backup
                    // 1.5 pick the backup, while equal prices keep the primary.
                    currentLoader = secondaryLoader;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }

        // 当前广告位不为空，则恢复其广告
        if (currentLoader != null) {
            // prepareShow always precedes show.
            currentLoader.prepareShow();
            currentLoader.show(activity);
            // The null check on getAdInfo only shapes the log key, which falls back to an empty
            // string.
            String logKey = currentLoader.getAdInfo() != null ? currentLoader.getAdInfo().getSourceName() : "";
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + logKey;

            // 开启下一次切换尝试
            final int secondaryLimitTime = AdConfigCache.getInstance().getSwitch();
            // -1 disables the refresh; any other value is taken as seconds and multiplied by a
            // long, so large values do not overflow int.
            if (secondaryLimitTime != -1) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.postDelayed(() -> onSecondaryTimeout(secondaryLimitTime), secondaryLimitTime * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // With no loaded unit any pending refresh is dropped.
            timeoutHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public AdLoader3 getCurrentLoader() {
        return currentLoader;
    }

    public void cancelTimeout() {
        // Removes every task on mainHandler, meaning both startup timers.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * JSON-mapped settings; the keys timeout and userGroup fill these fields.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeoutSeconds;
        @JSONField(name = "userGroup")
        public String userGroup;

        public String[] getUserGroups() {
            // Returns null, not an empty array, when userGroup is absent.
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }

}
