package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order of cached loaders: two loaders of the same priority, cached at the same moment, are put in one order
 * whichever of them is asked first, in the same tier or in two. The loaders are CSJ reward videos that the stand-in
 * SDK fills.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderEntryTest {

    @Test
    public void samePrioritySameTimeOrderOneWay() {
        AdLoader first = new CsjLoaderRun(1, new AdSlotState(), "7003", "entry").loader;
        AdLoader second = new CsjLoaderRun(1, new AdSlotState(), "7003", "entry").loader;
        LoaderEntry a = LoaderEntry.create(first, 1000L);
        LoaderEntry b = LoaderEntry.create(second, 1000L);
        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
        second.setBidStatus(1); // a server-bidding loader, reset to be loaded again: another tier, the same priority
        second.resetState();
        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
    }
}
