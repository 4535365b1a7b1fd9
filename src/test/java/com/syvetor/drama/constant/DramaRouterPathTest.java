package com.syvetor.drama.constant;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * R7 (the part that runs): the withdraw tap picks its page (H5 withdraw route, overlay with guide, or mine route) by
 * the operate mode and the user mode, both from the server's profile. With no profile the tap waits: no page starts
 * and no overlay or dialog opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaRouterPathTest {

    @Test
    public void withdrawWaitsForTheUserMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();

        DramaRouterPath.INSTANCE.jumpToWithDrawShowGuide(host, true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
