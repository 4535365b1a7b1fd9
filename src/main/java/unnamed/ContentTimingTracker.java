/*
 * Measures how long two content activity types live, from creation to destruction, and reports
 * each duration as an analytics event. Registered as lifecycle callbacks, it records a start
 * timestamp on create and reads it back on destroy. The event is built with the config from
 * setConfig. Only the create and destroy callbacks do any work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ContentTimingTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one config is shared by every tracker instance; it stays null until setConfig is
     * called.
     */
    private static ContentConfig config;

    public static void setConfig(ContentConfig config) {
        ContentTimingTracker.config = config;
    }

    /**
     * Keyed by class name rather than by instance, so two open activities of the same type share
     * one entry and the later create overwrites the earlier start time.
     */
    private final Map<String, Long> startTimes = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            startTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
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

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long startTime = startTimes.get(activity.getClass().getName());
            long processedStartTime = (startTime == null ? 0L : startTime);
            // Example: created at 1000 ms and destroyed at 6500 ms gives a duration of 5500 ms.
            long duration = System.currentTimeMillis() - processedStartTime;
            EventLogger.createEvent(StringDecoder.decode(new byte[] {}, new byte[] {})).withContent(config)
                    .put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration).send();
        }
    }

}
