/*
 * Provides one lazily created shared request object that reports an A/B test result. send builds a
 * signed URL from the app key, collects wrapped device info through DeviceInfoCollector, and adds
 * the result's matched, owner and testName values. It then wraps the body with the debug status,
 * queues a JSON POST through AdConfigProvider2 and returns a wrapper around the queued request.
 */
package unnamed;

import org.json.JSONObject;

public class ReportApi extends BaseRequest {
    /**
     * This field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully constructed object, never a partly built one.
     */
    private static volatile ReportApi instance;

    public static ReportApi getInstance() {
        if (instance == null) {
            synchronized (ReportApi.class) {
                if (instance == null) {
                    instance = new ReportApi();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so other instances can exist alongside the shared one returned by
     * getInstance.
     */
    public ReportApi() {
        super(AppUtils2.getApplication());
    }

    @Override
    public String getPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 上报测试结果
     */
    public ApiResponse2 send(AbTestResult testResult, Callbacks.SuccessListener<JSONObject> successListener,
                             Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAppKey(), DebugConfig.isEnabled());

        JSONObject deviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        deviceInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), testResult.matched);
        deviceInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), testResult.owner);
        deviceInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), testResult.testName);

        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoCollector.wrapWithStatus(deviceInfo, DebugConfig.isEnabled()), successListener, errorListener);
        request.setUseCacheKeyPrefix(true);

        AdConfigProvider2.add(request);
        return ApiResponse2.wrap(request);
    }
}
