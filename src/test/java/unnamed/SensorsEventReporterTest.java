package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A13: the app's analytics events reach the analytics SDK only once the user has agreed to the privacy policy
 * (AppBootstrap.start, run when the consent is given). Own sandbox: consent must not have been given by an
 * earlier test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talratra.guang.adsource")
public class SensorsEventReporterTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void eventsAreSentOnlyAfterConsent() throws Exception {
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
            assertFalse(AppStatePrefs.getInstance().getFlag());
            SensorsEventReporter.trackAppForeground();
            settle();
            assertTrue(sent.isEmpty());
            // the user agrees: the start after consent enables the collection
            AppBootstrap.getInstance().start();
            settle();
            sent.clear();
            SensorsEventReporter.trackAppForeground();
            settle();
            assertEquals(1, sent.size());
            assertEquals("track", sent.get(0).getString("type"));
        } finally {
            SensorsDataAPI.sharedInstance().removeEventListener(recorder);
        }
    }
}
