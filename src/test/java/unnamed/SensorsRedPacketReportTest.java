package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

    @Test
    public void redPacketBeforeLaunchIsSentAfterTheLaunchEvent() throws Exception {
        AppBootstrap.getInstance().start();
        SensorsEvents.settle();
        SensorsEventReporter.reset();
        SensorsEvents recorder = new SensorsEvents();
        List<JSONObject> sent = recorder.sent;
        SensorsDataAPI.sharedInstance().addEventListener(recorder);
        try {
            SensorsEventReporter.reportRedpacketPrice(1.5);
            SensorsEvents.settle();
            assertTrue(sent.isEmpty());
            SensorsEventReporter.trackAppLaunch();
            SensorsEvents.settle();
            assertEquals(2, sent.size());
        } finally {
            SensorsDataAPI.sharedInstance().removeEventListener(recorder);
        }
    }
}
