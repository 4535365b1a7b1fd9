package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The use-time tracker of the target page: the page stops as the last one and starts again before the main thread
 * has run the tracker's posted tick (a relaunch does both in one step); the next time the app goes to the
 * background, no session was started, so the reported duration is zero, not the time since the epoch.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySessionTrackerTest {

    @Test
    public void backgroundAfterARelaunchReportsNoEpochDuration() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySessionTracker tracker = new ActivitySessionTracker(Activity.class.getCanonicalName());
        tracker.onActivityStopped(page, 1);
        tracker.onActivityStarted(page, 0);
        tracker.onActivityStopped(page, 1);
        shadowOf(Looper.getMainLooper()).idle();

        tracker.onActivityStarted(page, 0);

        assertEquals(0L, (long) ReflectionHelpers.getField(tracker, "sessionDurationMs"));
    }
}
