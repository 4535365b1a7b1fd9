package com.selsania.rlss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1: the program starts from the manifest: the Application is created and the launcher is set up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void coldStartReachesSplash() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // AppBootstrap.initSdks + init ran: MMKV is open, the ad layer started with its configuration
        assertNotNull(com.tencent.mmkv.MMKV.getRootDir());
        assertTrue(unnamed.AppInitializer.isInitStarted());
        assertNotNull(unnamed.AppInitializer.getConfig());
        RouterHost.install(RuntimeEnvironment.getApplication());
        Class<? extends Activity> launcher = StartMain.launcherActivity();
        assertEquals(SplashScreen.class, launcher);
        Activity splash = Robolectric.buildActivity(launcher).setup().get();
        assertNotNull(splash.findViewById(com.syvetor.drama.R.id.splash_container));
        assertTrue(SplashScreen.isShowing());
    }
}
