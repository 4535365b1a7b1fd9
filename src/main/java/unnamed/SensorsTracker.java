/*
 * Reports activity start, end and show events to the Sensors Data analytics SDK. Each public
 * method builds a shared property set through buildBaseProperties and adds the page entry and one
 * fixed value under decoded keys. It then hands the object to trackEvent, which sends it under a
 * single decoded event name.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点上报工具类
 */
public class SensorsTracker {


    /**
     * Starts from PopTracker's properties for the goods item and adds one fixed key/value pair.
     * The goods config value and commodity id are added only when goodConfig is non-null, so a
     * null item yields events without those two fields.
     */
    private static JSONObject buildBaseProperties(UserProfile.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject baseProperties = PopTracker.buildProperties(goodConfig);
        baseProperties.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (goodConfig != null) {
            baseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TrackConstants.goodConfigValue);
            baseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return baseProperties;
    }

    public static void trackActivityStart(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        // Any JSONException while filling properties skips the track call, so no event is sent for
        // that attempt.
        try {
            JSONObject jsonObject = buildBaseProperties(goodConfig);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    public static void trackActivityEnd(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject jsonObject = buildBaseProperties(goodConfig);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            trackEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    public static void trackActivityShow(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject jsonObject = buildBaseProperties(goodConfig);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            trackEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    private static void trackEvent(final JSONObject properties) {
        // Every event from the three public methods shares this one event name. They differ only
        // in the properties their callers add.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
