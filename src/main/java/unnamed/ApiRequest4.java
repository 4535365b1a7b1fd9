/*
 * Sends a Volley request to the API server and unwraps its JSON envelope before the caller's
 * listener sees it. The constructor may strip one key from the caller's JSON string, and getParams
 * then sends that string as a single form parameter in place of the inherited params. Responses go
 * from parseNetworkResponse, which turns the raw bytes into a string with
 * FileUtils4.gunzipToString and parses it as JSON, to deliverResponse, which passes them to
 * handleResponseJson. That method compares the envelope's code with successCode. It either hands
 * the success listener an inner object or sends a YGServerError or ParseError to the error
 * listener.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>用于调用apiServer的请求，并解析apiServer错误，
 * 在callback中只是请求成功并且apiServer没有错误的响应
 */
public class ApiRequest4 extends BaseJsonRequest2 {
    /**
     * Result code constants; only CODE_SUCCESS is used here, as the default success code.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = -1;
    public static final int CODE_AUTH_FAILED = -2;
    public static final int CODE_PARSE_FAILED = -3;
    public static final int CODE_SERVER_ERROR = -4;

    /**
     * Caller-supplied JSON text, possibly rewritten by the constructor; when it is non-empty it
     * replaces the inherited request params.
     */
    private String bodyJson;
    /**
     * 指定业务响应结果成功码
     */
    private int successCode = CODE_SUCCESS;

    public ApiRequest4(int method, String url, JSONObject jsonRequest, String bodyJson,
                       Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // Uses CODE_SUCCESS (0) as the business success code.
        this(method, url, jsonRequest, bodyJson, listener, errorListener, CODE_SUCCESS);
    }

    public ApiRequest4(int method, String url, JSONObject jsonRequest, String bodyJson,
                       Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener,
                       int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.bodyJson = bodyJson;
        try {
            // A null body is parsed as an empty object and bodyJson stays null. When the key is
            // present it is removed and bodyJson becomes the reserialized object; otherwise the
            // text is kept exactly. Invalid JSON throws JSONException, which is printed and leaves
            // bodyJson unchanged.
            JSONObject jsonObject = bodyJson == null ? new JSONObject() : new JSONObject(bodyJson);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.bodyJson = jsonObject.toString();
            }
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return body;
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return contentType;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        Response<JSONObject> parsed;
        try {
            // A failure in either decompression or JSON parsing becomes a ParseError, so callers
            // never see a partial result.
            String result = FileUtils4.gunzipToString(response.data);
            parsed = Response.success(new JSONObject(result),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> failed = Response.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return failed;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parsed;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // 传入自定义Json字符串时，直接将其作为参数返回
        if (!TextUtils.isEmpty(bodyJson)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyJson);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return headers;
        }
        Map<String, String> params = super.getParams();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return params;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Routing through handleResponseJson means the listener receives only the unwrapped
        // result, never the envelope.
        handleResponseJson(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void handleResponseJson(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // optInt returns 0 when the code key is missing or not a number, so with the default
            // successCode of 0 an envelope without a code counts as success.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns "" when the message key is missing, so a missing message also
                // gives the listener an empty object. Otherwise the listener gets the inner object
                // from optJSONObject, which is null when that key is absent or not an object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message) || "".equals(message)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                // Example: code 1001 with the default successCode 0 reaches the error listener as
                // a YGServerError carrying 1001 and the message text.
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (Exception e) {
            if (AppLogger.isLoggingEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
