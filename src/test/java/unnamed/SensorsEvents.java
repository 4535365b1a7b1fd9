package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Test host of the analytics tests (A13): records each event the analytics SDK tracks. */
final class SensorsEvents implements SAEventListener {

    final List<JSONObject> sent = Collections.synchronizedList(new ArrayList<>());

    /** Lets the SDK's worker thread and the main looper run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Override public void trackEvent(JSONObject event) { sent.add(event); }
    @Override public void login() { }
    @Override public void logout() { }
    @Override public void identify() { }
    @Override public void resetAnonymousId() { }
}
