package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.startup.Initializer;

import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.k;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A1: each ad source (registered at process start by its initializer) is started with the app id that the ad
 * server's source-id list left in the ad cache: after consent the ad layer starts every registered source's SDK
 * (AdSourceManager.initAllAdapters, as the user profile's sync does). The sources' names are hidden strings (""),
 * so one stands in the registry at a time: each is registered and started in turn. Callers that ask while the CSJ
 * SDK starts wait for its answer; without an app id its start fails and says so. The registered sources stay for
 * the life of the sandbox, so the test runs in a sandbox of its own (the extra instrumented package only makes it
 * distinct).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talratra.guang.adsource.csjsource")
public class AdSdkManagerTest {

    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppBootstrap.getInstance().start();
        new C().initialize(app);
        // hidden keys are "": clear the ad cache's source-id list that an earlier test may have left
        StorageFactory.getStorage(HIDDEN).removeValueForKey(HIDDEN);
        AdSourceConfigManager.reload();
        AdSourceManager.getExistingInstance().loadConfiguredAdapters();
    }

    @Test
    public void cachedAppIdStartsEachSourcesSdk() {
        StorageFactory.getStorage(HIDDEN).encode(HIDDEN, "[{\"platform\":\"\",\"appId\":\"5001121\"}]");
        AdSourceConfigManager.reload();
        for (Initializer<?> source : new Initializer<?>[]{new B(), new G(), new k()}) {
            source.create(app);
            AdSourceManager.getExistingInstance().loadConfiguredAdapters();
            AdSourceManager.getExistingInstance().initAllAdapters(app, AppInitializer.getConfig());
            assertTrue(source.getClass().getName(), AdSourceManager.getExistingInstance().getAdapter(HIDDEN).isActive());
        }

        new C().initialize(app);
        AdSourceManager.getExistingInstance().loadConfiguredAdapters();
        AdSourceManager.getExistingInstance().initAllAdapters(app, AppInitializer.getConfig());
        AdSlotBase csj = AdSourceManager.getExistingInstance().getAdapter(HIDDEN);
        assertTrue(csj instanceof AdSdkManager);
        List<Boolean> waiting = new ArrayList<>();
        csj.loadAd(app, AppInitializer.getConfig(), (success, message) -> waiting.add(success));
        assertFalse(csj.isActive());
        assertTrue(waiting.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(csj.isActive());
        assertEquals(List.of(true), waiting);
    }

    @Test
    public void missingAppIdFailsTheStart() {
        AdSlotBase csj = AdSourceManager.getExistingInstance().getAdapter(HIDDEN);
        List<Boolean> results = new ArrayList<>();
        csj.loadAd(app, AppInitializer.getConfig(), (success, message) -> results.add(success));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), results);
        assertFalse(csj.isActive());
    }
}
