package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A4: a caller loads an ad position through AdManager; the request runs down AdLoaderController, AdController and
 * the position loader, and the result comes back to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private static AdListener3 recorder(List<String> events) {
        return new AdListener3() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String m) { events.add("failed"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onVideoFinished() { events.add("finished"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
    }

    /** No ad source has registered yet (androidx.startup has not run): the load fails back to the caller once. */
    @Test
    public void loadBeforeAnySourceFailsToCaller() throws Exception {
        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("1001"), recorder(events));
        manager.loadWithDefaultTimeout();
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("failed"), events);
    }

    /** The loader reports show and completion under other names than the caller implements. */
    @Test
    public void eventAliasesReachTheCallersMethod() {
        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("1001"), recorder(events));
        AdListener3 proxy = manager.getAdListener();
        proxy.onAdPresent();
        proxy.onAdComplete();
        assertEquals(Arrays.asList("shown", "finished"), events);
    }
}
