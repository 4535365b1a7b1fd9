package com.syvetor.drama.router;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B5: coming back to the app opens the buy page only when the feature is on; a fresh install (feature off) stays where it is. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainBusinessServiceTest {

    @Test
    public void returnWithFeatureOffOpensNoBuyPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        shadowOf(app).clearNextStartedActivities();
        ComponentManager.getInstance().getAppProvider().onForeground();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
