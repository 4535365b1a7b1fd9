/*
 * Builds a JSONObject of push-event properties and sends it as one analytics event through the
 * Sensors Data SDK's shared instance. Both public methods start from buildEventProperties, which
 * adds an activity state label, a numeric state value and one fixed property. They then add
 * headline, subtitle, optional element content and session id before handing the object to track2.
 * A JSONException from any put is swallowed, and in that case no event is sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventTracker {

    /**
     * 上报推送事件（状态值 1）
     *
     * @param pushHeadline 推送标题
     * @param pushSubtitle 推送副标题
     * @param sessionId    会话标识
     */
    public static void trackPushEvent(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            // State value 1 separates this plain push event from the element event, which uses 2.
            // Caller fields are added after the base properties.
            JSONObject props = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            track2(props);
        } catch (JSONException e) {
        }
    }

    /**
     * Creates the properties every push event shares: a label, an integer state value and a
     * decoded constant under a decoded key. Callers add their own fields on top of the returned
     * object.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject props = new JSONObject();
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return props;
    }

    /**
     * 上报推送事件（状态值 2）
     *
     * @param pushHeadline   推送标题
     * @param pushSubtitle   推送副标题
     * @param elementContent 元素内容
     * @param sessionId      会话标识
     */
    public static void trackPushElementEvent(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            // State value 2 marks an event that also carries element content, added between
            // subtitle and session id.
            JSONObject props = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            track2(props);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends the properties under a single decoded event name, so both event kinds reach the SDK as
     * the same event and differ only in their properties.
     */
    private static void track2(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // In debug builds a message string is built from a decoded prefix plus the properties
        // formatted by JsonUtils.formatJson. The SDK track call above runs whatever the debug
        // setting.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
