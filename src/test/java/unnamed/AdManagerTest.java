package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.startup.InitializationProvider;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
            @Override public void onAdShowed() { events.add("shown"); }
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

    /**
     * The loaded path: the ad sources registered as the system starts them (androidx.startup), the ad SDK started by
     * the consent hook; the position's server request fails (its URL is hidden), so the position config saved from
     * an earlier answer is used; its chain loads the source through the stand-in SDK and the caller hears "loaded"
     * once (the chain reports it, not also the loader). Source names are hidden strings (""), so is the item's.
     * Shown, the platform's show, video end and close come back through the listener group once each.
     */
    @Test
    public void loadedSourceReachesTheCallerOnce() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        RouterHost.install(RuntimeEnvironment.getApplication());
        ComponentManager.getInstance().getMainBusinessService().initSdk();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdId("a4-code");
        item.setAdType(1);
        item.setPriorityS(1);
        PositionConfigBean saved = new PositionConfigBean();
        saved.setAdConfig(new ArrayList<>(Collections.singletonList(item)));
        saved.setBidConfigs(new ArrayList<>());
        PositionCacheStore.savePositionConfig("a4-loaded", saved);

        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("a4-loaded"), recorder(events));
        manager.loadWithDefaultTimeout();
        for (int i = 0; i < 60 && events.isEmpty(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("loaded"), events);

        manager.show(Robolectric.buildActivity(Activity.class).setup().get());
        for (int i = 0; i < 60 && !events.contains("closed"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // the loader taken for this request is the one its chain shows; each of its events comes back once, in order
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), events);
    }

    /** The loader reports show and completion under other names than the caller implements. */
    @Test
    public void eventAliasesReachTheCallersMethod() {
        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("1001"), recorder(events));
        AdListener3 proxy = manager.getAdListener();
        proxy.onAdShow();
        proxy.onAdComplete();
        assertEquals(Arrays.asList("shown", "finished"), events);
    }
}
