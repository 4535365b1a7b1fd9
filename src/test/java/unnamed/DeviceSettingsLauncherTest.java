package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The auto-start settings launcher, called with the application context: where the vendor screen is missing,
 * the fallback settings screen opens in a new task instead of the call throwing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsLauncherTest {

    @Test
    public void missingVendorScreenFallsBackInNewTask() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        Intent fallback = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(fallback, settings);

        DeviceSettingsLauncher.openAutoStartSettings(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(fallback.getAction(), started.getAction());
        assertNull(started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
