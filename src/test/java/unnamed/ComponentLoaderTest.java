package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A caller loads an ad position through ComponentLoader with its default timeout; the position's saved config loads
 * a source through the stand-in SDK (as in AdManagerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentLoaderTest {

    /** The ad loads within the timeout: once the timeout has passed, the caller has heard no error. */
    @Test
    public void adLoadedInTimeHearsNoTimeoutError() throws Exception {
        PositionCacheStore.savePositionConfig("cl-loaded",
                SavedPositionRun.configOf(SavedPositionRun.startWithItem("cl-code")));
        List<String> events = new ArrayList<>();
        ComponentLoader loader = new ComponentLoader(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("cl-loaded"), SavedPositionRun.recorder(events));
        loader.loadDefault();
        for (int i = 0; i < 60 && events.isEmpty(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("loaded"), events);
    }
}
