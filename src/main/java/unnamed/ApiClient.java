/*
 * Sends signed JSON POST requests that carry device and app details to a server for events,
 * counts, online state, stats, device info and configuration. Each call builds its URL with a
 * DeviceInfoCollector signing helper, passing the app key and the debug flag. It builds a body
 * from collected device info and wraps it with wrapWithStatus. All calls except the online-state
 * one queue a JsonPostRequest2 through AdConfigProvider2 and return an ApiResponse2 for it. The
 * online-state call posts straight through JsonHttpClient. One lazily created instance serves
 * every caller and uses the context inherited from BaseRequest.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient extends BaseRequest {
    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed,
     * which the double-checked locking below relies on.
     */
    private static volatile ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // The second check, inside the lock, stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        // The singleton outlives every screen, so it is given the application context rather than
        // an activity.
        super(AppUtils2.getApplication());
    }

    @Override
    public String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The body is the wrapped device info plus the event name under one key. Like the other queued
     * requests, it turns on the cache-key prefix before queuing.
     */
    public ApiResponse2 uploadEvent(String eventName, Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoCollector.wrapWithStatus(body, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseCacheKeyPrefix(true);
        AdConfigProvider2.addRequest(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * The stored id is read before the body is built and is sent beside the count. The body comes
     * from buildWrappedInfo with false rather than buildWrappedDeviceInfo.
     */
    public ApiResponse2 reportCount(int count, Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) throws Exception {
        String adUserId = AppUtils2.getStoredId();
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoCollector.buildWrappedInfo(context, false);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adUserId);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoCollector.wrapWithStatus(body, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseCacheKeyPrefix(true);
        AdConfigProvider2.addRequest(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Unlike the other calls, the URL comes from buildSignatureString with an identity value. The
     * method returns nothing, so the caller only learns the outcome through the listeners.
     */
    public void reportOnlineState(boolean isNewDay, int duration, Callbacks.SuccessListener<JSONObject> successListener,
                                  Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignatureString(DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        // The boolean is sent as the integer 1 or 0.
        int online = isNewDay ? 1 : 0;
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), online);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        postRequest(url, DeviceInfoCollector.wrapWithStatus(body, DebugConfig.isDebug()), successListener, errorListener);
    }

    /**
     * Thin pass-through that returns the OkHttp Call, which reportOnlineState does not keep.
     */
    private Call postRequest(String url, JSONObject jsonBody, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        return JsonHttpClient.postJson(url, jsonBody, successListener, errorListener);
    }

    /**
     * The device identifier is embedded in the URL between two decoded pieces. The request has a
     * null body, so everything the server needs is in the URL.
     */
    public ApiResponse2 fetchStats(Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoCollector.getDeviceIdentifier(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugConfig.isDebug());
        JsonPostRequest2 request = new JsonPostRequest2(url, null, successListener, errorListener);
        request.setUseCacheKeyPrefix(true);
        AdConfigProvider2.addRequest(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Any exception inside the try block is only printed, and the request is still sent with
     * whatever fields were added before the failure.
     */
    public ApiResponse2 reportDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener,
                                         Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        try {
            String deviceId = DeviceInfo2.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                // An empty or null device id is skipped. Otherwise its bytes go through
                // ByteEncoder with 3 and then Base64 with flag 2 (NO_WRAP, so no line breaks), and
                // are turned into a String with a decoded charset name.
                byte[] encoded = ByteEncoder.encode(deviceId.getBytes(), 3);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(encoded, 2), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String contraction = ComponentManager.Companion.getInstance().getUserComponent().getContraction();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contraction);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStatePrefs.getInstance().readBoolFlag());
            ComponentManager.Companion.getInstance().getAppComponent().getOrigin();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStatePrefs.getInstance().getStringValue());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStatePrefs.getInstance().getMmkvStr());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStatePrefs.getInstance().getMmkvString());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoCollector.wrapWithStatus(body, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseCacheKeyPrefix(true);
        AdConfigProvider2.addRequest(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * The body is only the wrapped device info, with no extra fields.
     */
    public ApiResponse2 fetchConfig(Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugConfig.isDebug());
        JSONObject wrappedInfo = DeviceInfoCollector.buildWrappedInfo(context, false);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoCollector.wrapWithStatus(wrappedInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseCacheKeyPrefix(true);
        AdConfigProvider2.addRequest(request);
        return ApiResponse2.fromRequest(request);
    }
}
