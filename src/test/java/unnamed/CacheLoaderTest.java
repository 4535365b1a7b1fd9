package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * The cache's expiry filter, with no filter config (the default limit of 10 minutes) and a CSJ reward video that the
 * stand-in SDK fills (its own cache time is 30 minutes, so neither entry is expired by the loader's own time).
 */
@RunWith(RobolectricTestRunner.class)
public class CacheLoaderTest {

    @Test
    public void freshEntryPassesAndEntryPastTheLimitDoesNot() {
        AdLoader loader = new CsjLoaderRun(1, new AdSlotState(), "7003", "cache").loader;
        CacheLoader.ExpiryFilter filter = new CacheLoader.ExpiryFilter(null);
        assertTrue(filter.accept(LoaderEntry.createNow(loader)));
        long fifteenMinutesAgo = SystemClock.elapsedRealtime() - TimeUnit.MINUTES.toMillis(15);
        assertFalse(filter.accept(LoaderEntry.create(loader, fifteenMinutesAgo)));
    }
}
