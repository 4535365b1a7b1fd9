/*
 * A Volley JSON request that posts a JSON body, decodes and parses the reply, and routes it by an
 * error object inside the response. parseNetworkResponse turns raw bytes into a JSONObject.
 * deliverResponse then reads that object's code and subcode, passes the response on only when they
 * are 1 and 0, and otherwise delivers a CommonServerError from buildServerError. getUrl adds one
 * of two decoded prefixes depending on the encrypted flag, which createEncrypted sets. Both
 * constructors apply the same RetryPolicy.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends BaseJsonRequest2 {
    /**
     * Same value as Volley's Request.Method.POST.
     */
    public static final int REQUEST_METHOD_POST = 1;
    private String url;
    /**
     * Only setEncrypted changes this flag, and getUrl reads it to choose the URL prefix.
     */
    private boolean encrypted = false;
    /**
     * Serialized once at construction and handed to the logging and error helpers.
     */
    private String requestBody;

    public JsonPostRequest(final String url,
                           JSONObject jsonObject,
                           Callbacks.SuccessListener<JSONObject> listener,
                           Callbacks.ErrorListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.url = url;
        // The empty replacement only affects requestBody and the log line, because the super call
        // above already received the original null.
        if (null == jsonObject) {
            jsonObject = new JSONObject();
        }
        this.requestBody = jsonObject.toString();
        AppLogger2.info(jsonObject.toString());
        applyRetryPolicy();
    }

    public JsonPostRequest(int method,
                           final String url,
                           JSONObject jsonObject,
                           Callbacks.SuccessListener<JSONObject> listener,
                           Callbacks.ErrorListener errorListener) {
        super(method, url, jsonObject, listener, errorListener);
        this.url = url;
        // This constructor has no null check, so a null jsonObject throws NullPointerException.
        this.requestBody = jsonObject.toString();
        applyRetryPolicy();
    }

    /**
     * The flag is set before the request is returned, so it is in place before anyone can queue
     * the request.
     */
    public static JsonPostRequest createEncrypted(String url,
                                                  JSONObject jsonObject,
                                                  Callbacks.SuccessListener<JSONObject> listener,
                                                  Callbacks.ErrorListener errorListener) {
        JsonPostRequest request = new JsonPostRequest(url, jsonObject, listener, errorListener);
        request.setEncrypted(true);
        return request;
    }

    private void applyRetryPolicy() {
        RetryPolicy policy = new
                RetryPolicy(10000, 0, 0f);
        setRetryPolicy(policy);
    }


    public static CommonServerError buildServerError(String url, String requestBody, JSONObject jsonObject, JSONObject err,
                                                     int status) {
        // optInt and optString give 0 and an empty string for missing keys instead of throwing.
        int errorCode = err.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = err.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only error code 4 also shows the server message as a toast.
        if (errorCode == 4) {
            ToastUtil.show(AppUtils2.getApplication(), errorMsg);
        }

        String errMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + err.toString();
        CommonServerError error = new CommonServerError(errMessage);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errorMsg);

        if (DebugConfig.isEnabled()) {
            // debug 显示错误信息
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMsg + "   " + url);
        }
        // Each built error is also passed to ExternalLogger with the url, the body and the full
        // response.
        ExternalLogger.getInstance().logMessage(url, requestBody, jsonObject);
        return error;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public void deliverResponse(JSONObject jsonObject) {
        try {
            AppLogger2.info(jsonObject.toString());
            if (DebugConfig.isEnabled()) {
                String formatString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody,
                        jsonObject.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                formatString = "\n" + formatString;
            }
            // getJSONObject throws JSONException when the key is missing or is not an object, and
            // the catch below turns that into a ParseError.
            JSONObject errObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errCode = errObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The subcode defaults to 0, so a response without it succeeds when the code is 1. A
            // response with code 2 is delivered as an error whose status and error code are both
            // 2.
            int subCode = errObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // 状态码为 1 且子码为 0 时视为成功
            if (errCode == 1 && subCode == 0) {
                super.deliverResponse(jsonObject);
            } else {
                super.deliverError(buildServerError(url, requestBody, jsonObject, errObject, errCode));
            }
            if (DebugConfig.isEnabled()) {
                int httpCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check is strictly greater, so a value of exactly 500 is not logged.
                if (httpCode > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + httpCode + "   " + encrypted);
                }
            }
            // Runs after both the success and the error delivery.
            ExternalLogger.getInstance().logIfSevere(url, requestBody, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            // Calling super skips this class's deliverError override, so parse failures get no
            // debug record.
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        if (encrypted) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        } else {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url;
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Base delivery happens first, and the record to ExternalLogger is added only in debug
        // mode.
        super.deliverError(error);
        if (DebugConfig.isEnabled()) {
            String formatString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody,
                    error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = "\n" + formatString;
            ExternalLogger.getInstance().logRecord(url, formatString);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // Any exception from FileUtils2.readGzippedString or from JSON parsing becomes a
            // ParseError instead of escaping.
            String data = FileUtils2.readGzippedString(networkResponse.data);
            return Response.success(new JSONObject(data), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
