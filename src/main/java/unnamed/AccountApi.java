/*
 * Builds and queues signed JSON POST requests for account operations, delivering results
 * asynchronously through the caller's listeners. Each public method builds a URL in one of two
 * ways: from a decoded endpoint plus getSecret, or from the identity value plus getServiceName. It
 * then starts the body from DeviceInfoCollector's device-info JSON, adds its own fields and wraps
 * the body with the debug status. Finally it enables the cache-key prefix on a JsonPostRequest2,
 * adds the request to the application-wide queue and returns an ApiResponse2 wrapper. Callers
 * normally reach the class through the shared getInstance object.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

public class AccountApi extends BaseRequest {

    /**
     * Lazily created shared instance; it is only assigned inside the synchronized getInstance.
     */
    private static AccountApi instance;

    public AccountApi() {
        // Passes the application object obtained from AppUtils2 to the base request.
        super(AppUtils2.getApplication());
    }

    /**
     * Synchronized so that two threads making the first call at the same moment still end up with
     * a single instance.
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    @Override
    public String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Feeds the prefix-signed URL builder used by postUserInfo, postPhone, postAlipayAuth,
     * queryAccountInfo and queryAccountStatus.
     */
    public String getSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 提交用户信息
     *
     * @param data 用户信息（ResultData类型）
     */
    public ApiResponse2 postUserInfo(ResultData data,
                                    SuccessListener<JSONObject> successListener,
                                    ErrorListener errorListener) throws Exception {
        // URL comes from a decoded endpoint string, the secret and the debug flag, combined by
        // DeviceInfoCollector.
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecret(), DebugConfig.isDebug());

        // The body starts as device info and the user fields are layered on top under decoded
        // keys; with org.json, putting a null value removes the key, so any null field in data is
        // simply left out.
        JSONObject jsonObject = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.uid);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.token);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.nickname);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.phone);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.email);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.avatar);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.gender);

        // The debug flag also controls how the body is wrapped, and the caller's listeners are
        // handed to the request unchanged.
        JsonPostRequest2 jpr = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(jsonObject, DebugConfig.isDebug()),
                successListener,
                errorListener);
        // Every request built in this class turns this prefix on.
        jpr.setUseCacheKeyPrefix(true);

        // Queuing returns at once, so the response or error arrives later through the listeners
        // rather than through the return value.
        RequestQueues.getApplicationQueue().add(jpr);

        return ApiResponse2.wrapResponse(jpr);
    }

    /**
     * 提交用户手机号
     *
     * @param data 用户信息（ResultData类型）
     */
    public ApiResponse2 postPhone(ResultData data,
                                 SuccessListener<JSONObject> successListener,
                                 ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecret(), DebugConfig.isDebug());

        JSONObject jsonObject = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        // Apart from the device info, only the phone number is sent.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.phone);

        JsonPostRequest2 jpr = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(jsonObject, DebugConfig.isDebug()),
                successListener,
                errorListener);
        jpr.setUseCacheKeyPrefix(true);

        RequestQueues.getApplicationQueue().add(jpr);

        return ApiResponse2.wrapResponse(jpr);
    }

    public ApiResponse2 postCode(int type,
                                 SuccessListener<JSONObject> successListener,
                                 ErrorListener errorListener) throws Exception {
        // Unlike the secret-based methods, this URL is signed from the identity value, a decoded
        // endpoint and the service name.
        String url = DeviceInfoCollector.buildSignatureString(DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());

        JSONObject jsonObject = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        // The type is sent as the raw int the caller passed, with no range check here.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        JsonPostRequest2 jpr = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(jsonObject, DebugConfig.isDebug()),
                successListener,
                errorListener);
        jpr.setUseCacheKeyPrefix(true);

        RequestQueues.getApplicationQueue().add(jpr);

        return ApiResponse2.wrapResponse(jpr);
    }

    public ApiResponse2 fetchConfig(SuccessListener<JSONObject> successListener,
                                    ErrorListener errorListener) throws Exception {
        // Sends nothing but the wrapped device info.
        String url = DeviceInfoCollector.buildSignatureString(DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject jsonObject = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        JsonPostRequest2 jsonPostRequest2 = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(jsonObject, DebugConfig.isDebug()),
                successListener,
                errorListener);
        jsonPostRequest2.setUseCacheKeyPrefix(true);

        RequestQueues.getApplicationQueue().add(jsonPostRequest2);

        return ApiResponse2.wrapResponse(jsonPostRequest2);
    }

    public ApiResponse2 postAppState(final SuccessListener<JSONObject> successListener,
                                     ErrorListener errorListener) throws Exception {
        // Computed once and kept so that the value used to sign the URL is the same one later
        // attached to the response.
        String identityValue = DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug());
        String url = DeviceInfoCollector.buildSignatureString(identityValue, StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());

        JSONObject jsonObject = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        int cachedState = AppStatePrefs.getInstance().getIntPref();
        // Only a positive cached state is sent; zero or a negative value leaves the key out
        // entirely.
        if (cachedState > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedState);
        }
        String cachePayStr = ComponentManager.Companion.getInstance().getProvider().getCachePayStr();
        // TextUtils.isEmpty treats both null and "" as empty, so the pay string is sent only when
        // it has content.
        if (!TextUtils.isEmpty(cachePayStr)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachePayStr);
        }
        // Unlike the two fields above, this boolean flag is sent on every call.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStatePrefs.getInstance().readBoolFlag());

        JsonPostRequest2 jpr = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(jsonObject, DebugConfig.isDebug()),
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // 把请求时用的标识值附加到响应中
                            response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), identityValue);
                        } catch (JSONException e) {
                        }
                        successListener.onSuccess(response);
                    }
                },
                errorListener);

        jpr.setUseCacheKeyPrefix(true);

        RequestQueues.getApplicationQueue().add(jpr);

        return ApiResponse2.wrapResponse(jpr);
    }

    public ApiResponse2 postAlipayAuth(AlipayAuthBean bean,
                                     SuccessListener<JSONObject> successListener,
                                     ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecret(), DebugConfig.isDebug());

        JSONObject jsonObject = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        // Sends both identifiers taken from the auth bean.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);

        JsonPostRequest2 jpr = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(jsonObject, DebugConfig.isDebug()),
                successListener,
                errorListener);
        jpr.setUseCacheKeyPrefix(true);

        RequestQueues.getApplicationQueue().add(jpr);

        return ApiResponse2.wrapResponse(jpr);
    }

    public ApiResponse2 queryAccountInfo(SuccessListener<JSONObject> successListener,
                                         ErrorListener errorListener) throws Exception {
        // Device info only, signed with the prefix-and-secret scheme.
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecret(), DebugConfig.isDebug());

        JSONObject jsonObject = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        JsonPostRequest2 jpr = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(jsonObject, DebugConfig.isDebug()),
                successListener,
                errorListener);
        jpr.setUseCacheKeyPrefix(true);

        RequestQueues.getApplicationQueue().add(jpr);

        return ApiResponse2.wrapResponse(jpr);
    }

    public ApiResponse2 queryAccountStatus(SuccessListener<JSONObject> successListener,
                                           ErrorListener errorListener) throws Exception {
        // Built the same way as queryAccountInfo: a prefix-signed URL and a body of device info
        // alone.
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecret(), DebugConfig.isDebug());

        JSONObject jsonObject = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        JsonPostRequest2 jpr = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(jsonObject, DebugConfig.isDebug()),
                successListener,
                errorListener);
        jpr.setUseCacheKeyPrefix(true);

        RequestQueues.getApplicationQueue().add(jpr);

        return ApiResponse2.wrapResponse(jpr);
    }
}
