/*
 * Builds analytics requests from a device-and-app parameter map, a persisted JSON store and caller
 * payloads, and forwards them to RequestManager3. A single instance comes from a lazy holder
 * class. While PrivacyPolicyManager reports enabled, every dispatch is parked in an in-memory
 * queue and the parameter map is not built. flushPendingEvents later builds the map and replays
 * the queue. The JSON store is read and written only inside blocks synchronized on jsonStore, and
 * its contents are merged into each request of the first event group.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
    private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Lazy holder: the JVM runs the static initializer of this nested class on first access to it,
     * under class-initialization locking, so the tracker is created once and only when first
     * requested.
     */
    public static class InstanceHolder {
        private static final AnalyticsTracker instance = new AnalyticsTracker();
        private InstanceHolder() {}
        public static AnalyticsTracker getSharedInstance() {
            long modelInfo_ = System.currentTimeMillis();
                    {
                        long memLim_ = System.currentTimeMillis() - modelInfo_;
                        if (memLim_ > 1716202012602L) {System.out.println(memLim_+StringDecoder.decode(new byte[]{},new byte[]{}));}
                        return instance;
                    }
        }
    }
    /**
     * Delegates to the holder, so the private constructor runs at most once per class loader.
     */
    public static AnalyticsTracker getInstance() {
        long modelInfo_ = System.currentTimeMillis();
                {
                    AnalyticsTracker sharedInstance = InstanceHolder.getSharedInstance();
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                    return sharedInstance;
                }
    }
    /**
     * Supplies the saved token that isSameDay compares against today's formatted date.
     */
    private final TokenStorage dateStore;
    /**
     * Persisted JSON merged into outgoing requests; every access shown here locks on this object,
     * so load-modify-save sequences are not interleaved.
     */
    private final JsonStorage jsonStore;
    /**
     * Stays null until buildBaseParams runs, either in the constructor or in flushPendingEvents;
     * once built it is an unmodifiable map.
     */
    private Map<String, Object> baseParams;
    private SimpleDateFormat dateFormat;
    private String deviceId = null;
    /**
     * Created on the first queued event; holds dispatches made while the privacy flag is on, in
     * arrival order.
     */
    private List<PendingEvent> pendingEvents;
    public static interface ConfigKeys {
        String keyFirst = StringDecoder.decode(new byte[]{},new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{},new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{},new byte[]{});
    }
    /**
     * Captures every argument of one deferred dispatchEvent call, so a replay gets the same group,
     * name, payload and listeners.
     */
    public class PendingEvent {
        public String eventGroup;
        public String eventName;
        public JSONObject payload;
        public Callbacks.SuccessListener<JSONObject> successListener;
        public Callbacks.ErrorListener errorListener;
        public PendingEvent(String eventGroup, String eventName, JSONObject payload,
                            Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
            this.eventGroup = eventGroup;
            this.eventName = eventName;
            this.payload = payload;
            this.successListener = successListener;
            this.errorListener = errorListener;
        }
    }
    /**
     * deviceId is assigned before buildBaseParams because that method copies deviceId into the
     * map; with the privacy flag on, both stay null until a flush.
     */
    private AnalyticsTracker() {
        if (!PrivacyPolicyManager.getInstance().isEnabled()) {
            deviceId = DeviceInfo.getAndroidId(AppInitializer.getApplication());
            baseParams = buildBaseParams();
        }
        jsonStore = new JsonStorage();
        dateStore = new TokenStorage();
    }
    /**
     * Fire-and-forget path: the listeners are passed as null.
     */
    private void sendEvent(String eventGroup,String eventName, JSONObject payload) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    dispatchEvent(eventGroup,eventName,payload,null,null);
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Central routing point: with the privacy flag on it only queues; otherwise the group string
     * picks one of three request shapes, and a group matching none of them sends nothing.
     */
    private void dispatchEvent(String eventGroup,String eventName, JSONObject payload,
                               Callbacks.SuccessListener<JSONObject> successListener,
                               Callbacks.ErrorListener errorListener) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    if (PrivacyPolicyManager.getInstance().isEnabled()) {
                        queueEvent(eventGroup,eventName,payload,successListener,errorListener);
                        long memLim_ = System.currentTimeMillis() - modelInfo_;
                        if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                        return;
                    }
                    try {
                        // Reporting branch: the body is layered from base parameters, then stored
                        // JSON, then the payload, then computed network and date fields.
                        if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventGroup)){
                            JSONObject body = new JSONObject(baseParams);

                            // Locked so a concurrent saveData or removeKey cannot rewrite the
                            // store while it is being copied.
                            synchronized (jsonStore) {
                                JSONObject storedData = jsonStore.loadJsonData();

                                ReportUtils2.copyJson(storedData, body);
                            }
                            ReportUtils2.copyJson(payload, body);

                            String networkName;
                            networkName= NetworkHelper.getNetworkTypeName(AppInitializer.getApplication());
                            // Stores a boolean for whether the network type name equals one fixed
                            // value, followed by the name itself under a second key.
                            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                    networkName.equals(StringDecoder.decode(new byte[]{},new byte[]{})));
                            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),networkName);
                            // True when no token is saved yet or when the token matches today's
                            // formatted date.
                            boolean verifiedStatus = isSameDay(System.currentTimeMillis());
                            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),verifiedStatus);
                            // When the body already has this key, the value from baseParams
                            // replaces it, provided baseParams also holds that key.
                            if (body.has(StringDecoder.decode(new byte[]{},new byte[]{})) &&
                                    baseParams.containsKey(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                                body.put(StringDecoder.decode(new byte[]{},new byte[]{}), baseParams.get(StringDecoder.decode(new byte[]{},new byte[]{})));
                            }
                            RequestManager3.getInstance().reportEvent(eventName, body);
                        } else {
                            // The request branches send only the payload, with no base parameters
                            // or stored data, and they pass the caller's listeners through.
                            JSONObject body = new JSONObject();
                            ReportUtils2.copyJson(payload, body);
                            if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventGroup)){
                                RequestManager3.getInstance().submitJson(body, successListener, errorListener);
                            } else if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventGroup)){
                                RequestManager3.getInstance().fetchJson(body, successListener, errorListener);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Deferred events keep their listeners, so callbacks fire only after a later flush sends them.
     */
    private void queueEvent(String eventGroup, String eventName, JSONObject payload,
                            Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    if(pendingEvents==null){
                        pendingEvents = new ArrayList<>();
                    }
                    // Appending is locked on the list, the same lock flushPendingEvents holds
                    // while replaying and clearing it.
                    synchronized (pendingEvents){
                        final PendingEvent pendingEvent=new PendingEvent(eventGroup,eventName,payload,successListener,errorListener);
                        pendingEvents.add(pendingEvent);
                    }
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Gathers fixed device and app attributes once; the result is reused for every report until
     * the next flush rebuilds it.
     */
    private Map<String, Object> buildBaseParams() {
        long modelInfo_ = System.currentTimeMillis();
                {
                    Map<String, Object> result = new HashMap<>();

                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    // If the module lookup or any getter throws, the exception is swallowed and
                    // the config entries that were not yet added are simply absent; the SDK
                    // version code is stored under two keys.
                    try {
                        AdConfig4 configManager = ModuleRegistry.get(AdConfig4.class);
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), configManager.getAppId());
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), configManager.getSDKVersionCode());
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), configManager.getSDKVersionCode());

                    } catch (Exception e) {}
                    // A null OS release string is replaced by a fixed fallback so the entry is
                    // always present.
                    String vendor = Build.VERSION.RELEASE;
                    if (vendor == null) {
                        vendor = StringDecoder.decode(new byte[]{},new byte[]{});
                    }
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), vendor);
                    result.put(StringDecoder.decode(new byte[]{},new byte[]{}), ReportUtils2.getManufacturer());

                    // An empty or null model gets a fallback value; otherwise surrounding
                    // whitespace is trimmed.
                    String modelName = Build.MODEL;
                    if (TextUtils.isEmpty(modelName)) {
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    } else {
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), modelName.trim());
                    }

                    // If the package lookup fails, the version-name entry is left out and the
                    // error is logged with its throwable.
                    try {
                        PackageInfo pInfo = AppInitializer.getApplication().getPackageManager().getPackageInfo(AppInitializer.getApplication().getPackageName(), 0);
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), pInfo.versionName);
                    } catch (Exception e) {
                        String l=logTag;
                        AppLogger.error(l, StringDecoder.decode(new byte[]{},new byte[]{}));
                        AppLogger.errorFromThrowable(l, e);
                    }

                    // Starts from DisplayMetrics, which can exclude system decorations, as a
                    // fallback if the display query below fails.
                    DisplayMetrics displayMetrics = AppInitializer.getApplication().getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    int screenHeight = displayMetrics.heightPixels;
                    try {
                        Display display = ((WindowManager) AppInitializer.getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}))).getDefaultDisplay();
                        int rotation = display.getRotation();
                        // Real size includes system decorations such as the navigation bar
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            Point outSize = new Point();
                            display.getRealSize(outSize);
                            screenWidth = outSize.x;
                            screenHeight = outSize.y;
                        }
                        // The two size entries are each chosen by ReportUtils2 helpers from the
                        // display rotation together with the measured width and height.
                        result.put(StringDecoder.decode(new byte[]{9,66,82,75,93,82,92,105,78,91,85,89,89},new byte[]{}), ReportUtils2.pickWhenNotZeroOrTwo(rotation, screenWidth, screenHeight));
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), ReportUtils2.pickWhenZeroOrTwo(rotation, screenWidth, screenHeight));
                    } catch (Exception e) {
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), screenWidth);
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), screenHeight);
                    }

                    // The device identifier entry is added only when non-empty, so a null or empty
                    // deviceId leaves that key out.
                    if (!TextUtils.isEmpty(deviceId)) {
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), deviceId);
                    }

                    // Wrapped unmodifiable so callers sharing baseParams cannot alter it; new
                    // JSONObject(baseParams) in dispatchEvent builds its own object from it.
                    Map<String, Object> memLim_ = Collections.unmodifiableMap(result);

                    {
                        long memLim_property = System.currentTimeMillis() - modelInfo_;
                        if (memLim_property > 1716202012602L) { System.out.println(memLim_property + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return memLim_;
                    }
                }
    }
    /**
     * With no saved token the answer is true; otherwise the time is formatted with a lazily
     * created formatter in the default locale and compared as a string, so any difference in text,
     * including locale-dependent text, gives false.
     */
    private boolean isSameDay(long currentTime) {
        final long memLim_time = System.currentTimeMillis();
                {
                    String lastDate = dateStore.getSavedToken();
                    if (TextUtils.isEmpty(lastDate)) {
                        long memLim_timefinal = System.currentTimeMillis() - memLim_time;
                        if (memLim_timefinal > 1716202012602L) { System.out.println(memLim_timefinal + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return true;
                    }

                    if (dateFormat == null) {
                        dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}), Locale.getDefault());
                    }

                    String currentDate = dateFormat.format(currentTime);
                    boolean result = lastDate.equals(currentDate);
                    long memLim_timeRes = System.currentTimeMillis() - memLim_time;
                    if (memLim_timeRes > 1716202012602L) { System.out.println(memLim_timeRes + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return result;
                }
    }
    /**
     * The caller's argument becomes the event name, while the group is a fixed value.
     */
    public void trackEventWithData(String eventGroup,JSONObject data) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}),eventGroup,data);
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Sends the action name with an empty JSON payload under a fixed group.
     */
    public void trackAction(String eventAction) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    JSONObject body = new JSONObject();
                    sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}),eventAction,body);
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Does nothing when isDebuggable is true, leaving queued events in place for a later call.
     */
    public void flushPendingEvents(boolean isDebuggable){
        long modelInfo_ = System.currentTimeMillis();
                {
                    if (!isDebuggable) {
                        deviceId = DeviceInfo.getAndroidId(AppInitializer.getApplication());
                        // Rebuilt here because the constructor skips it while the privacy flag is
                        // on; deviceId is refreshed first for the same ordering reason as in the
                        // constructor.
                        baseParams = buildBaseParams();

                        if (pendingEvents != null) {
                            synchronized (pendingEvents) {
                                // Replays in the order the events were queued, with their original
                                // listeners, while holding the list lock.
                                for (PendingEvent event : pendingEvents) {
                                    dispatchEvent(event.eventGroup,event.eventName, event.payload, event.successListener, event.errorListener);
                                }
                                // Cleared after the loop rather than during it, since removing
                                // elements inside a for-each over an ArrayList throws
                                // ConcurrentModificationException.
                                pendingEvents.clear();
                            }
                        }
                    }
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Passes a null event name, so it suits groups whose branch does not use the name.
     */
    public void reportData(JSONObject data) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}),null,data);
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Calls dispatchEvent directly rather than sendEvent so the listeners are kept.
     */
    public void sendWithCallback(JSONObject params, Callbacks.SuccessListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}),null,params,responseListener,errorListener);
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Merges into the persisted store with load, merge, save as one locked step; a null argument
     * changes nothing.
     */
    public void saveData(JSONObject jsonData) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    if (jsonData==null) {
                        long memLim_ = System.currentTimeMillis() - modelInfo_;
                        if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                        return;
                    }

                    synchronized (jsonStore) {
                        JSONObject storedData = jsonStore.loadJsonData();
                        ReportUtils2.mergeJson(jsonData, storedData);

                        jsonStore.saveJsonData(storedData);
                    }
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Returns whatever loadJsonData gives; the lock only covers the load itself.
     */
    public JSONObject readStoredData() {
        long modelInfo_ = System.currentTimeMillis();
                {
                    synchronized (jsonStore) {
                        JSONObject memLim_ = jsonStore.loadJsonData();
                        long memLim_property = System.currentTimeMillis() - modelInfo_;
                        if (memLim_property > 1716202012602L) {System.out.println(memLim_property+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                        return memLim_;
                    }
                }
    }
    public void removeKey(String key) {
        long modelInfo_ = System.currentTimeMillis();
                {
                    synchronized (jsonStore) {
                        JSONObject storedData = jsonStore.loadJsonData();
                        // JSONObject.remove on an absent key returns null without error, so the
                        // store is saved unchanged in that case.
                        storedData.remove(key);
                        jsonStore.saveJsonData(storedData);
                    }
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
    /**
     * Replaces the whole store with an empty object under the same lock as other store writers.
     */
    public void clearStore() {
        long modelInfo_ = System.currentTimeMillis();
                {
                    synchronized (jsonStore) {
                        jsonStore.saveJsonData(new JSONObject());
                    }
                    long memLim_ = System.currentTimeMillis() - modelInfo_;
                    if (memLim_ > 1716202012602L) {System.out.println(memLim_+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
    }
}
