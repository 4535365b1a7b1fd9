/*
 * Sends single-field profile updates to the analytics reporter. Each method builds a one-entry
 * JSONObject under its own key and passes it to AnalyticsReporter.setProfile with false. Failures
 * are swallowed: every exception in three methods, only JSONException in reportMessage and
 * reportFlag.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    public static void reportNetworkState() {
        try {
            // Three-way choice: a suspicious-environment result wins outright. Only when it is
            // false does the AppStatePrefs feature flag choose between the other two values.
            String state = EnvironmentChecker.isSuspicious(AppUtils2.getApplication()) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    (AppStatePrefs.getInstance().isFeatureEnabled() ? StringDecoder.decode(new byte[]{},
                            new byte[]{}) : StringDecoder.decode(new byte[]{},
                            new byte[]{}));

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            // Any exception from the checks, the prefs or the reporter is discarded here, so
            // callers never see a failure.
            AnalyticsReporter.setProfile(json, false);
        } catch (Exception e) {
        }
    }

    public static void reportEvent(String eventName) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            AnalyticsReporter.setProfile(json, false);
        } catch (Exception e) {
        }
    }

    public static void reportMessage(String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), message);
            // Only JSONException is caught here, so a runtime exception from the reporter reaches
            // the caller.
            AnalyticsReporter.setProfile(json, false);
        } catch (JSONException e) {
        }
    }

    public static void reportFlag(boolean flag) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            AnalyticsReporter.setProfile(json, false);
        } catch (JSONException e) {
        }
    }

    public static void reportIfNotEmpty(String value) {
        // Null or empty values send no update at all.
        if (TextUtils.isEmpty(value))
            return;
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
            AnalyticsReporter.setProfile(json, false);
        } catch (Exception e) {
        }
    }
}
