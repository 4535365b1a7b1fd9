package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the permission step of the start: the request shown, what the user granted, the step done, and the
 * time from the request to the first page.
 */
public final class EventReporter {

    private static final String PERMISSION_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String GRANT_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TIMER_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private EventReporter() {
    }

    /** The storage request is shown: the timer to the first page starts. */
    public static void reportLoad() {
        SensorsDataAPI.sharedInstance().trackTimerStart(TIMER_EVENT);
        track(PERMISSION_EVENT, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /** The phone-state request is shown with the storage one. */
    public static void reportReset() {
        track(PERMISSION_EVENT, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /** Whether storage was granted. */
    public static void reportAlt(boolean granted) {
        track(GRANT_EVENT, StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
    }

    /** Whether the phone state was granted. */
    public static void reportVariant(boolean granted) {
        track(GRANT_EVENT, StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
    }

    /** The permission step is done (or not): kept for the events that follow. */
    public static void reportBoolFlag(boolean done) {
        MmkvProvider.getInstance().getMmkv(STORE_NAME).encode(KEY_DONE, done);
    }

    public static boolean isConfigEnabled() {
        return MmkvProvider.getInstance().getMmkv(STORE_NAME).decodeBool(KEY_DONE, false);
    }

    /** The first page shows: the timer started by the request ends. */
    public static void endTracking() {
        SensorsDataAPI.sharedInstance().trackTimerEnd(TIMER_EVENT);
    }

    private static void track(String event, String key, boolean value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
