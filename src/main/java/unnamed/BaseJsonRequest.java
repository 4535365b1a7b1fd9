package unnamed;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;

/**
 * 以编码后的 JSON 文本为请求体的 Volley 请求；解析后的结果交给成功回调
 */
public abstract class BaseJsonRequest<T> extends Request<T> {

    private final String body;
    private final Callbacks.SuccessListener<T> listener;

    /**
     * @param body 已编码的请求体文本
     */
    public BaseJsonRequest(int method, String url, String body,
                           Callbacks.SuccessListener<T> listener,
                           Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
