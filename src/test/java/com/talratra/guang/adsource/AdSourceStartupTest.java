package com.talratra.guang.adsource;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdRegistryEntry;
import unnamed.AdSourceManager;

/**
 * S2: at process start the manifest's InitializationProvider runs the four ad-source initializers, each of which
 * registers its source with AdSourceManager. (The sources' names are hidden strings, "" here, so the registry keys
 * them all under one name: the last one in stands.) The registered sources stay for the life of the sandbox and
 * lead later ad loads into the stat cache, whose SQL is hidden (""), so the test runs in a sandbox of its own: the
 * extra instrumented package is only there to make the sandbox distinct.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talratra.guang.adsource")
public class AdSourceStartupTest {

    @Test
    @SuppressWarnings("unchecked")
    public void startupProviderRegistersTheAdSources() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        AppInitializer startup = AppInitializer.getInstance(app);
        for (Class initializer : new Class[]{B.class, C.class, G.class, k.class}) {
            assertTrue(startup.isEagerlyInitialized(initializer));
        }
        assertTrue(unnamed.AppInitializer.isReady());
        for (AdRegistryEntry entry : AdSourceManager.getEntries().values()) {
            assertTrue(entry.sourceId == 30001 || entry.sourceId == 30002);
            assertTrue(entry.startupClass != null && entry.loaderClass != null);
        }
        assertTrue(!AdSourceManager.getEntries().isEmpty());
    }
}
