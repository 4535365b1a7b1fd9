package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Sends the device/app events that AnalyticsReporter3 prepares to the analytics SDK (Sensors). */
public class SingletonProvider {

    private static final SingletonProvider INSTANCE = new SingletonProvider();

    private SingletonProvider() {
    }

    public static SingletonProvider getInstance() {
        return INSTANCE;
    }

    public void send(Context context, String eventName, JSONObject event) {
        SensorsDataAPI.sharedInstance(context).track(eventName, event);
    }
}
