package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A5: a reward-video item (type 1) of the registered source gets, from AdLoaderFactory5.createAdLoader (the CSJ
 * factory it tries first), the CSJ reward loader PangleFullScreenVideoAdapter (reward video through the full-screen
 * video interface); the stand-in SDK fills it, and shown it reports shown, then the completed video that earns the
 * reward, then the close (the reward comes before the page closes, so the caller can unlock).
 */
@RunWith(RobolectricTestRunner.class)
public class PangleFullScreenVideoAdapterTest {

    @Test
    public void rewardVideoRewardsBeforeItCloses() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdType(1);
        AdSlotBase source = AdSourceManager.getExistingInstance().getAdapter(item.getAdPlatform());
        List<String> events = new ArrayList<>();
        AdListener5 listener = new AdListener5() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onSkippedVideo() { events.add("skipped"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onVideoFinished() { events.add("finished"); }
        };
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlotState slot = new AdSlotState();
        AdLoader loader = AdLoaderFactory5.createAdLoader(RuntimeEnvironment.getApplication(), source, item, listener,
                slot, "a5");
        assertTrue(loader instanceof PangleFullScreenVideoAdapter);
        loader.setPositionId("7003"); // the chain binds it to its position, as AdLoaderFactory5.createLoader does
        loader.load();
        for (int i = 0; i < 20 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(Arrays.asList("loaded"), events);

        loader.showAd(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), events);
    }
}
