package com.syvetor.drama.review;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * C4: the review-mode short-video route gives the page that asks the content module's draw service for its
 * vertical video feed and puts the feed in its container (an empty catalogue: a feed with nothing to play).
 */
@RunWith(RobolectricTestRunner.class)
public class CSJVideoFragmentTest {

    private ConsentGate consent;

    @After
    public void tearDown() {
        if (consent != null) {
            consent.restore();
        }
    }

    @Test
    public void routeShowsTheDrawFeed() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        consent = new ConsentGate();
        consent.open();
        Object page = ARouter.getInstance().build("/Drama/CSJVideoFragment").navigation();
        assertTrue(page instanceof CSJVideoFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) page).commitNow();

        Fragment feed = null;
        for (int i = 0; i < 50 && feed == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            feed = ((Fragment) page).getChildFragmentManager().findFragmentById(R.id.container);
        }
        assertNotNull(feed);
    }
}
