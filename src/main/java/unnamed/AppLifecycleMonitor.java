/*
 * Watches every activity in the app to spot switches between foreground and background, and acts
 * on each switch. registerLifecycle installs callbacks that count started activities: a 0→1 change
 * counts as entering the foreground and a 1→0 change as going to the background. On return, if the
 * app was away longer than the stored memory time, it opens a route through ARouter, unless the
 * activity is excluded or launching is blocked. On leaving, it records the time, may schedule a
 * delayed task and a counter, and sends throttled reports. Create and destroy events add and
 * remove ActivityRecords in AdStackManager; all state lives in one shared instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppLifecycleMonitor {
    /**
     * This resolves to the SingletonHolder instance, which is built before the static block below
     * fills excludedActivityNames, so the constructor must not read that list.
     */
    private static final AppLifecycleMonitor INSTANCE = SingletonHolder.getInstance();

    /**
     * Compared for exact equality with Activity.getLocalClassName(), not with the fully qualified
     * class name.
     */
    private static final List<String> excludedActivityNames = new ArrayList<>();

    static {
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Counts activities between onStart and onStop across the whole app, so 0 means nothing is
     * visible.
     */
    private int startedCount;
    /**
     * Wall-clock time of the latest 0→1 transition; it is compared with backgroundTime to measure
     * time away.
     */
    private long foregroundTime = System.currentTimeMillis();
    private long backgroundTime = -1; // -1 means we have not reached background yet
    /**
     * Grows by 10 on each tick.
     */
    private int elapsedSeconds = 0;
    /**
     * Scheduled and cancelled by identity, so the same instance must be passed to both
     * scheduleDelayed and removeCallbacks.
     */
    private Runnable splashRunnable = () -> { };
    private AppLifecycleMonitor() {
    }

    /**
     * Kept in a field so every post and repost refers to the same Runnable object.
     */
    private Runnable tickRunnable = this::tickSplashCounter;
    /**
     * elapsedRealtime timestamps of the last accepted foreground and background reports; 0 means
     * none has been accepted yet.
     */
    private long lastEnterTime = 0;
    private long lastExitTime = 0;

    public static AppLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * An activity is excluded if its local name is in the list, or if its class name contains the
     * marker and a static check method on the checker class, found by reflection, returns true.
     * Any failure, including a missing class or method or a null result during unboxing, is
     * printed and gives false.
     */
    private boolean isExcludedActivity(Activity activity) {
        if (excludedActivityNames.contains(activity.getLocalClassName())) return true;
        if (activity.getClass().getName().contains(AppConstants.EXTERNAL_ACTIVITY_MARKER)) {
            try {
                Method method = Class.forName(AppConstants.EXTERNAL_ACTIVITY_CHECKER).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 每10秒累加一次计数
     */
    private void tickSplashCounter() {
        // Adds 10 on each run because the run reposts itself every 10 000 ms.
        elapsedSeconds += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds;
        MainThreadPoster.postDelayed(tickRunnable, 10_000);
    }

    // ignores calls that come within one second of the previous one
    private void throttledRequest() {
        // Example: lastEnterTime 5000 and now 5600 gives 600 < 1000, so the call is dropped; at
        // 6000 the difference reaches 1000 and the call goes through.
        if (lastEnterTime == 0 || (SystemClock.elapsedRealtime() - lastEnterTime >= 1000L)) {
            lastEnterTime = SystemClock.elapsedRealtime();
            ComponentManager.Companion.getInstance().getAppComponent().reportForeground();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // ignores calls that come within one second of the previous one
    private void throttledReport() {
        if (lastExitTime == 0 || (SystemClock.elapsedRealtime() - lastExitTime >= 1000L)) {
            lastExitTime = SystemClock.elapsedRealtime();
            // The current ad stack is reported before the background report.
            AdStackManager.getInstance().reportCurrent();
            ComponentManager.Companion.getInstance().getAppComponent().reportBackground();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Call this once: every registration updates the same startedCount, so two registrations would
     * break the 0/1 transition checks.
     */
    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String actName = activity.getLocalClassName();
                // Only activities whose local name contains one of two substrings are passed to
                // ActivityTracker.
                if (actName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || actName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getPageComponent().getExemptPageName(), actName)) {
                        // Returning here also skips the MainActivity and AdStackManager steps
                        // below for the exempt page.
                        return;
                    }

                    ActivityTracker.getInstance().onCreated(activity);
                }

                if (activity instanceof MainActivity) {
                    // Creating MainActivity clears any pending background time, so its first start
                    // cannot trigger the return navigation.
                    backgroundTime = -1;
                    if (!AppStatePrefs.getInstance().getFlag()) {
                        AppBootstrap.getInstance().start();
                    }
                }

                // The flag is read after the possible AppBootstrap start.
                if (AppStatePrefs.getInstance().getFlag()) {
                    ActivityRecord.Reporter builder = new ActivityRecord.Reporter();
                    builder.className = activity.getLocalClassName();
                    ActivityRecord record = ActivityRecord.create(builder);
                    AdStackManager.getInstance().pushEntry(record);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount++;
                if (startedCount == 1) {
                    // from background to foreground
                    UsageTimer.getInstance().resume();
                    foregroundTime = System.currentTimeMillis();

                    // Skipped on the first start and after MainActivity creation, when
                    // backgroundTime is still -1.
                    if (backgroundTime != -1) {
                        String histroy = StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcludedActivity(activity);
                        if (!isExcludedActivity(activity)) {
                            // Converts stored seconds to ms. Example: 30 → 30000, so an absence of
                            // 45000 ms qualifies. A negative value falls back to
                            // DEFAULT_AD_SHOW_TIME.
                            long memoryTime = AppStatePrefs.getInstance().getMemoryInt() * 1000L;
                            if (memoryTime < 0) memoryTime = AppConstants.DEFAULT_AD_SHOW_TIME;
                            if (foregroundTime - backgroundTime > memoryTime && AppStatePrefs.getInstance().isFlagOn() && AppStatePrefs.getInstance().getFlag() && !SplashScreen.isShowing()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getAppComponent().isPageLaunchBlocked()) {
                                    // Zero transition animations; the route is launched from the
                                    // activity that is starting.
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .withTransition(0, 0).navigation(activity);
                                }
                            }
                        }
                        // Reset so a later start cannot measure against the same background time
                        // again.
                        backgroundTime = -1;
                    }

                    // Cancels any delayed task scheduled when the app went to the background.
                    MainThreadPoster.removeCallbacks(splashRunnable);
                    // Runs one tick at once; from then on it repeats every 10 s.
                    MainThreadPoster.post(tickRunnable);

                    // For excluded activities, neither onForeground nor the throttled request
                    // runs.
                    if (!isExcludedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAppComponent().onForeground();
                        throttledRequest();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Unlike onActivityCreated, this forwards every activity without name filtering.
                ActivityTracker.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount--;

                // 1→0 transition: the last visible activity stopped.
                if (startedCount == 0) {
                    // from foreground to background
                    UsageTimer.getInstance().stop();
                    backgroundTime = System.currentTimeMillis();
                    SharedPrefs cache = SharedPrefs.openCache(AppContextHolder.getApplication());
                    boolean lcode = cache.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int timeSeconds = cache.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + lcode + timeSeconds;
                    // schedule the delayed task and restart the counter when a positive delay is configured
                    if (!lcode && !AppStatePrefs.getInstance().isRemoteSwitchOn() && timeSeconds > 0) {
                        MainThreadPoster.scheduleDelayed(splashRunnable, timeSeconds * 1000);
                        MainThreadPoster.postDelayed(tickRunnable, 10_000);
                    }
                    // Unlike the foreground path, this runs without any exclusion check.
                    ComponentManager.Companion.getInstance().getAppComponent().onBackground();
                    throttledReport();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Forwarded for every activity, including those filtered out in onActivityCreated.
                ActivityTracker.getInstance().onDestroyed(activity);

                // The record is built the same way as in onActivityCreated, from the local class
                // name; the flag is read again at destroy time.
                if (AppStatePrefs.getInstance().getFlag()) {
                    ActivityRecord.Reporter builder = new ActivityRecord.Reporter();
                    builder.className = activity.getLocalClassName();
                    ActivityRecord record = ActivityRecord.create(builder);
                    AdStackManager.getInstance().removeEntry(record);
                }
            }
        });
    }

    /**
     * Creates the instance when this holder class is first initialised, which the outer class's
     * static INSTANCE triggers.
     */
    public static class SingletonHolder {
        private static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();

        private SingletonHolder() {
        }

        public static AppLifecycleMonitor getInstance() {
            return INSTANCE;
        }
    }
}
