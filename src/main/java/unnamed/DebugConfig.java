package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Debug switch of the app: on for a debuggable build (the debug menu and the debug servers follow it).
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        Application app = AppContextHolder.getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    /** Whether the debug environment (the debug server override) is in use. */
    public static boolean getEnvironment() {
        return isDebug();
    }

    public static boolean getConfig() {
        return getEnvironment();
    }

    /** Registers the user's test group (compliance degree) as an analytics super property. */
    public static void reportComplianceDegree(String degree) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), degree);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
            Log.w(DebugConfig.class.getSimpleName(), e);
        }
    }
}
