package unnamed;

import org.json.JSONObject;

/**
 * 短剧业务接口的请求：请求体按 JsonPostRequest2 编码后 POST，响应解码并校验结果码后交给回调
 */
public final class SignedHttpClient {

    private SignedHttpClient() {
    }

    public static void send(String url, JSONObject body, Callbacks.Listener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        JsonPostRequest2 request = new JsonPostRequest2(url, body == null ? new JSONObject() : body,
                new Callbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        if (onSuccess != null) {
                            onSuccess.onResponse(response);
                        }
                    }
                }, onError);
        RequestQueues.getApplicationQueue().add(request);
    }
}
