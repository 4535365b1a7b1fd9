package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** AdLoadManager loads a primary and a backup ad slot side by side and tells its callback the outcome once. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    /**
     * The primary slot loads through the stand-in SDK (as in AdManagerTest); the backup asks for a server bid, which
     * gets no token and fails (as in BiddingAdTest) after the primary has loaded: the callback hears "loaded" once.
     */
    @Test
    public void backupFailingAfterThePrimaryLoadedReportsLoadedOnce() throws Exception {
        PositionCacheStore.savePositionConfig("b34-primary",
                SavedPositionRun.configOf(SavedPositionRun.startWithItem("b34-code")));
        PositionConfigBean backup = SavedPositionRun.configOf(SavedPositionRun.startWithItem("b34-bid"));
        backup.setBidStrategyType(AdLoader.BID_TYPE_S2S);
        PositionCacheStore.savePositionConfig("b34-backup", backup);
        List<String> events = new ArrayList<>();
        AdLoadManager manager = new AdLoadManager();
        manager.setCallback(new AdLoadManager.AdStatusCallback() {
            @Override public void onAdStatusChanged(boolean adReady) { }
            @Override public void onAdClosed() { }
            @Override public void onTimeout() { events.add("timeout"); }
            @Override public void onAdFailedFinal() { events.add("failed"); }
            @Override public void onAdExposed() { }
            @Override public void onAdLoaded() { events.add("loaded"); }
        });
        manager.loadAd(RuntimeEnvironment.getApplication(), "b34-primary", "b34-backup",
                new FrameLayout(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 60; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(Arrays.asList("loaded"), events);
    }
}
