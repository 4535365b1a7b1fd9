package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test host of the ad position tests (A4, A8, A10): the ad sources register as the system starts them
 * (androidx.startup) and the ad SDK starts by the consent hook; the position's server request fails (its URL is
 * hidden), so the config an earlier answer saved is used; a caller loads the position through AdManager with a
 * listener that records each event.
 */
final class SavedPositionRun {

    final List<String> events = new ArrayList<>();
    final AdManager manager;

    /** Starts the ad layer; the item, of the registered source (its name is hidden, ""), is a reward video. */
    static PositionConfigBean.PositionConfigItem startWithItem(String adId) throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        RouterHost.install(RuntimeEnvironment.getApplication());
        ComponentManager.getInstance().getMainBusinessService().initSdk();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdId(adId);
        item.setAdType(1);
        item.setPriorityS(1);
        return item;
    }

    static PositionConfigBean configOf(PositionConfigBean.PositionConfigItem item) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(Collections.singletonList(item)));
        config.setBidConfigs(new ArrayList<>());
        return config;
    }

    static AdListener3 recorder(List<String> events) {
        return new AdListener3() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String m) { events.add("failed"); }
            @Override public void onAdShowed() { events.add("shown"); }
            @Override public void onVideoFinished() { events.add("finished"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
    }

    /** Saves the config and loads the position until the caller hears back (the load runs off the main thread). */
    SavedPositionRun(String positionId, PositionConfigBean config) throws Exception {
        PositionCacheStore.savePositionConfig(positionId, config);
        manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId(positionId), recorder(events));
        manager.loadWithDefaultTimeout();
        for (int i = 0; i < 60 && events.isEmpty(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    void showUntilClosed() {
        manager.show(Robolectric.buildActivity(Activity.class).setup().get());
        for (int i = 0; i < 60 && !events.contains("closed"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
