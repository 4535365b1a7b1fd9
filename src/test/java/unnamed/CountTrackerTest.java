package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The load counts per ad type, kept by CountTracker for the day and in all. */
@RunWith(RobolectricTestRunner.class)
public class CountTrackerTest {

    @Test
    public void loadOfALoaderWithoutSlotIsCounted() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(77);
        PlatformAdLoader loader = new PlatformAdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "count");
        CountTracker tracker = CountTracker.getInstance();
        int today = tracker.getIdCount(77);
        int filtered = tracker.getSecondaryIdCount(77);
        int total = tracker.getPrimaryIdCount(77);

        tracker.recordLoad(loader);

        assertEquals(today + 1, tracker.getIdCount(77));
        assertEquals(filtered + 1, tracker.getSecondaryIdCount(77));
        assertEquals(total + 1, tracker.getPrimaryIdCount(77));
    }
}
