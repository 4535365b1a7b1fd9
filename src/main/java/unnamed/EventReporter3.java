/*
 * Collects analytics events and routes them through one process-wide instance obtained from
 * getInstance. Many report methods build a JSONObject under decoded keys and pass it to sendEvent.
 * sendEvent keeps the event in an in-memory pending list while the AdConfig4 module reports
 * enabled, and otherwise hands it to LocalEventStore for asynchronous saving; flushPending later
 * replays that list. The ad-related methods skip this path and delegate straight to the
 * AnalyticsReporter3 singleton. A static extra set through setPendingExtra is used up by the next
 * reportWithExtra call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    /**
     * Created lazily by getInstance, so every caller after the first shares this one object and
     * its pending list.
     */
    private static EventReporter3 instance;
    /**
     * Holds the application context, not the context passed in, so the long-lived singleton does
     * not keep an Activity alive.
     */
    private Context context;
    private LocalEventStore localStore;
    /**
     * Stays null until the first addPending call; flushPending checks for null before replaying
     * it.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Written by setPendingExtra and cleared by reportWithExtra once it has been attached.
     */
    private static volatile String pendingExtra;

    private EventReporter3(Context context) {
        this.context = context.getApplicationContext();
        this.localStore = new LocalEventStore(this.context);
    }

    public static void setPendingExtra(String extra) {
        pendingExtra = extra;
    }

    /**
     * Compares the platform against three decoded names in order and returns the first match; a
     * null or unmatched platform falls through to ADN.other.
     */
    private UROIAdEnum.ADN toAdNetwork(String platform) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(platform)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(platform)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(platform)) {
            return UROIAdEnum.ADN.baidu;
        }
        return UROIAdEnum.ADN.other;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static EventReporter3 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter3.class) {
                if (instance == null) {
                    instance = new EventReporter3(context);
                }
            }
        }
        return instance;
    }

    public class PendingEvent {
        public String name;

        public JSONObject payload;

        public PendingEvent(String name, JSONObject payload) {
            this.name = name;
            this.payload = payload;
        }
    }

    /**
     * Creates the list on first use; events are kept in arrival order and duplicates are not
     * filtered.
     */
    private void addPending(String name, JSONObject payload) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(name, payload));
    }

    /**
     * Builds two fixed key/value pairs and reports them through AdConfig4 directly rather than
     * through sendEvent, so this event is never held in the pending list.
     */
    public void reportStartup() {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.get(AdConfig4.class).reportEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public void reportDevice() {
        // Installs a newly created policy as the filter of the lifecycle tracker.
        LifecycleEventTracker.getInstance(context).setFilter(new PolicyFactory().createPolicy());
    }

    /**
     * Passes all arguments unchanged to AnalyticsReporter3; params may be null.
     */
    public void reportAd(NamedValue namedValue, String platform, String placementId, int onlineVersion, @Nullable Map<String, Object> params, Map<String, Object> userProps) {
        AnalyticsReporter3.getInstance(context).trackTypeZero(
                namedValue,
                platform,
                placementId,
                onlineVersion,
                params,
                userProps);
    }

    /**
     * Each of the ad methods from here down to reportAdSlot forwards its arguments unchanged to
     * one AnalyticsReporter3 method and adds no state of its own.
     */
    public void reportAdStat(String eventName, String placementId, String source, int value, @Nullable Map<String, Object> extras) {
        AnalyticsReporter3.getInstance(context).trackTypeThree(eventName, placementId, source, value, extras);
    }

    public void reportAdDetail(NamedValue namedValue, String placementId, String placementTag, int value, @Nullable Map<String, Object> extras, Map<String, Object> userProps) {
        AnalyticsReporter3.getInstance(context).trackTypeOne(namedValue, placementId, placementTag, value, extras, userProps);
    }

    public void reportAdSimple(NamedValue namedValue, String placementId, String placementTag, int value, @Nullable Map<String, Object> extras) {
        AnalyticsReporter3.getInstance(context).trackTypeOneDirect(namedValue, placementId, placementTag, value, extras);
    }

    public void reportAdWithMap(NamedValue namedValue, String placementId, String placementTag, int value, @Nullable Map<String, Object> userProps) {
        AnalyticsReporter3.getInstance(context).trackTypeZeroDirect(namedValue, placementId, placementTag, value, userProps);
    }

    public void reportAdSlot(int requested, String eventName, String placementId, String placementTag, String customParams) {
        AnalyticsReporter3.getInstance(context).requestRemote(requested, eventName, placementId, placementTag, customParams);
    }

    /**
     * Work happens only when immediate is false; a call with true returns without sending
     * anything.
     */
    public void flushPending(boolean immediate) {
        if (!immediate) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    // Each held event goes through sendEvent again, so the module's enabled check
                    // at flush time decides where it ends up.
                    sendEvent(event.name, event.payload);
                }
                // Clears the list only after the loop has run, so the same event is not replayed
                // by a later flush.
                pendingEvents.clear();
            }
            // The lifecycle tracker is flushed even when no events were pending.
            LifecycleEventTracker.getInstance(context).flush();
        }
    }

    private boolean isSameDay(long timestamp) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        // Compares only the DAY_OF_YEAR fields of the current time and the timestamp, both in the
        // default time zone.
        return target.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    // Events are held in memory while the module reports enabled, otherwise handed to the local store.
    public void sendEvent(String event, JSONObject params) {
        if (ModuleRegistry.get(AdConfig4.class).isEnabled()) {
            addPending(event, params);
        } else {
            // Any event sent while the module reports disabled goes to the local store and is not
            // added to the pending list.
            localStore.saveAsync(event, params);
        }
    }

    public void reportSimple(String event) {
        try {
            JSONObject json = new JSONObject();
            // Wraps the caller's event string under one decoded key and sends it under a fixed
            // decoded event name.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportLong(String key, long value) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // The long value is stored as a JSON number, not as a string.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportOptional(String extra, String value, String error) {
        // Returns at once when value is null or empty, so no event is sent; error and extra are
        // added only when non-empty.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            if (!TextUtils.isEmpty(error)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
            }
            if (!TextUtils.isEmpty(extra)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportEmpty() {
    }

    public void reportWithExtra(String key) {
        try {
            JSONObject json = new JSONObject();
            // The key is always included, and the extra joins it only when one is pending.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // The pending extra is attached to one event only.
            if (!TextUtils.isEmpty(pendingExtra)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                pendingExtra = null;
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // The same JSONObject instance is given to both sendEvent and the uploader.
            Uploader.getInstance().report(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportDefault() {
        // Sends the fixed event with a null payload, which sendEvent stores or saves as is.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public void reportWithJson(String key, JSONObject json) {
        try {
            // A non-null caller object is modified in place: the key is added to it, and the
            // caller's own object is what gets sent.
            JSONObject root = json == null ? new JSONObject() : json;
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), root);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportNamed(String eventName, JSONObject json) {
        try {
            // As with reportWithJson, a supplied object gains the event name under a decoded key
            // and is sent itself, not a copy.
            JSONObject root = json == null ? new JSONObject() : json;
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), root);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportWithOptional(String eventName, String optional) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // The optional value is added only when non-empty; the object is then both queued
            // through sendEvent and passed to the uploader.
            if (!TextUtils.isEmpty(optional)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optional);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            Uploader.getInstance().report(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportWithCode(int code, String key, String value, String extra) {
        try {
            JSONObject json = new JSONObject();
            // With org.json, putting a null key or value removes that entry, so a null key or
            // value leaves its field out of the payload.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            if (!TextUtils.isEmpty(extra)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportSingle(String key) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportUrlWithTimestamp(String baseUrl, long timestamp) {
        // Rejects an empty URL or a timestamp of zero or less before any date check, logging a
        // warning each time.
        if (TextUtils.isEmpty(baseUrl) || timestamp <= 0L) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A timestamp from an earlier day is logged and dropped, so no request is made.
        if (!isSameDay(timestamp)) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        // The finished URL goes to the local store as a request and is not recorded as an event.
        localStore.sendRequest(finalUrl);
    }

    public void reportPair(String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends even if a put failed, with whatever fields were set before the exception.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public void reportMap(String event, Map<?, ?> data) {
        try {
            // A null map sends a null payload; otherwise the map's entries become the JSON fields,
            // and any exception during conversion or sending is caught and printed.
            JSONObject json = data == null ? null : new JSONObject(data);
            sendEvent(event, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFullEvent(int eventCode, NamedValue namedValue, String placementId, String placementTag, long timestamp, Map<String, Object> extras) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), namedValue.getLabel());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementTag);

            UserInfo userInfo = ModuleRegistry.get(UserService.class).getUserInfo();
            // A missing UserInfo gives a null city, and putting null removes that key, so the
            // field is simply left out.
            String cityCode = userInfo != null ? userInfo.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityCode);
            // The timestamp is included only when positive; for example, 0 leaves the field out.
            if (timestamp > 0L) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            }
            if (extras != null) {
                // Extras are copied last, so an extras key equal to one of the decoded keys above
                // overwrites that field.
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses content, finds or creates a nested object under a decoded key, and writes key and
     * value into it under two more decoded keys. For example, content without that nested object
     * gains a new one holding both fields. If parsing or any put throws, the original content
     * string is returned unchanged.
     */
    public static String mergeIntoJson(String content, String key, String value) {
        try {
            JSONObject root = new JSONObject(content);
            JSONObject dataJson = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (dataJson == null) {
                dataJson = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJson);
            }
            dataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            dataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            return root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }
}
