/*
 * Tracks which activity is current and whether the app is in the foreground, driven by the Android
 * activity lifecycle callbacks. A static weak reference holds the latest created, started or
 * resumed activity, and getCurrentActivity reads it. A running count of started activities detects
 * the switch to foreground, where AppStateEvent(1) is posted, and to background, where
 * AppStateEvent(2) is posted. An optional session tracker receives the launch and start/stop
 * calls. Each callback also times its own body.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so getCurrentActivity can read it without an instance, and shared by every instance;
     * weak, so holding it does not keep a finished activity in memory.
     */
    private static WeakReference<Activity> currentActivityRef;
    private final ActivitySessionTracker tracker;
    /**
     * Counts activities between start and stop. Example: A starts (1, foreground event), B starts
     * (2), A stops (1, no event), B stops (0, background event).
     */
    private int startedCount;
    private boolean firstCreate = true;

    /**
     * The tracker stays null when params is null or its encoding is null or empty, so every later
     * tracker call checks for null first.
     */
    public AppLifecycleCallbacks(AppConfig4 params) {
        String encoding = params == null ? null : params.getEncoding();
        tracker = TextUtils.isEmpty(encoding) ? null : new ActivitySessionTracker(encoding);
    }

    /**
     * If the reference already points to this activity, both checks fail and nothing is allocated.
     * If it points to another activity, clearing it makes get() return null, so the second check
     * then wraps the new activity.
     */
    private void updateCurrentActivity(Activity activity) {
        long startTime = System.currentTimeMillis();

        // 清除指向其他Activity的弱引用
        if (currentActivityRef != null && currentActivityRef.get() != activity) {
            currentActivityRef.clear();
        }

        // 更新当前Activity引用，只在需要时创建
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            currentActivityRef = new WeakReference<>(activity);
        }

        // 耗时阈值极大，实际上不会输出
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null if no activity was ever recorded, or if the reference was cleared or its
     * activity collected.
     */
    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        Activity result = null;
        if (currentActivityRef != null) {
            result = currentActivityRef.get();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();

        // Logs with the activity's local class name appended, then makes it current.
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);

        if (tracker != null) {
            tracker.onActivityLaunched(activity);
        }

        if (firstCreate) {
            firstCreate = false;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one; destroying any other
        // activity leaves the reference as it is.
        long startTime = System.currentTimeMillis();

        // 清除弱引用
        if (currentActivityRef != null) {
            Activity currentActivity = currentActivityRef.get();
            if (currentActivity == activity) {
                currentActivityRef.clear();
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();

        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Resume also updates the reference, so the activity returning to the top becomes current
        // again after the one above it goes away.
        updateCurrentActivity(activity);
        StandardChecker.checkAndShow(activity);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();

        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);

        // Incremented before the check, so the first started activity sees exactly 1.
        startedCount++;
        if (startedCount == 1) {
            // 应用进入前台
            UserSessionManager2.getInstance().scheduleRefresh();
            EventBus.getDefault().post(new AppStateEvent(1));

            // The user service is looked up again on each foreground switch, not cached.
            UserService service = ModuleRegistry.get(UserService.class);
            service.onForeground();
        }

        if (tracker != null) {
            // The tracker receives the count as it stands after this start.
            tracker.onActivityStopped(activity, startedCount);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Reaching 0 means no activity is started any more.
        startedCount--;
        if (startedCount == 0) {
            // 应用进入后台
            EventBus.getDefault().post(new AppStateEvent(2));
        }

        if (tracker != null) {
            // The tracker receives the count as it stands after this stop.
            tracker.onActivityStarted(activity, startedCount);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012485L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
