package com.syvetor.drama.a.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selsania.rlss.host.RouterHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdListener;

/** P7: the pause-screen ad page. No ad network fills here, so the page closes again and tells its caller, whose
 * playback goes on. */
@RunWith(RobolectricTestRunner.class)
public class CPOnSPageTest {

    @Test
    public void pauseAdPageClosesAndReportsWhenNoAdFills() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        List<String> heard = new ArrayList<>();
        CPOnSPage.Companion.show(app, "pause-position", new AdListener() {
            @Override
            public void onAdFailed(String message) {
                heard.add("failed");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CPOnSPage.class.getName(), started.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(CPOnSPage.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(page.isFinishing());
        assertEquals(List.of("failed"), heard);
    }
}
