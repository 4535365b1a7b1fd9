package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selsania.rlss.host.RouterHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** S6: the server's verdict on the device/user decides whether the privacy step goes on or a notice blocks it. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateManagerTest {

    private Application app;
    private final List<Boolean> answers = new ArrayList<>();
    private final InterstitialRequest request = new InterstitialRequest() {
        @Override
        public void onResult(boolean blocked) {
            answers.add(blocked);
        }

        @Override
        public void onError() {
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        ShadowLooper.idleMainLooper();
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (Application a : new Application[]{app, AppInitializer.getApplication()}) {
            a.getSharedPreferences(hidden, 0).edit().clear().commit();
        }
        ReflectionHelpers.setStaticField(LoginStateManager.class, "instance", null);
        // the splash's consent step has created the user session before the server answers
        UserSessionManager2.getInstance();
    }

    private static DetailInfo response(int status, boolean blocked) {
        DetailInfo info = new DetailInfo();
        info.statusCode = status;
        info.loggedIn = blocked;
        return info;
    }

    @Test
    public void blockedDeviceSeesTheUnusableNotice() {
        LoginStateManager.getInstance().onLoginResult(response(500, true));
        assertFalse(LoginStateManager.getInstance().isAvailable());
        LoginStateManager.getInstance().onLoginResult(response(200, true));
        LoginStateManager.getInstance().requestAccess(request);
        assertEquals(List.of(true), answers);
        // the notice page was started (from the ad layer's Application)
        assertTrue(LoginStateManager.getInstance().getTipShown());
    }
}
