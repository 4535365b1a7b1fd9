package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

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

    /** No ad source has registered yet (androidx.startup has not run): the load fails back to the caller once. */
    @Test
    public void loadBeforeAnySourceFailsToCaller() throws Exception {
        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("1001"), SavedPositionRun.recorder(events));
        manager.loadWithDefaultTimeout();
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("failed"), events);
    }

    /**
     * The loaded path: the ad sources registered as the system starts them (androidx.startup), the ad SDK started by
     * the consent hook; the position's server request fails (its URL is hidden), so the position config saved from
     * an earlier answer is used; its chain loads the source through the stand-in SDK and the caller hears "loaded"
     * once (the chain reports it, not also the loader). Source names are hidden strings (""), so is the item's.
     * Then shown: the platform's show, video end and close come back through the listener group once each.
     */
    @Test
    public void loadedSourceReachesTheCallerOnce() throws Exception {
        SavedPositionRun run = new SavedPositionRun("a4-loaded",
                SavedPositionRun.configOf(SavedPositionRun.startWithItem("a4-code")));
        assertEquals(Arrays.asList("loaded"), run.events);

        run.showUntilClosed();
        // the loader taken for this request is the one its chain shows; each of its events comes back once, in order
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), run.events);
    }

    /** A saved config without bid configs (the server's answer had none, so the list is null) loads its waterfall. */
    @Test
    public void configWithoutBidConfigsLoads() throws Exception {
        PositionConfigBean config = SavedPositionRun.configOf(SavedPositionRun.startWithItem("a4-nobid"));
        config.setBidConfigs(null);
        assertEquals(Arrays.asList("loaded"), new SavedPositionRun("a4-nobid", config).events);
    }

    /** The loader reports show and completion under other names than the caller implements. */
    @Test
    public void eventAliasesReachTheCallersMethod() {
        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("1001"), SavedPositionRun.recorder(events));
        AdListener3 proxy = manager.getAdListener();
        proxy.onAdShow();
        proxy.onAdComplete();
        assertEquals(Arrays.asList("shown", "finished"), events);
    }

    /** A loader that the playback pool answers for a position is kept under that pool's key, not the position's id. */
    @Test
    public void playbackPoolLoaderKeepsThePoolKey() {
        AdPositionLoader2 position = new AdPositionLoader2(RuntimeEnvironment.getApplication(), new NamedValue("a4-pool"));
        CsjLoaderRun run = new CsjLoaderRun(1, new AdSlotState(), "a4-pool", "a4");
        run.loader.bindSession(position, "a4-pool");
        AdLoaderPool.getTertiaryFactory().addLoader2(position.getLoadCountText(), run.loader);
        assertSame(run.loader, AdPositionLoader2.selectLoaderFor(position, new PositionConfigBean(), true));
        assertEquals(position.getLoadCountText(), position.getAdId());
    }
}
