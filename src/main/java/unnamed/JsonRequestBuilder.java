/*
 * Builds Volley requests that send a JSON object as an encoded body and turn the server's JSON
 * envelope back into a JSONObject for the caller. A Factory from newBuilder checks its fields and
 * makes a JsonRequestBuilder, whose createRequest wraps the caller's listeners and makes a
 * JsonResponseRequest with a retry policy. On the way back, parseNetworkResponse turns the bytes
 * into text, deliverResponse hands that text to parseResponse, and parseResponse either passes the
 * data part on or raises a server error. That data string is then parsed into a JSONObject and
 * reaches handleResponse or handleError, which log it and forward it. Most methods also time
 * themselves and print the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：volley 构造工厂类
 */
public final class JsonRequestBuilder extends BaseRequest2<JsonRequestBuilder, JSONObject> {

    /**
     * 构造函数
     *
     * @param builder 创建实例的Builder
     */
    public JsonRequestBuilder(BaseRequest2.RequestBuilder2<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        // Set after the super call, so it replaces whatever the builder gave. createRequest passes
        // retryCount as the expectedCode of JsonResponseRequest, so 0 here matches DEFAULT_FLAG.
        super.retryCount = 0;
    }

    /**
     * 处理网络请求回调
     *
     * @param url      请求的url
     * @param response 返回的信息
     */
    private void handleResponse(final String url, final JSONObject response) {
        // Called when a parsed response is delivered. With verbose logging on, it logs the method,
        // this request's url field, the params, the url passed in and the response, then forwards
        // the response to the listener field.
        final long startTime = System.currentTimeMillis();

        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // A null params is logged as an empty string rather than failing.
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? ""
                    : params.toString()));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(response == null ? "" : response.toString()).toString());
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without a listener the response is dropped after logging; the call still completes.
        if (listener != null) {
            listener.onResponse(response);
        }

        // The elapsed time is printed only when it exceeds the fixed threshold; the same check
        // closes most methods below.
        final long time = System.currentTimeMillis() - startTime;
        if (time > 1716202012786L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a new Factory that holds the context and the queue from
     * VolleyHelper.getLimitedQueue; the caller fills it in and calls build.
     */
    public static BaseRequest2.RequestBuilder2<JsonRequestBuilder, JSONObject> newBuilder(Context context) {
        final long startTime = System.currentTimeMillis();
        Factory b = new Factory(context, VolleyHelper.getLimitedQueue(context));
        final long time = System.currentTimeMillis() - startTime;
        if (time > 1716202012786L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 处理网络请求发生异常回调
     *
     * @param url   请求的url
     * @param error 异常
     */
    private void handleError(final String url, final VolleyError error) {
        // Mirrors handleResponse for failures: it logs the same request details plus the error
        // message, using an empty string for a null error, then passes the error to errorListener
        // if one is set.
        final long startTime = System.currentTimeMillis();
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? ""
                    : params.toString()));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(error == null ? "" : error.getMessage()).toString());
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1716202012786L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> createRequest(final String requestUrl, final JSONObject requestParams) {
        // The requestUrl argument is not used as the address; the url field is. requestUrl goes in
        // as the data that JsonResponseRequest sends from getParams, and requestParams becomes the
        // encoded body.
        final long startTime = System.currentTimeMillis();
        // Wraps the caller's callbacks so every result passes through handleResponse or
        // handleError, which log it before forwarding it to the listener and errorListener fields.
        Callbacks.SuccessListener<JSONObject> mSuccessListener = new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                handleResponse(requestUrl, response);
            }
        };

        Callbacks.ErrorListener mErrorListener = new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                handleError(requestUrl, error);
            }
        };
        // Argument order matters here: shouldCache fills the decodeAsString slot, and retryCount,
        // kept at 0 by the constructor, fills expectedCode.
        Request<String> request = new JsonResponseRequest(method, url, requestParams, requestUrl,
                shouldCache, mSuccessListener, mErrorListener, retryCount);
        // A policy given to the builder is used as is; otherwise each request gets a new
        // RetryPolicy built from fixed values.
        if (callback != null) {
            request.setRetryPolicy(callback);
        } else {
            RetryPolicy policy = new RetryPolicy(10000, 1, 1.0F);
            request.setRetryPolicy(policy);
        }

        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When a param array is set, it is logged in place of the params object.
            if (paramArray != null) {
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            }
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1716202012786L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * A request whose reply is an envelope with a result code, a data string and a message, each
     * read under a decoded key; only the data string reaches the success listener.
     */
    public static class JsonResponseRequest extends BaseJsonRequest {
        /**
         * The default expected code. optInt returns 0 for a missing or non-numeric code, so a
         * reply without a usable code field counts as a success against this value.
         */
        public final static int DEFAULT_FLAG = 0;
        private int expectedCode = DEFAULT_FLAG;//期望返回的result值
        /**
         * When true, parseNetworkResponse runs the reply body through Convert.decode before the
         * envelope is parsed.
         */
        private boolean decodeAsString;
        /**
         * Form data that getParams sends in place of the superclass params when it is not empty;
         * it starts as the data argument.
         */
        private String params;

        public JsonResponseRequest(int method, String url, JSONObject requestBody,
                                   String data,
                                   boolean decodeAsString,
                                   Callbacks.SuccessListener<JSONObject> listener,
                                   Callbacks.ErrorListener errorListener,
                                   int expectedCode) {

            // The body is the encoded text of requestBody, so requestBody must not be null. The
            // inner listener receives the data string chosen by parseResponse and parses it as a
            // JSON object; text that is not an object becomes a VolleyError for errorListener
            // instead.
            super(method, url, Convert.encode(requestBody.toString()), new Callbacks.SuccessListener<String>() {
                @Override
                public void onSuccess(final String response) {
                    final long startTime = System.currentTimeMillis();
                    if (listener != null) {
                        try {
                            listener.onResponse(new JSONObject(response));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }

                    final long time = System.currentTimeMillis() - startTime;
                    if (time > 1716202012785L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, errorListener);
            this.decodeAsString = decodeAsString;

            if (AppLogger.isLoggingEnabled()) {
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + Convert.encode(requestBody.toString()));
            }

            this.expectedCode = expectedCode;
            this.params = data;
            // If data is JSON object text holding the decoded key, that key is removed and the
            // rest is re-serialized. Object text without the key, and text that throws
            // JSONException, are kept unchanged.
            try {
                JSONObject j = new JSONObject(params);
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (j.has(key)) {
                    j.remove(key);
                    params = j.toString();
                }
            } catch (JSONException e) {
                // not a JSON object: send the data unchanged
            }
        }

        /**
         * Unwraps the envelope. Results go through super.deliverResponse, so they reach the
         * listener given to the superclass instead of looping back through the override below.
         */
        public void parseResponse(String response) {
            final long startTime = System.currentTimeMillis();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null body yields a fixed decoded string rather than an error.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final long time = System.currentTimeMillis() - startTime;
                if (time > 1716202012785L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                int returnCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Example: with expectedCode 0, a reply whose code field is 0 or absent takes this
                // branch. A code of 5 goes to the else branch as a YGServerError that carries 5
                // and the message field.
                if (returnCode == expectedCode) {
                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString gives an empty string when the data field is missing. That empty
                    // string, and a decoded sentinel value, are both replaced by a fixed decoded
                    // default before delivery.
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data)
                            || "".equals(data)) {
                        data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    super.deliverResponse(data);
                } else {
                    String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError ex = new YGServerError();
                    ex.setErrorCode(returnCode);
                    ex.setMessage(message);
                    deliverError(ex);
                }
            } catch (Exception ex) {
                if (AppLogger.isLoggingEnabled()) {
                    ex.printStackTrace();
                }
                // Any failure here, including a reply that is not valid JSON, becomes a ParseError
                // that keeps the original exception's stack trace.
                VolleyError error = new ParseError(ex);
                error.setStackTrace(ex.getStackTrace());
                deliverError(error);
            }

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            final long startTime = System.currentTimeMillis();
            // The content type is a fixed decoded string.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            final long startTime = System.currentTimeMillis();
            try {
                String jsonString;
                // new String uses the platform default charset. The raw text is used as a fallback
                // only when the body has bytes and decoding returns null. For an empty body, the
                // decoded result is passed on as is, even if it is null.
                if (decodeAsString) {
                    final String str = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && str == null) {
                        jsonString = new String(response.data);
                    } else {
                        jsonString = str;
                    }
                } else {
                    jsonString = new String(response.data);
                }
                // The cache entry is built from the response headers through HttpHeaderParser; the
                // text itself goes on to deliverResponse.
                Response<String> successDatas = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));

                final long time = System.currentTimeMillis() - startTime;
                if (time > 1716202012785L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return successDatas;
            } catch (Exception e) {
                // Any exception while building the text becomes a ParseError response, which
                // Volley routes to the error listener instead of deliverResponse.
                Response<String> errorDatas = Response.error(new ParseError(e));

                final long time = System.currentTimeMillis() - startTime;
                if (time > 1716202012785L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorDatas;
            }
        }

        @Override
        public Map<String, String> getParams() throws AuthFailureError {
            final long startTime = System.currentTimeMillis();
            // Non-empty data replaces the superclass params entirely: the map holds one entry, the
            // data string under a decoded key. Null or empty data falls back to super.getParams().
            if (!TextUtils.isEmpty(params)) {
                Map<String, String> map = new HashMap<String, String>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

                final long time = System.currentTimeMillis() - startTime;
                if (time > 1716202012785L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }

            Map<String, String> map = super.getParams();

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        @Override
        public void deliverResponse(Object response) {
            final long startTime = System.currentTimeMillis();
            // The cast holds because parseNetworkResponse produces a String. parseResponse then
            // decides between delivering data and delivering an error.
            parseResponse((String) response);

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builder that holds the context and request queue and produces JsonRequestBuilder instances.
     */
    public static class Factory extends BaseRequest2.RequestBuilder2 {

        public Factory(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public JsonRequestBuilder build() {
            final long startTime = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject. A missing url is refused with
            // IllegalArgumentException before any request object exists.
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException ex = new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                final long time = System.currentTimeMillis() - startTime;
                if (time > 1716202012785L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ex;
            }

            JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(this);

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return jsonRequestBuilder;
        }

        @Override
        public BaseRequest2 build3() {
            final long startTime = System.currentTimeMillis();
            // build3 only delegates to build, so the same defaults and url check apply.
            JsonRequestBuilder jsonRequestBuilder = build();

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequestBuilder;
        }
    }

}
