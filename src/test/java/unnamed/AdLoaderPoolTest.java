package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The loader pools: a loaded ad that a position keeps (AdPositionLoader2.storeLoader puts it into the pool the
 * position made) is handed back for its key; the playback pool, asked for a scene as AdPositionLoader2 asks it, hands
 * back one of two loaded ads of the same price. The ads are CSJ reward videos that the stand-in SDK fills.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderPoolTest {

    @Test
    public void loaderPutIntoAPositionsPoolIsHandedBack() {
        AdLoader loader = new CsjLoaderRun(1, new AdSlotState(), "7003", "pool").loader;
        NamedProvider pool = AdLoaderPool.createNamedProvider("pool-pos");
        pool.putLoader("pool-pos", loader);
        assertSame(loader, pool.fetchLoader("pool-pos"));
    }

    @Test
    public void sceneRequestPicksOneOfTwoEqualPricedLoaders() {
        AdLoader first = new CsjLoaderRun(1, new AdSlotState(), "7003", "scene").loader;
        AdLoader second = new CsjLoaderRun(1, new AdSlotState(), "7003", "scene").loader;
        AdLoaderCache2 pool = AdLoaderPool.getTertiaryFactory();
        pool.addLoader2("scene-pos", first);
        pool.addLoader2("scene-pos", second);
        assertNotNull(pool.obtainLoader("scene-pos", "scene-a", "scene-pos", false));
    }
}
