package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * A10: a caller shows an ad at a position (AdManager, as in A4). The show is counted for that position and day
 * (ShowCountStore, kept in MMKV), and the shown ad's ecpm goes into the day's revenue (RevenueTracker, one of the
 * tasks AdLoaderManager runs for every shown ad). The item carries its own ecpm, as a server config does; the
 * position sets no ecpm limit, so the item's show cap does not apply. AdFrequencyManager's new-user rule does not
 * hold the ad back: it needs the device id, which DeviceInfo2 gives only below Android 10.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyManagerTest {

    @Test
    public void shownAdIsCountedForItsPositionAndItsEcpmRecorded() throws Exception {
        PositionConfigBean.PositionConfigItem item = SavedPositionRun.startWithItem("a10-code");
        item.setThirdEcpm(12.5);
        int today = ShowCountStore.getInstance().getTodayShowCount("a10-pos");
        int total = ShowCountStore.getInstance().getTotalShowCount("a10-pos");

        SavedPositionRun run = new SavedPositionRun("a10-pos", SavedPositionRun.configOf(item));
        run.showUntilClosed();
        assertTrue(run.events.toString(), run.events.contains("shown"));
        assertEquals(today + 1, ShowCountStore.getInstance().getTodayShowCount("a10-pos"));
        assertEquals(total + 1, ShowCountStore.getInstance().getTotalShowCount("a10-pos"));

        // the day's ARPU: revenue x 100 / 1000, three places rounded up (the tasks run on the task executor)
        BigDecimal expected = new BigDecimal("1.250");
        for (int i = 0; i < 100 && !expected.equals(RevenueTracker.getInstance().getDayArpu()); i++) {
            Thread.sleep(20);
        }
        assertEquals(expected, RevenueTracker.getInstance().getDayArpu());
    }
}
