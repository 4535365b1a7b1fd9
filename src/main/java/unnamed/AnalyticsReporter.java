/*
 * Sets up the Sensors Analytics SDK and reports through it. init picks a server URL, configures
 * auto-tracking, logging and whether collection is allowed, and starts the SDK. It then registers
 * super properties, writes user profile properties through setDeviceProfile and setProfile, and
 * tracks the install. The other methods reach the SDK through SensorsDataAPI.sharedInstance(), the
 * instance that init starts with startWithConfigOptions.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    // 初始化
    public static void init(Application context) {
        String url;
        // The URL depends on whether the identity value for the current debug setting equals
        // constant48, and each branch decodes its own address.
        if (!AppConstants6.constant48.equals(DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Every option below is set on this object before it is passed to startWithConfigOptions,
        // so the SDK starts with all of them applied.
        SAConfigOptions saConfigOptions = new SAConfigOptions(url);
        // 设置自动采集事件类型
        saConfigOptions.setAutoTrackEventType(3);
        // 调试模式下开启日志
        saConfigOptions.enableLog(DebugConfig.isDebug());
        // 是否允许采集数据
        if (!AppStatePrefs.getInstance().getFlag()) {
            // When the stored flag is false, the SDK starts with data collection turned off rather
            // than not starting at all.
            saConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);

        //注册公共属性
        try {
            // Super properties are attached by the SDK to every later event; if any put throws,
            // none of them are registered because registration is the last step in the try.
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.constant44);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelManager.getChannel(context));  //渠道
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.constant10);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);    //系统版本
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {

        }

        //注册用户属性
        AnalyticsReporter.setDeviceProfile(context);
        //上报安装事件
        AnalyticsReporter.trackInstall();
    }

    //追踪安装事件
    public static void trackInstall() {
        // The install event is sent with a decoded event name; init calls this right after the
        // profile is written.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true only when constant44 equals one of the two decoded values.
     */
    private static boolean isTargetRegion() {
        String channel = AppConstants6.constant44;
        return channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //设置设备属性
    public static void setDeviceProfile(Context context) {
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the channel is
        // used as the device id.
        String deviceId = ComponentManager.Companion.appComponent().appCommonInformation().getDeviceId();
        String channel = ChannelManager.getChannel(context);

        //如果deviceID为空，那么设置同渠道一样的值
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = channel;
        }

        //用户属性
        try {
            // This group is written with setOnce, so values stored on an earlier launch are kept
            // rather than overwritten.
            JSONObject eventJson = new JSONObject();
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.constant44);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.constant65);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.constant10);
            AnalyticsReporter.setProfile(eventJson, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // This group uses profileSet, so the version code and feature state are refreshed on
            // each call.
            JSONObject eventJson = new JSONObject();
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SystemFeatureChecker.isFeatureEnabled());
            AnalyticsReporter.setProfile(eventJson, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户属性
     *
     * @param eventBody 属性 JSON
     * @param isOnce    是否仅首次设置
     */
    public static void setProfile(JSONObject eventBody, boolean isOnce) {
        // A null body is ignored; any other body is changed in place, because a timestamp entry is
        // added to the caller's object.
        if (eventBody == null) {
            return;
        }

        try {
            eventBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatCurrentTime());
            // isOnce chooses between keeping existing profile values (profileSetOnce) and
            // replacing them (profileSet).
            if (isOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(eventBody);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(eventBody);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 注入 WebView 以接收 H5 埋点
     */
    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is skipped; otherwise the SDK is attached to the page so that H5 tracking
        // reaches the native SDK.
        if (webView == null) return;
        SensorsDataAPI.sharedInstance().showUpWebView(
                webView,
                true,   // isSupportJellyBean
                true    // enableVerify
        );
    }

    /**
     * 上报自定义事件
     *
     * @param eventName 事件名
     * @param eventBody 参数 JSON
     */
    public static void trackEvent(String eventName, JSONObject eventBody) {
        // The event is always tracked first; in debug builds the name and body are also wrapped in
        // one JSON object and passed to JsonUtils.formatJson.
        SensorsDataAPI.sharedInstance().track(eventName, eventBody);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject debugJson = new JSONObject();
                debugJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                debugJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventBody);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(debugJson.toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * The name is stored as a set-once user profile property through setProfile, which also adds
     * the current time, rather than being sent through track.
     */
    public static void trackSimpleEvent(String eventName) {
        try {
            JSONObject eventJson = new JSONObject();
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            setProfile(eventJson, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //占位
    public static void reserved() {

    }
}
