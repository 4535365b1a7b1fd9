package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A countdown paused between two ticks and started again finishes after the time it has left. */
@RunWith(RobolectricTestRunner.class)
public class PausableCountDownTimerTest {

    @Test
    public void pauseBetweenTicksKeepsTimeRun() {
        final boolean[] finished = {false};
        PausableCountDownTimer timer = new PausableCountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish(long millisUntilFinished) {
                finished[0] = true;
            }
        };
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        timer.pause();
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(finished[0]);
    }
}
