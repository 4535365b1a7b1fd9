package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * L4: the logout tip asks the server for the account's logout settings when none are stored; a server that does
 * not answer leaves the user where they are: no answer, no tip page.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutManagerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        ComponentManager.getInstance().getMainBusinessService().initSdk();
        clearStored();
    }

    @After
    public void tearDown() {
        clearStored();
    }

    private void clearStored() {
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (Application a : new Application[]{app, AppInitializer.getApplication()}) {
            a.getSharedPreferences(hidden, 0).edit().clear().commit();
        }
        ReflectionHelpers.setStaticField(LoginStateManager.class, "instance", null);
    }

    @Test
    public void unansweredCheckShowsNoTip() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogoutManager logout = LogoutManager.getInstance(app);
        List<Boolean> answers = new ArrayList<>();
        logout.checkLogoutState(answers::add);
        logout.showLogoutTip(activity);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answers.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
