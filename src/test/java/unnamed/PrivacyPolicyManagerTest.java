package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** S3 (splash + privacy consent) and S4 (revoking consent), driven from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyManagerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        freshInstall();
    }

    /** A fresh install in a fresh process: no stored state, the start chain's singletons read anew. */
    private void freshInstall() {
        ShadowLooper.idleMainLooper();
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        // the ad layer keeps the Application of the sandbox's first test
        for (Application a : new Application[]{app, AppInitializer.getApplication()}) {
            a.getSharedPreferences(hidden, 0).edit().clear().commit();
        }
        ReflectionHelpers.setStaticField(PrivacyPolicyManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LoginStateManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AppBootstrap.class, "initialized", false);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(LogoutTipActivity.class, "logoutOperating", false);
        freshInstall();
    }

    private Activity launch() {
        ShadowDialog.reset();
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    private static void click(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreeingStoresConsentStartsMainAndTheNextLaunchSkipsTheDialog() {
        Activity splash = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PrivacyPolicyManager.getInstance().isAgreed());

        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(PrivacyPolicyManager.getInstance().isAgreed());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a later launch in the same process
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingLeavesConsentUnsetAndClosesTheSplash() {
        Activity splash = launch();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(PrivacyPolicyManager.getInstance().isAgreed());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void revokingClearsTheStoredConsentAndEndsTheApp() {
        launch();
        click(AlertDialog.BUTTON_POSITIVE);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyPolicyManager.getInstance().showRevokeDialog(page);
        click(AlertDialog.BUTTON_POSITIVE);

        // logged out, all pages closed; the exit is posted 100 ms later and not run here
        assertFalse(LoginStateManager.getInstance().isAvailable());
        assertTrue(LogoutTipActivity.isLogoutOperating());
        assertTrue(page.isFinishing());
    }
}
