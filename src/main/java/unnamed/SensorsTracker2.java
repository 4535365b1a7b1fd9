/*
 * Builds tracking events as JSON objects and sends them through SensorsDataAPI. trackEvent and
 * trackPage each get a base object from buildEventJson, add their own fields, and then pass it to
 * track5, which sends it under one decoded event name. A static sourceName is copied into every
 * event built after it is set. setSourceName replaces it and resetSourceName restores the decoded
 * default, so those calls must come before the events they should tag.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 *神策精细化数据埋点跟踪服务
 */
public class SensorsTracker2 {
    private static String sourceName = StringDecoder.decode(new byte[] {}
    ,new byte[] {});

    public static void setSourceName(String sourceNameParam) {

        StringDecoder.decode(new byte[] {}
        ,new byte[] {});
        String msg = StringDecoder.decode(new byte[] {}
        ,new byte[] {}) + sourceNameParam;
        sourceName = sourceNameParam;
    }

    /**
     * Uses type code 1 and passes option into the optional field. If put throws, the stack trace
     * is printed and the event is still sent with the fields set so far.
     */
    public static void trackEvent(String eventName, String classify, String option) {
        JSONObject properties = buildEventJson(1, StringDecoder.decode(new byte[] {}
        ,new byte[] {}), option);

        try {
            properties.put(StringDecoder.decode(new byte[] {}
            ,new byte[] {}), eventName);
            properties.put(StringDecoder.decode(new byte[] {}
            ,new byte[] {}), classify);
        } catch (Exception e) {
            e.printStackTrace();
        }

        track5(properties);
    }

    /**
     * Uses type code 2, and here classify, not an option, fills the optional field built in
     * buildEventJson.
     */
    public static void trackPage(String pageName, String classify) {
        JSONObject properties = buildEventJson(2, StringDecoder.decode(new byte[] {}
        ,new byte[] {}), classify);

        try {
            properties.put(StringDecoder.decode(new byte[] {}
            ,new byte[] {}), pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        track5(properties);
    }

    public static void resetSourceName() {
        sourceName = StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    private static void track5(JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}
        ,new byte[] {}), properties);

        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[] {}
            ,new byte[] {});
            String msg = StringDecoder.decode(new byte[] {}
            ,new byte[] {}) + JsonUtils.formatJson(properties.toString());
        }

    }

    /**
     * event is stored as a number next to eventInfo and the sourceName current at build time, so a
     * later setSourceName does not change objects already built.
     */
    private static JSONObject buildEventJson(int event, String eventInfo, String option) {
        JSONObject properties = new JSONObject();

        try {
            properties.put(StringDecoder.decode(new byte[] {}
            ,new byte[] {}), eventInfo);
            properties.put(StringDecoder.decode(new byte[] {}
            ,new byte[] {}), event);
            properties.put(StringDecoder.decode(new byte[] {}
            ,new byte[] {}), sourceName);
            // A null or empty option is replaced by a decoded default, so the optional key is
            // written in both branches.
            if (option != null && !option.isEmpty()) {
                properties.put(StringDecoder.decode(new byte[] {}
                ,new byte[] {}), option);
            } else {
                properties.put(StringDecoder.decode(new byte[] {}
                ,new byte[] {}), StringDecoder.decode(new byte[] {}
                ,new byte[] {}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return properties;
    }
}
