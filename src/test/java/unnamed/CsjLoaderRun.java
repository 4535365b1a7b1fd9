package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test host of the CSJ loader tests (A5-A7): the ad sources register as the system starts them (androidx.startup);
 * an item of the registered source (its name is hidden, "") gets its loader from AdLoaderFactory5.createAdLoader
 * (the CSJ factory it tries first), with a listener that records each event, and the loader loads.
 */
final class CsjLoaderRun {

    final List<String> events = new ArrayList<>();
    final AdLoader loader;

    CsjLoaderRun(int adType, AdSlotState slot, String positionId, String tag) {
        Robolectric.setupContentProvider(InitializationProvider.class);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdType(adType);
        AdSlotBase source = AdSourceManager.getExistingInstance().getAdapter(item.getAdPlatform());
        AdListener5 listener = new AdListener5() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onSkippedVideo() { events.add("skipped"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onVideoFinished() { events.add("finished"); }
        };
        loader = AdLoaderFactory5.createAdLoader(RuntimeEnvironment.getApplication(), source, item, listener, slot, tag);
        loader.setPositionId(positionId); // the chain binds it to its position, as AdLoaderFactory5.createLoader does
        loader.load();
        for (int i = 0; i < 20 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
