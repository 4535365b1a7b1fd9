package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * A10, daily reset: the per-position show counts saved on an earlier day are read back at the next start; the
 * day's count starts again from the next show, the running total goes on. ShowCountStore keeps its state for the
 * life of the process, so the test runs in a sandbox of its own (the extra instrumented package only makes the
 * sandbox distinct; nothing lives there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.a10reset")
public class ShowCountResetTest {

    @Test
    public void countsOfAnEarlierDayStartAgain() {
        // the store's name and key are hidden strings
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        ShowCountStore.StoreState earlier = new ShowCountStore.StoreState();
        earlier.creationTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2);
        earlier.todayShowCounts = new ConcurrentHashMap<>(Collections.singletonMap("a10-pos", 3));
        earlier.totalShowCounts = new ConcurrentHashMap<>(Collections.singletonMap("a10-pos", 3));
        MmkvProvider.getInstance().getStore(hidden).encode(hidden, JSON.toJSONString(earlier));

        // a show at the position, counted as AdLoaderController counts it
        ShowCountStore.getInstance().incrementShowCount("a10-pos");

        assertEquals(1, ShowCountStore.getInstance().getTodayShowCount("a10-pos"));
        assertEquals(4, ShowCountStore.getInstance().getTotalShowCount("a10-pos"));
    }
}
