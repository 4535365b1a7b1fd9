/*
 * Reports analytics events through the Sensors Data SDK. trackPosition turns a position id into a
 * properties object, adds the cached classify id when one is set, and hands it to track3, which
 * sends it under one event name. The popup methods pass straight through to SensorsEventReporter.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策日志收集
 */
public class EventTracker {

    /**
     * 神策日志跟踪
     */
    private static void track3(final JSONObject data) {
        // Every event built in this class goes out under this one event name, so the properties
        // object is what tells the clicks apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        }
    }

    /**
     * 按位置上报点击事件
     */
    public static void trackPosition(int typeId) {
        // Ids other than 0, 1 and 2 match no case, so type stays empty and the method returns
        // before anything is sent.
        String type = "";
        switch (typeId) {
            case 0:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);


            // Only a positive cached value is attached; zero or a negative value leaves the
            // property out.
            int classifyId = DataCenter.Companion.getInstanceHolder().getCachedIntValue();
            if (classifyId > 0) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), classifyId);
            }

            // A JSONException while building the properties skips this call, so the event is
            // dropped without notice.
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /** 弹窗点击（与 SensorsEventReporter 的弹窗点击为同一事件） */
    public static void trackClick(String popName, String popButton, DramaItem dramaItem) {
        SensorsEventReporter.trackPopupClick(popName, popButton, dramaItem);
    }

    /** 弹窗展示（与 SensorsEventReporter 的弹窗展示为同一事件） */
    public static void trackShow(String popName, DramaItem dramaItem) {
        SensorsEventReporter.trackPopupShow(popName, dramaItem);
    }
}
