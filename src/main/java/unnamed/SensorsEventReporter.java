/*
 * Sends analytics events to the Sensors SDK. Each public track method builds a common property set
 * through buildEventProperties, adds event-specific fields, and sends the result under one event
 * name through trackEvent. Red-packet amounts reported before trackAppLaunch are held in static
 * fields, and trackAppLaunch sends them once it marks the app ready; reset clears that state.
 * Every path catches JSONException and ignores it, so a failing property silently drops that
 * event. Several public methods are aliases that forward to trackPopupShow, trackPopupClick,
 * reportRedpacketPrice or trackAppLaunch.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sensors 数据埋点上报
 */
public class SensorsEventReporter {

    /**
     * Holds the amount from the latest early call to reportRedpacketPrice. A second early call
     * overwrites the first, so at most one deferred amount is sent.
     */
    private static double pendingRedpacketPrice;
    /**
     * Set by trackAppLaunch and cleared by reset; until it is true, red-packet reports are
     * deferred.
     */
    private static AtomicBoolean appReady = new AtomicBoolean(false);
    /**
     * True while pendingRedpacketPrice holds an amount not yet sent.
     */
    private static AtomicBoolean redpacketPending = new AtomicBoolean(false);


    public static void trackDramaItem(DramaItem dramaItem) {
        try {
            JSONObject properties = buildEventProperties(5, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            properties = attachDramaItem(properties, dramaItem);
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    public static void trackAppForeground() {
        try {
            JSONObject properties = buildEventProperties(14, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    public static void trackAppBackground() {
        try {
            JSONObject properties = buildEventProperties(2, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    public static void trackAppLaunch() {
        try {
            JSONObject properties = buildEventProperties(1, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
        // Ready is set only after the launch event is tracked, so the launch event always precedes
        // the deferred red-packet event.
        appReady.set(true);
        // compareAndSet clears the flag in one step, so a deferred amount is sent at most once.
        // For example, reportRedpacketPrice(1.5) before launch stores 1.5. trackAppLaunch then
        // sends the code-1 event, followed by a code-4 event carrying 1.5.
        if (redpacketPending.compareAndSet(true, false)) {
            reportRedpacketPrice(pendingRedpacketPrice);
        }
    }

    public static void trackPopupShow(String popName, DramaItem dramaItem) {
        try {
            JSONObject followProperties = buildEventProperties(50, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            followProperties = attachDramaItem(followProperties, dramaItem);
            followProperties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), popName);
            trackEvent(followProperties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /**
     * Every event carries its state name, its numeric code and whether the token is valid.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), AppStatePrefs.getInstance().isTokenValid());
        DataCenter.Companion dataCenter = DataCenter.Companion;
        UserProfile dramaInfo = dataCenter.getInstance().getCachedDramaInfo();
        // Balance is added only when both the cached profile and its balance info exist, so the
        // key can be absent.
        if (dramaInfo != null) {
            UserProfile.BalanceInfo balanceInfo = dramaInfo.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), balance);
            }
        }
        int openApp = dataCenter.getInstance().getCachedIntValue();
        // The cached count is added only when positive; zero or a negative value leaves the key
        // out.
        if (openApp > 0) {
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), openApp);
        }
        return properties;
    }

    public static void trackSplashSkip() {
        try {
            JSONObject properties = buildEventProperties(11, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    public static void reportRedpacketPrice(double redpacketPrice) {
        // Before launch the amount is stored instead of sent. The later event takes its common
        // properties from the moment trackAppLaunch runs, not from this call.
        if (!appReady.get()) {
            pendingRedpacketPrice = redpacketPrice;
            redpacketPending.set(true);
            return;
        }
        try {
            JSONObject properties = buildEventProperties(4, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /**
     * Every event goes out under the same decoded event name; the code and state name inside the
     * properties tell events apart.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(CaesarComposer.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            CaesarComposer.decode(new byte[]{}, new byte[]{});
            String logTag = CaesarComposer.decode(new byte[]{}, new byte[]{});
            String logMessage = logTag + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackDramaPlay(DramaItem dramaItem) {
        try {
            JSONObject properties = buildEventProperties(3, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            // attachDramaItem fills the given object in place and returns it, so its result is not
            // needed here.
            attachDramaItem(properties, dramaItem);
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    public static void trackDramaComplete() {
        try {
            JSONObject properties = buildEventProperties(13, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /**
     * Public overload that forwards to trackPopupClick; it sends a popup click event, not a raw
     * property object.
     */
    public static void trackEvent(String popName, String popButton, DramaItem dramaItem) {
        trackPopupClick(popName, popButton, dramaItem);
    }

    public static void trackPopupClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            // Code 51 marks a popup click and carries the popup name and button, plus drama fields
            // when dramaItem is non-null.
            JSONObject followProperties = buildEventProperties(51, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            followProperties = attachDramaItem(followProperties, dramaItem);
            followProperties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), popName);
            followProperties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), popButton);
            trackEvent(followProperties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /**
     * Returns to the pre-launch state: any pending amount is dropped, and red-packet reports are
     * deferred again until the next trackAppLaunch.
     */
    public static void reset() {
        appReady.set(false);
        redpacketPending.set(false);
        pendingRedpacketPrice = 0;
    }

    public static void trackAdDismissWithDuration(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject properties = buildEventProperties(12, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The duration is divided by a decoded divisor through DecimalUtils with 1 as the last
            // argument, and then formatted as a string.
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatString(DecimalUtils.divideString(String.valueOf(actionTimeMiss), CaesarComposer.decode(new byte[]{}, new byte[]{}), 1)));
            trackEvent(properties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    private static JSONObject attachDramaItem(JSONObject properties, DramaItem dramaItem) throws JSONException {
        // Drama fields are added only when both arguments are non-null; the drama id is stored as
        // a string.
        if (dramaItem != null && properties != null) {
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), dramaItem.gzKsDrama);
        }
        return properties;
    }

    /**
     * Sends the same code-12 event as trackAdDismissWithDuration, without the duration field.
     */
    public static void trackAdDismiss(String adposId, String adCloseState) {
        try {
            JSONObject properties = buildEventProperties(12, CaesarComposer.decode(new byte[]{}, new byte[]{}));
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(CaesarComposer.decode(new byte[]{}, new byte[]{}), adCloseState);
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    // 调用方以下列名字上报上面的弹窗事件

    public static void trackDramaEvent(String popName, DramaItem dramaItem) {
        trackPopupShow(popName, dramaItem);
    }

    public static void track(String popName, DramaItem dramaItem) {
        trackPopupShow(popName, dramaItem);
    }

    public static void reportShow(String popName, DramaItem dramaItem) {
        trackPopupShow(popName, dramaItem);
    }

    public static void trackFirstDrama(String popName, DramaItem dramaItem) {
        trackPopupShow(popName, dramaItem);
    }

    public static void report(String popName, String popButton, DramaItem dramaItem) {
        trackPopupClick(popName, popButton, dramaItem);
    }

    /** 新用户领奖：上报本次红包金额 */
    public static void reportAward(double redpacketPrice) {
        // Deferred, like any red-packet report, while the app is not yet ready.
        reportRedpacketPrice(redpacketPrice);
    }

    /** 定时闹钟重新拉起应用：按一次启动上报 */
    public static void trackAlarmRestart() {
        // Counts as a full launch, so it also marks the app ready and sends any pending red-packet
        // amount.
        trackAppLaunch();
    }
}
