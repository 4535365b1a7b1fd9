/*
 * Sends withdrawal-activity events to Sensors Analytics. Each public method builds a shared set of
 * properties through buildEventProperties, with a state number (1 for start, 4 for withdrawal) and
 * a decoded state name, adds its own fields, and passes the object to track4. If building the
 * properties throws a JSONException, it is swallowed and no event is sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalTracker {
    /**
     * Every event is sent under the same decoded event name; in debug builds the properties are
     * also pretty-printed into a string.
     */
    private static void track4(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String formatted = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Threshold order, threshold money and withdrawal order are added on top of the common
     * properties.
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject params = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            track4(params);
        } catch (JSONException e) {
        }
    }

    public static void trackStart() {
        try {
            JSONObject params = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            track4(params);
        } catch (JSONException e) {
        }
    }

    /**
     * Profile fields come from DataCenter's cached drama info and are added only when the checked
     * sub-objects are non-null; the cached int is added only when positive, so 0 or a negative
     * value leaves that key out.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject propertyJson = new JSONObject();
        propertyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        propertyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        DataCenter.Companion companion = DataCenter.Companion;
        UserProfile cachedProfile = companion.getInstance().getCachedDramaInfo();

        if (cachedProfile != null) {
            if (cachedProfile.userStatisticalData != null) {
                propertyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedProfile.dramaSourceType);
            }
            if (cachedProfile.balanceInfo != null && cachedProfile.balanceInfo.userWithdrawInfo != null) {
                propertyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedProfile.balanceInfo.balanceVersion);
            }
        }

        int intValue = companion.getInstance().getCachedIntValue();
        if (intValue > 0) {
            propertyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue);
        }

        return propertyJson;
    }
}
