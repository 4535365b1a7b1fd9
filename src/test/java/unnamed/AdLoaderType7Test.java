package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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
import java.util.List;

/**
 * A6: a splash item (type 7) of the registered source gets, from AdLoaderFactory5.createAdLoader (the CSJ factory it
 * tries first), the CSJ splash loader AdLoaderType7; the stand-in SDK fills it, and shown in the page's container the
 * splash reports shown, then closed when its time is over (the page then goes on to main).
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderType7Test {

    @Test
    public void splashLoadsShowsInTheContainerAndCloses() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdType(7);
        AdSlotBase source = AdSourceManager.getExistingInstance().getAdapter(item.getAdPlatform());
        List<String> events = new ArrayList<>();
        AdListener5 listener = new AdListener5() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onSkippedVideo() { events.add("skipped"); }
            @Override public void onAdShown() { events.add("shown"); }
        };
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(splash);
        splash.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        AdLoader loader = AdLoaderFactory5.createAdLoader(RuntimeEnvironment.getApplication(), source, item, listener,
                slot, "a6");
        assertTrue(loader instanceof AdLoaderType7);
        loader.setPositionId("7002"); // the chain binds it to its position, as AdLoaderFactory5.createLoader does
        loader.load();
        for (int i = 0; i < 20 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(Arrays.asList("loaded"), events);

        loader.showAd(splash);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }
}
