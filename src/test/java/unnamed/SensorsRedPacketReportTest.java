package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A13 rule: a red-packet amount reported before the launch event is held and sent right after the launch event,
 * not lost. Runs after consent, in the sandbox of the tests that give it (ThirdGGSdkServiceTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.hh.pangle.provider")
public class SensorsRedPacketReportTest {

    @After
    public void forgetLaunch() {
        SensorsEventReporter.reset();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void redPacketBeforeLaunchIsSentAfterTheLaunchEvent() throws Exception {
        AppBootstrap.getInstance().start();
        settle();
        SensorsEventReporter.reset();
        List<JSONObject> sent = Collections.synchronizedList(new ArrayList<>());
        SAEventListener recorder = new SAEventListener() {
            @Override public void trackEvent(JSONObject event) { sent.add(event); }
            @Override public void login() { }
            @Override public void logout() { }
            @Override public void identify() { }
            @Override public void resetAnonymousId() { }
        };
        SensorsDataAPI.sharedInstance().addEventListener(recorder);
        try {
            SensorsEventReporter.reportRedpacketPrice(1.5);
            settle();
            assertTrue(sent.isEmpty());
            SensorsEventReporter.trackAppLaunch();
            settle();
            assertEquals(2, sent.size());
        } finally {
            SensorsDataAPI.sharedInstance().removeEventListener(recorder);
        }
    }
}
