package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A3: the ad layer fetches its global config (strategies per position type). The server does not answer here
 * (hidden base URL): the request fails back to the caller, the manager falls back to the cached config, and a
 * position type resolves to the default strategy. (The cache cannot give the last config back: its key and the key
 * of its save time are both hidden strings, "", so the save time overwrites the config.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    private static final int TYPE = 4711;

    @Test
    public void failedFetchFallsBackToTheDefaultStrategy() throws Exception {
        AdConfig6 last = new AdConfig6();
        AdConfig6.StrategyResult strategy = new AdConfig6.StrategyResult();
        strategy.id = TYPE;
        strategy.timeout = 7000;
        last.strategies = Collections.singletonList(strategy);
        PositionCacheStore.saveAdSourceConfig(last);
        assertNull(PositionCacheStore.getAdSourceConfig());

        AtomicReference<String> failure = new AtomicReference<>();
        AdRepository.getInstance(AppInitializer.getApplication()).requestAd(new ResultCallback2<AdConfig6>() {
            @Override public void onSuccess(AdConfig6 data) { failure.set("answered"); }
            @Override public void onError(String msg) { failure.set(msg); }
        });
        AdConfigManager.getInstance().fetchConfig();
        for (int i = 0; i < 100 && failure.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, failure.get() != null && failure.get().contains("Bad URL"));
        assertEquals(AdConfig6.StrategyResult.DEFAULT_TIMEOUT, AdConfigManager.getInstance().getSlotConfig(TYPE).timeout);
    }
}
