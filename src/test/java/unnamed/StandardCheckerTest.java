package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * D2: in a debug build the integration checklist shows, on an activity resumed more than 20 s after the first
 * check, the items not yet met.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardCheckerTest {

    @Test
    public void checklistListsUnmetItemsOnResume() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // the ad layer's start on this test's Application (the start chain's singletons keep an earlier test's one)
        AppInitializer.init(app, AppInitializer.getConfig());
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Robolectric.buildActivity(Activity.class).setup();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String listed = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(listed, listed.startsWith("1") && listed.contains("\n2") && listed.contains("\n3"));
    }
}
