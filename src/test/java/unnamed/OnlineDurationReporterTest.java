package unnamed;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Online time counting: a tick that comes after a long sleep drops the gap and keeps ticking.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineDurationReporterTest {

    @Test
    public void tickAfterLongSleepKeepsTicking() {
        OnlineDurationReporter.getInstance().start();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(301));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
