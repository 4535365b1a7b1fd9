package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A6: a splash item (type 7) of the registered source gets, from AdLoaderFactory5.createAdLoader (the CSJ factory it
 * tries first), the CSJ splash loader AdLoaderType7; the stand-in SDK fills it, and shown in the page's container the
 * splash reports shown, then closed when its time is over (the page then goes on to main).
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderType7Test {

    @Test
    public void splashLoadsShowsInTheContainerAndCloses() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(splash);
        splash.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        CsjLoaderRun run = new CsjLoaderRun(7, slot, "7002", "a6");
        assertTrue(run.loader instanceof AdLoaderType7);
        assertEquals(Arrays.asList("loaded"), run.events);

        run.loader.showAd(splash);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), run.events);
    }
}
