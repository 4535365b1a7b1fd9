package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * L3: the SMS module the app start registers (ConfigAccess, ConfigProxy over SmsCodeManager): asking for a code
 * the server does not send reports the failure and starts no countdown; a sent code counts its 60 s down.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeManagerTest {

    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ConfigAccess sms;

    @Before
    public void setUp() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        // the ad layer's configuration is in place, as the SDK launch after consent leaves it (signed requests)
        ComponentManager.getInstance().getMainBusinessService().initSdk();
        sms = ModuleRegistry.get(ConfigAccess.class);
        // keys are hidden strings (""): clear what earlier tests of this JVM left under the code's key
        MmkvFactory.openStore(HIDDEN).removeValueForKey(HIDDEN);
    }

    @Test
    public void unsentCodeReportsFailureWithoutCountdown() throws Exception {
        List<Boolean> results = new ArrayList<>();
        sms.requestValue("13800000000", (success, code, msg, data) -> results.add(success));
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(false), results);
        assertEquals(0L, sms.getLongValue());
        assertFalse(sms.isEnabled());
    }

    @Test
    public void sentCodeCountsDownSixtySeconds() {
        // the send time the module keeps when the server confirms the code
        MmkvFactory.openStore(HIDDEN).encode(HIDDEN, SystemClock.elapsedRealtime());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(59L, sms.getLongValue());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        assertEquals(39L, sms.getLongValue());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40));
        assertEquals(0L, sms.getLongValue());
    }
}
