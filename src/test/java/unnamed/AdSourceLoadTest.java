package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A4 (loaded path, source level): the ad sources register through androidx.startup as the system starts them; a
 * position item of a registered source gets its platform loader from the program's factories, the stand-in SDK fills
 * it, and showing it tells the listener shown, completed and closed (once) in that order. The source names are hidden
 * strings (""), so the item names its platform the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourceLoadTest {

    @Test
    public void registeredSourceLoadsAndShowsThroughTheStandInSdk() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdType(1);
        AdSlotBase source = AdSourceManager.getExistingInstance().getAdapter(item.getAdPlatform());
        assertNotNull(source);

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
        AdLoader loader = AdLoaderFactory5.createAdLoader(RuntimeEnvironment.getApplication(), source, item, listener,
                new AdSlotState(), "a4");
        assertNotNull(loader);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), events);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), events);
    }
}
