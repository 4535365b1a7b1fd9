package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A9: the ad layer starts preloading when the program starts its ad SDK (the consent hook
 * IMainBusinessService.initSdk -> AdLoader3.initialize). The preload list only comes from the server (its URL is a
 * hidden string, so the request fails fast); the failure frees the start so that a later start asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadManagerTest {

    @Test
    public void adSdkStartRequestsThePreloadListAndAFailureAllowsANewStart() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        ComponentManager.getInstance().getMainBusinessService().initSdk();
        assertTrue(AdPreloadManager.getInstance().isProdLoadStarted());
        for (int i = 0; i < 250 && AdPreloadManager.getInstance().isProdLoadStarted(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(AdPreloadManager.getInstance().isProdLoadStarted());
    }
}
