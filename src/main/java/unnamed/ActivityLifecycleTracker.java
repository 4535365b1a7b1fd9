/*
 * Records when an AppActivity is created and, when one is destroyed, sends an event with the
 * elapsed milliseconds and the shared static ContentConfig. Start times are keyed by the
 * AppActivity class name, not by instance, so a second creation overwrites the first start time
 * and each destroy reads the latest one. setContentConfig has to be called before a destroy for
 * the event to carry a config; until then the static field is null. The other lifecycle callbacks
 * only time themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by class name, so it holds at most one entry; nothing removes it, and each later
     * create overwrites the stored start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    /**
     * Static, so every tracker instance shares it and it outlives them; only setContentConfig
     * writes it and only onActivityDestroyed reads it.
     */
    private static ContentConfig contentConfig;

    public static void setContentConfig(ContentConfig contentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        ActivityLifecycleTracker.contentConfig = contentConfig;
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018065L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only AppActivity and its subclasses are timed; other activities pass through untouched.
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018065L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018065L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018065L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018065L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018065L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long currentTimeMillis = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018065L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded create (for example, the tracker was registered after the activity
            // was created), the start falls back to 0, so the duration becomes the full wall-clock
            // milliseconds rather than a span.
            if (startTime == null) {
                startTime = 0L;
            }
            // Example: created at 10000 ms and destroyed at 25500 ms gives a duration of 15500.
            long duration = System.currentTimeMillis() - startTime;
            // The config passed here may still be null if setContentConfig was never called.
            EventLogger.createEvent(StringCipher.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringCipher.decode(new byte[]{}, new byte[]{}), duration)
                    .send();
        }
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018065L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
