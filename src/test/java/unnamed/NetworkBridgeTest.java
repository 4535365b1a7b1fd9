package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** W3: the generic bridge helpers an H5 page calls: route navigation by ARouter URI, toast. Keys are hidden (""). */
@RunWith(RobolectricTestRunner.class)
public class NetworkBridgeTest {

    @Test
    public void routeUriOpensItsPageAndToastShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        NetworkBridge.navigateRoute(new JSONObject().put("", "/Drama/DramaInnerBuyActivity"), null);
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull(started);
        assertEquals(DramaInnerBuyActivity.class.getName(), started.getComponent().getClassName());

        NetworkBridge.showToast(new JSONObject().put("", "saved"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
