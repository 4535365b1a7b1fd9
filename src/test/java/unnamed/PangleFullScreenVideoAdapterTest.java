package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Arrays;

/**
 * A5: a reward-video item (type 1) of the registered source gets, from AdLoaderFactory5.createAdLoader (the CSJ
 * factory it tries first), the CSJ reward loader PangleFullScreenVideoAdapter (reward video through the full-screen
 * video interface); the stand-in SDK fills it, and shown it reports shown, then the completed video that earns the
 * reward, then the close (the reward comes before the page closes, so the caller can unlock).
 * A full-screen video item (type 2) of a position, loaded and shown through AdManager (as in A4), gets the CSJ
 * full-screen loader FullScreenVideoLoader2; it reaches closed, and its show is counted under the position the caller
 * asked for (ShowCountStore), where the loader's AdShowRecorder reads the position from the slot state that
 * AdLoaderController built.
 */
@RunWith(RobolectricTestRunner.class)
public class PangleFullScreenVideoAdapterTest {

    @Test
    public void rewardVideoRewardsBeforeItCloses() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CsjLoaderRun run = new CsjLoaderRun(1, new AdSlotState(), "7003", "a5");
        assertTrue(run.loader instanceof PangleFullScreenVideoAdapter);
        assertEquals(Arrays.asList("loaded"), run.events);

        run.loader.showAd(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), run.events);
    }

    @Test
    public void fullScreenVideoOfAPositionClosesAndIsCounted() throws Exception {
        PositionConfigBean.PositionConfigItem item = SavedPositionRun.startWithItem("a5-code");
        item.setAdType(2);
        int total = ShowCountStore.getInstance().getTotalShowCount("a5-pos");

        SavedPositionRun run = new SavedPositionRun("a5-pos", SavedPositionRun.configOf(item));
        assertEquals(Arrays.asList("loaded"), run.events);
        run.showUntilClosed();
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), run.events);
        assertTrue(ShowCountStore.getInstance().getTotalShowCount("a5-pos") > total);
    }
}
