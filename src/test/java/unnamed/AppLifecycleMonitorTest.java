package unnamed;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.exception.HandlerException;
import com.selsania.rlss.host.RouterHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * S5: the app's lifecycle monitor (registered by AppBootstrap at start) counts the started pages; when the last one
 * stops the app is in the background, and when a page starts again after the server's interval, with consent given
 * and the hot-start switch on, it routes to the splash. The splash's route is a hidden string ("" here), which ARouter
 * refuses: reaching it is as far as the hot start can go. The switch and the interval come only from the server's
 * configuration; test code sets them through AppStatePrefs, where that configuration lands. The monitor counts pages
 * for the whole process and other tests leave pages started, so the class runs in a sandbox of its own (the extra
 * instrumented package only makes the sandbox distinct) with a single test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.hotstart")
public class AppLifecycleMonitorTest {

    @Test
    public void returnAfterTheIntervalRoutesToTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        AppStatePrefs.getInstance().setMemoryInt(30);

        // back within the interval: the page goes on, nothing is routed
        toBackground(page);
        page.start();
        assertNull(shadowOf(app).getNextStartedActivity());

        // back after the interval (the monitor measures the time away on the wall clock)
        AppStatePrefs.getInstance().setMemoryInt(1);
        toBackground(page);
        Thread.sleep(1_100);
        try {
            page.start();
            throw new AssertionError("the hot start did not route to the splash");
        } catch (HandlerException hiddenSplashRoute) {
            // ARouter refuses the splash's route ("")
        }
    }

    /** The last page stops; then consent and the hot-start switch are set, since what the background stores under
     * its own hidden keys ("" too) overwrites them. */
    private static void toBackground(ActivityController<Activity> page) {
        try {
            page.pause().stop();
        } catch (IllegalStateException statQueueDied) {
            // the stat queue's thread ended at start on its hidden SQL (""); its stop listener (registered after
            // the monitor, which has already heard the stop) then sends to a dead looper, which Robolectric refuses
            // (a device drops the message); the page is then not marked stopped, so the return is its start
        }
        AppStatePrefs.getInstance().setFlag(true);
        AppStatePrefs.getInstance().setMmkvFlag(true);
    }

    @After
    public void forgetState() {
        AppStatePrefs.getInstance().setMemoryInt(-1);
        SharedPrefs.openCache(AppUtils2.getApplication()).clear2();
        MmkvProvider.getInstance().clearAll();
    }
}
