package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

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
import java.util.Collections;
import java.util.List;

/**
 * A7: a self-rendered feed item (type 4) of the registered source gets, from AdLoaderFactory5.createAdLoader (the CSJ
 * factory it tries first), the CSJ feed loader TtFeedAdLoader; the stand-in SDK fills it and the loader holds the
 * native ad (CsjNativeAd) that the feed renders into its container; a click on a registered view reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class TtFeedAdLoaderTest {

    @Test
    public void feedItemLoadsTheCsjNativeAdAndReportsItsClick() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdType(4);
        AdSlotBase source = AdSourceManager.getExistingInstance().getAdapter(item.getAdPlatform());
        List<String> events = new ArrayList<>();
        AdListener5 listener = new AdListener5() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onSkippedVideo() { events.add("skipped"); }
        };
        AdLoader loader = AdLoaderFactory5.createAdLoader(RuntimeEnvironment.getApplication(), source, item, listener,
                new AdSlotState(), "a7");
        assertTrue(loader instanceof TtFeedAdLoader);
        loader.setPositionId("7001"); // the chain binds it to its position, as AdLoaderFactory5.createLoader does
        loader.load();
        for (int i = 0; i < 20 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(Arrays.asList("loaded"), events);
        assertNotNull(loader.adWrapper);

        // the feed puts the ad into its container and registers the views that open it
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        container.addView(button);
        loader.adWrapper.registerViews(container, Collections.singletonList(button));
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("clicked", events.get(events.size() - 1));
    }
}
