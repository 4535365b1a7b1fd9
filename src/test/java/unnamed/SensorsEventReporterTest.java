package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A13: the app's analytics events reach the analytics SDK only once the user has agreed to the privacy policy
 * (AppBootstrap.start, run when the consent is given). Own sandbox: consent must not have been given by an
 * earlier test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talratra.guang.adsource")
public class SensorsEventReporterTest {

    @Test
    public void eventsAreSentOnlyAfterConsent() throws Exception {
        SensorsEvents recorder = new SensorsEvents();
        List<JSONObject> sent = recorder.sent;
        SensorsDataAPI.sharedInstance().addEventListener(recorder);
        try {
            assertFalse(AppStatePrefs.getInstance().getFlag());
            SensorsEventReporter.trackAppForeground();
            SensorsEvents.settle();
            assertTrue(sent.isEmpty());
            // the user agrees: the start after consent enables the collection
            AppBootstrap.getInstance().start();
            SensorsEvents.settle();
            sent.clear();
            SensorsEventReporter.trackAppForeground();
            SensorsEvents.settle();
            assertEquals(1, sent.size());
            assertEquals("track", sent.get(0).getString("type"));
        } finally {
            SensorsDataAPI.sharedInstance().removeEventListener(recorder);
        }
    }
}
