package unnamed;

import org.json.JSONObject;

/**
 * 上报广告信息（激励视频的广告 id、价值、来源和广告位）到服务端
 */
public class AdReportClient extends BaseRequest {

    private static AdReportClient instance;

    public AdReportClient() {
        super(AppUtils2.getApplication());
    }

    public static synchronized AdReportClient getInstance() {
        if (instance == null) {
            instance = new AdReportClient();
        }
        return instance;
    }

    public void reportAdInfo(JSONObject params,
                             Callbacks.SuccessListener<JSONObject> successListener,
                             Callbacks.ErrorListener errorListener) {
        String url = getUrl(getPath());
        JsonPostRequest2 request = new JsonPostRequest2(url,
                DeviceInfoCollector.wrapWithStatus(params, DebugConfig.isDebug()),
                successListener,
                errorListener);
        RequestQueues.getApplicationQueue().add(request);
    }
}
