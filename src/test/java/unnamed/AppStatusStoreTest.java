package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Per-drama values stored as an "episode,value" pair and read back for the same episode. */
@RunWith(RobolectricTestRunner.class)
public class AppStatusStoreTest {

    private static DramaItem dramaAtEpisode(String dramaId, int episode) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaScript();
        item.gzdpDrama.dramaId = dramaId;
        item.gzdpDrama.current = episode;
        return item;
    }

    @Test
    public void savedPlayPositionReadsBack() {
        DramaItem item = dramaAtEpisode("301", 4);
        AppStatusStore.INSTANCE.putLongForKey(item, 42000L);

        assertEquals(42000L, AppStatusStore.INSTANCE.getLastPairedValue(item));
    }

    @Test
    public void recordedCountReadsBack() {
        DramaItem item = dramaAtEpisode("302", 2);
        AppStatusStore.INSTANCE.recordCount(item, 5);

        assertEquals(5, AppStatusStore.INSTANCE.getIntForKey(item));
    }
}
