package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;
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
 * A8: a position whose config asks for server-side bidding (real-time bid type S2S, set for the whole position as
 * the server sends it and copied onto its items) loads its CSJ source through BiddingAd.requestBid, which first
 * needs the SDK's bid token. The CSJ stand-in gives none, so no bid is posted (the price, and with it the winner,
 * only the ad backend could give): the source fails (504) and the position fails back to the caller once, without
 * loading the ad that a waterfall item of the same source loads (A4).
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingAdTest {

    @Test
    public void serverBidWithoutTokenFailsToTheCaller() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        RouterHost.install(RuntimeEnvironment.getApplication());
        ComponentManager.getInstance().getMainBusinessService().initSdk();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.setAdId("a8-code");
        item.setAdType(1);
        item.setPriorityS(1);
        PositionConfigBean saved = new PositionConfigBean();
        saved.setAdConfig(new ArrayList<>(Collections.singletonList(item)));
        saved.setBidConfigs(new ArrayList<>());
        saved.setBidStrategyType(AdLoader.BID_TYPE_S2S);
        PositionCacheStore.savePositionConfig("a8-pos", saved);

        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(new AdRequestBuilder().setContext(RuntimeEnvironment.getApplication())
                .setPositionId("a8-pos"), new AdListener3() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String m) { events.add("failed"); }
        });
        manager.loadWithDefaultTimeout();
        for (int i = 0; i < 60 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("failed"), events);
    }
}
