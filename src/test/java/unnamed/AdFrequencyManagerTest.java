package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A10: a caller shows an ad at a position (AdManager, as in A4). The show is counted for that position and day
 * (ShowCountStore, kept in MMKV), and the shown ad's ecpm goes into the day's revenue (RevenueTracker, one of the
 * tasks AdLoaderManager runs for every shown ad). The item carries its own ecpm, as a server config does; the
 * position sets no ecpm limit, so the item's show cap does not apply. AdFrequencyManager's new-user rule does not
 * hold the ad back: it needs the device id, which DeviceInfo2 gives only below Android 10.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyManagerTest {

    @Test
    public void shownAdIsCountedForItsPositionAndItsEcpmRecorded() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        RouterHost.install(RuntimeEnvironment.getApplication());
        ComponentManager.getInstance().getMainBusinessService().initSdk();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdId("a10-code");
        item.setAdType(1);
        item.setPriorityS(1);
        item.setThirdEcpm(12.5);
        PositionConfigBean saved = new PositionConfigBean();
        saved.setAdConfig(new ArrayList<>(Collections.singletonList(item)));
        saved.setBidConfigs(new ArrayList<>());
        PositionCacheStore.savePositionConfig("a10-pos", saved);
        int today = ShowCountStore.getInstance().getTodayShowCount("a10-pos");
        int total = ShowCountStore.getInstance().getTotalShowCount("a10-pos");

        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("a10-pos"), new AdListener3() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String m) { events.add("failed"); }
            @Override public void onAdShowed() { events.add("shown"); }
            @Override public void onAdClosed() { events.add("closed"); }
        });
        manager.loadWithDefaultTimeout();
        for (int i = 0; i < 60 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        manager.show(Robolectric.buildActivity(Activity.class).setup().get());
        for (int i = 0; i < 60 && !events.contains("closed"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(events.toString(), events.contains("shown"));
        assertEquals(today + 1, ShowCountStore.getInstance().getTodayShowCount("a10-pos"));
        assertEquals(total + 1, ShowCountStore.getInstance().getTotalShowCount("a10-pos"));

        // the day's ARPU: revenue x 100 / 1000, three places rounded up (the tasks run on the task executor)
        BigDecimal expected = new BigDecimal("1.250");
        for (int i = 0; i < 100 && !expected.equals(RevenueTracker.getInstance().getDayArpu()); i++) {
            Thread.sleep(20);
        }
        assertEquals(expected, RevenueTracker.getInstance().getDayArpu());
    }
}
