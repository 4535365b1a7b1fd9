package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The waterfall chain of a position: a chain whose last loader links back to an earlier one is cut at that back
 * link, and every loader stays on it. The loaders are CSJ reward videos that the stand-in SDK fills.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderChainTest {

    @Test
    public void loopIsCutAtTheLinkThatClosesIt() {
        ClientConfig config = new ClientConfig();
        config.setSettings(new AdPositionLoader2(RuntimeEnvironment.getApplication(), new NamedValue("chain-pos")));
        config.setContext(RuntimeEnvironment.getApplication());
        AdChain chain = new AdChain(config);
        AdLoader first = new CsjLoaderRun(1, new AdSlotState(), "chain-pos", "chain").loader;
        AdLoader second = new CsjLoaderRun(1, new AdSlotState(), "chain-pos", "chain").loader;
        AdLoader third = new CsjLoaderRun(1, new AdSlotState(), "chain-pos", "chain").loader;
        chain.addTail(first);
        chain.addTail(second);
        chain.addTail(third);
        third.setNext(second);
        chain.isChainValid();
        assertSame(second, first.getNext());
        assertSame(third, second.getNext());
        assertNull(third.getNext());
    }
}
