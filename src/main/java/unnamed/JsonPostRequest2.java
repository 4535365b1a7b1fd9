/*
 * A Volley request that sends a JSON object as text passed through GZEncodeUtils.aEn3;
 * parseNetworkResponse turns the reply back into JSON text. deliverResponse reads a nested data
 * object and, based on its result and error codes, forwards either the reply or a
 * CommonServerError built by parseServerError. deliverError wraps every other failure, parse
 * errors included, into a CommonServerError whose response is a small JSON summary. The url and
 * the plain request text are kept for error reports and ExternalLogger calls.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON请求类
 * 继承自BaseJsonRequest，请求体经GZIP压缩后发送
 */
public class JsonPostRequest2 extends BaseJsonRequest<String> {

    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // 请求成功状态码
    public static final int RESULT_OK = 1;
    /**
     * url and requestBody keep the plain request, before aEn3, for logging and error reports; the
     * body actually sent is what the constructor passed to super.
     */
    private String url;
    private boolean useCacheKeyPrefix = true;
    private String requestBody;

    /**
     * 构造函数
     * @param method HTTP方法
     * @param url 请求URL
     * @param jsonObj JSON请求体
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public JsonPostRequest2(int method, String url, JSONObject jsonObj,
                            Callbacks.SuccessListener<JSONObject> successListener,
                            Callbacks.ErrorListener errorListener) {
        // jsonObj is dereferenced here, so a null request object throws a NullPointerException.
        // The lambda reparses the delivered text into a JSONObject for the success listener.
        super(method, url, GZEncodeUtils.aEn3(jsonObj.toString()), response -> {
            if (successListener != null) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    successListener.onSuccess(responseJson);
                } catch (JSONException e) {
                    errorListener.onError(new VolleyError(e));
                }
            }
        }, errorListener);
        this.url = url;
        this.requestBody = jsonObj.toString();
        // Called from the constructor, so each instance carries this policy before it is queued.
        initRetryPolicy();
    }

    /**
     * 设置重试策略
     */
    private void initRetryPolicy() {
        setRetryPolicy(new RequestRetryPolicy(10000, 0, 0F));
    }

    /**
     * 解析服务器错误响应
     * @param url 请求URL
     * @param requestBody 请求体内容
     * @param dataObj 错误数据对象
     * @param responseString 响应字符串
     * @param code 结果码
     * @return 服务器错误对象
     */
    public static CommonServerError parseServerError(String url, String requestBody, JSONObject dataObj, String responseString, int code) {
        // Missing keys in the data object yield 0 and an empty string instead of throwing.
        int errorCode = dataObj.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String message = dataObj.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{},
                new byte[]{}) + dataObj);
        error.setStatus(code);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(responseString);
        // Each server error built here is also reported to ExternalLogger along with the request
        // url and body.
        ExternalLogger.getInstance().logMessage(url, requestBody, dataObj);
        return error;
    }

    /**
     * 设置缓存键使用哪种前缀
     * @param useCacheKeyPrefix 为true时使用第一种前缀
     */
    public void setUseCacheKeyPrefix(boolean useCacheKeyPrefix) {
        this.useCacheKeyPrefix = useCacheKeyPrefix;
    }

    /**
     * 处理成功响应
     * @param response 响应字符串
     */
    @Override
    public void deliverResponse(String response) {
        try {
            // A null reply goes through this class's own deliverError, so it reaches the listener
            // wrapped as a CommonServerError.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
                return;
            }
            JSONObject jsonObj = new JSONObject(response);
            if (DebugConfig.isEnabled()) {
                String template = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logMessage = "\n" + String.format(template, url, requestBody, jsonObj.toString());
            }
            // getJSONObject throws when the nested data object is missing, so such a reply ends in
            // the ParseError branch below, just like invalid JSON does.
            JSONObject dataObj = jsonObj.getJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int code = dataObj.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int errorCode = dataObj.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);

            // Success needs result code 1 and error code 0, and a missing result code reads as 0
            // and fails. Failures go through super.deliverError, which skips this class's wrapper,
            // so the listener receives the detailed CommonServerError.
            if (code == RESULT_OK && errorCode == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(parseServerError(url, requestBody, dataObj, response, code));
            }
            // Runs after either kind of delivery, but not when parsing threw.
            ExternalLogger.getInstance().logIfSevere(url, requestBody, dataObj);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    /**
     * 获取缓存键
     * @return 缓存键字符串
     */
    @Override
    public String getCacheKey() {
        // The flag selects which of two decoded prefixes goes in front of the url.
        if (useCacheKeyPrefix)
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getUrl();
        else
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getUrl();
    }

    /**
     * 处理错误响应
     * @param error Volley错误对象
     */
    @Override
    public void deliverError(VolleyError error) {
        JSONObject errorObj = new JSONObject();
        try {
            // The first key is always set to 1. The second is added only when the error carries
            // body bytes that parse as JSON, and any failure there is skipped without notice.
            errorObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
        } catch (Exception ignord) {
        }

        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                // new String without a charset decodes the bytes with the platform default
                // charset.
                errorObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception ignord) {
            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(errorObj.toString());
        // Every failure, timeouts and ParseError included, reaches the listener as a
        // CommonServerError, so the listener never sees the original VolleyError type.
        super.deliverError(serverError);

        // The detailed error text goes to ExternalLogger only in debug mode, and only after
        // delivery.
        if (DebugConfig.isEnabled()) {
            String errorTemplate = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String errorMessage = String.format(errorTemplate, url, requestBody, error.toString());
            String logMessage = "\n" + errorMessage;
            ExternalLogger.getInstance().logRecord(url, errorMessage);
        }
    }

    /**
     * 解析网络响应
     * @param networkResponse 网络响应对象
     * @return 解析后的结果
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // Any failure while reading or in GZEncodeUtils.aDe3 becomes a ParseError, which
            // Volley then passes to deliverError.
            String gzippedData = FileUtils2.readGzippedString(networkResponse.data);
            String jsonStr = GZEncodeUtils.aDe3(gzippedData);
            // Cache metadata comes from the response headers, so caching follows what the server
            // sends.
            return Response.success(jsonStr, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * 使用默认请求方法(-1)的构造函数
     * @param url 请求URL
     * @param jsonObj JSON请求体
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public JsonPostRequest2(String url, JSONObject jsonObj,
                            Callbacks.SuccessListener<JSONObject> successListener,
                            Callbacks.ErrorListener errorListener) {
        // -1 is the value Volley names DEPRECATED_GET_OR_POST.
        this(-1, url, jsonObj, successListener, errorListener);
    }
}
