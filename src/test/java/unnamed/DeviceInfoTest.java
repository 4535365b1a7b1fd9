package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device identifier before the ad layer's modules are created: a plain Application, so no config module in
 * ModuleRegistry. The registry and DeviceInfo keep their state for the life of the process, so the test runs in a
 * sandbox of its own (the extra instrumented package only makes the sandbox distinct; nothing lives there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "unnamed.deviceid")
public class DeviceInfoTest {

    @Test
    public void identifierWithoutConfigModuleIsTheAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        // the setting's name is a hidden string
        Settings.Secure.putString(app.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), "a1b2c3");

        assertEquals("a1b2c3", DeviceInfo.getDeviceIdentifier(app));
    }
}
