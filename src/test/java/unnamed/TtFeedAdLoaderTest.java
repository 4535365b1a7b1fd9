package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * A7: a self-rendered feed item (type 4) of the registered source gets, from AdLoaderFactory5.createAdLoader (the CSJ
 * factory it tries first), the CSJ feed loader TtFeedAdLoader; the stand-in SDK fills it and the loader holds the
 * native ad (CsjNativeAd) that the feed renders into its container; a click on a registered view reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class TtFeedAdLoaderTest {

    @Test
    public void feedItemLoadsTheCsjNativeAdAndReportsItsClick() {
        CsjLoaderRun run = new CsjLoaderRun(4, new AdSlotState(), "7001", "a7");
        assertTrue(run.loader instanceof TtFeedAdLoader);
        assertEquals(Arrays.asList("loaded"), run.events);
        TtFeedAdLoader loader = (TtFeedAdLoader) run.loader;
        assertNotNull(loader.adWrapper);

        // the feed puts the ad into its container and registers the views that open it
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        container.addView(button);
        loader.adWrapper.registerViews(container, Collections.singletonList(button));
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("clicked", run.events.get(run.events.size() - 1));
    }
}
