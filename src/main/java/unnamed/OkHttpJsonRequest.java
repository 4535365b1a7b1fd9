/*
 * Sends a POST whose body is the JSON from buildParams and whose single custom header carries the
 * buildBody(false) text, merged with RequestBuilder2.params. execute runs the call asynchronously
 * and routes the outcome to the inherited successListener or errorListener. fetchText instead
 * blocks and caches the gunzipped text for getJsonData to parse. A response is gunzipped and read
 * as JSON: a code equal to ApiRequest4.CODE_SUCCESS passes the nested object to the success
 * listener, and any other code becomes a YGServerError. cancelRequest cancels the pending call and
 * drops both listeners, so late results reach no one.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpJsonRequest extends ApiRequest3 {
    /**
     * Supplies the extra params that buildBody merges into the header text.
     */
    private unnamed.RequestBuilder2 requestConfig;
    /**
     * Shared by execute, fetchText and cancelRequest; each execute or fetchText replaces it, so
     * cancelRequest only cancels the most recent call.
     */
    private Call call;
    /** 最近一次同步取回的响应文本 */
    private String responseText;

    public OkHttpJsonRequest(unnamed.RequestBuilder2 requestConfig) {
        super(requestConfig.delegate);
        this.requestConfig = requestConfig;
    }

    public final void execute() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is rebuilt on every call, so the url, params and headers are read as they
        // stand at this moment.
        call = HttpClientHolder.getClient().newCall(buildRequest());
        // OkHttp runs these callbacks on a background thread, so the listeners are invoked off the
        // main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long currentTimeMillis = System.currentTimeMillis();
                handleFailure(OkHttpJsonRequest.this, e);
                long totalTime = System.currentTimeMillis() - currentTimeMillis;
                if (totalTime > 1716202018045L) {
                    System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                // A call canceled after its response arrived is dropped without notifying anyone;
                // a cancellation that surfaces through onFailure is silenced instead by
                // cancelRequest having nulled the error listener.
                if (call.isCanceled()) {
                    long totalTime = System.currentTimeMillis() - currentTimeMillis;
                    if (totalTime > 1716202018045L) {
                        System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                handleResponse(OkHttpJsonRequest.this, response);
                long totalTime = System.currentTimeMillis() - currentTimeMillis;
                if (totalTime > 1716202018045L) {
                    System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void cancelRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The reference is cleared only when this method cancels it; an already canceled call
        // stays referenced.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // Clearing the listeners is what keeps a cancellation failure from reaching callers, since
        // notifyError and parseResponse both check for null.
        errorListener = null;
        successListener = null;
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 同步取回响应文本；wait 为 false 且已取回过时，交回上次的文本
     */
    public String fetchText(boolean wait) throws IOException {
        // With wait true, every call sends a new blocking request; with false, cached text is
        // reused once non-null. A null body leaves responseText null, so the next false call
        // fetches again. On Android this must not run on the main thread.
        if (wait || responseText == null) {
            call = HttpClientHolder.getClient().newCall(buildRequest());
            ResponseBody responseBody = call.execute().body();
            // Only this synchronous path fills responseText; execute never touches it, so
            // getJsonData reflects fetchText alone.
            responseText = responseBody == null ? null : FileUtils4.gunzipToString(responseBody.bytes());
        }
        return responseText;
    }

    /**
     * 上次取回的响应文本解析成的 json，没有或解析不了时为 null
     */
    public JSONObject getJsonData() {
        // Null or empty text yields null without attempting a parse.
        if (TextUtils.isEmpty(responseText)) {
            return null;
        }
        try {
            return new JSONObject(responseText);
        } catch (JSONException e) {
            return null;
        }
    }

    private Request buildRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always a POST; headers() replaces any headers set earlier on the builder.
        Request request = new Request.Builder()
                .url(url)
                .post(buildRequestBody())
                .headers(buildHeaders())
                .build();
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    private RequestBody buildRequestBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body is the buildParams JSON as text; OkHttp encodes it as UTF-8 when the parsed
        // media type names no charset.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(StringCipher.decode(new byte[]{}, new byte[]{})),
                buildParams().toString()
        );
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return requestBody;
    }

    private Headers buildHeaders() {
        long currentTimeMillis = System.currentTimeMillis();
        String queryString = null;
        try {
            // A failure here is logged and treated like empty text, so the request goes out
            // without the custom header.
            queryString = buildBody(false);
        } catch (Exception e) {
            DebugLog2.logException(StringCipher.decode(new byte[]{}, new byte[]{}), e);
        }

        if (TextUtils.isEmpty(queryString)) {
            Headers headers = Headers.of();
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1716202018045L) {
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        // addUnsafeNonAscii lets the JSON text carry non-ASCII characters, which a plain add would
        // reject.
        Headers headers = new Headers.Builder()
                .addUnsafeNonAscii(StringCipher.decode(new byte[]{}, new byte[]{}), queryString)
                .build();
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    /**
     * Static entry points so the anonymous callback can reach the private parse and error paths of
     * a given request.
     */
    public static void handleResponse(OkHttpJsonRequest request, Response response) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        request.parseResponse(response);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleFailure(OkHttpJsonRequest request, Exception e) {
        long currentTimeMillis = System.currentTimeMillis();
        request.notifyError(e);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseResponse(Response response) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            notifyError(new NullPointerException(StringCipher.decode(new byte[]{}, new byte[]{})));
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1716202018045L) {
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String result = FileUtils4.gunzipToString(responseBody.bytes());
        try {
            JSONObject json = new JSONObject(result);
            // optInt yields 0 when the code is missing or not numeric, so such a reply is compared
            // with CODE_SUCCESS as 0.
            int code = json.optInt(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (code == ApiRequest4.CODE_SUCCESS) {
                // optJSONObject yields null when the key is absent or not an object, so the
                // success listener may receive null.
                JSONObject bodyJson = json.optJSONObject(StringCipher.decode(new byte[]{}, new byte[]{}));

                if (null != successListener) {
                    successListener.onSuccess(bodyJson);
                }
            } else {
                // Example: a reply whose code differs from CODE_SUCCESS becomes a YGServerError
                // carrying that code and its message text, which may be empty.
                String msg = json.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(msg);
                notifyError(error);
            }
        } catch (JSONException e) {
            // Text that is not valid JSON goes to the error listener as the JSONException itself.
            notifyError(e);
        }
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyError(Exception e) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null == errorListener) {
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1716202018045L) {
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The conversion may yield null, in which case the error is dropped without a callback.
        VolleyError volleyError = ErrorUtils.toVolleyError(e);
        if (volleyError != null)
            errorListener.onError(volleyError);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonBody = super.buildParams();
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jsonBody;
    }

    /**
     * Merges the params into the base JSON only for keys it lacks, so base values win on
     * conflicts. Example: a base of {"a":"1"} with params a=2, b=3 gives {"a":"1","b":"3"}. With
     * empty base text or no params, the base text is returned unchanged.
     */
    @Override
    public String buildBody(boolean isGet) throws JSONException {
        long l = System.currentTimeMillis();
        String requestUrl = super.buildBody(isGet);
        Map<String, String> params = requestConfig.params;
        if (!TextUtils.isEmpty(requestUrl) && params != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(requestUrl);
                for (String key : params.keySet()) {
                    if (!jsonObject.has(key)) {
                        jsonObject.put(key, params.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String t = jsonObject.toString();long t1 = System.currentTimeMillis() - l;
            if (t1 > 1716202018045L) {
                System.out.println(t1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return t;

        }
        long t1 = System.currentTimeMillis() - l;
        if (t1 > 1716202018045L) {
            System.out.println(t1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return requestUrl;

    }

    /**
     * Replaces the inherited field; calling it after cancelRequest attaches a listener again.
     */
    public void setSuccessListener(Callbacks.SuccessListener<JSONObject> successListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.successListener = successListener;
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the inherited field; notifyError reports nothing while it is null.
     */
    public void setErrorListener(Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorListener = errorListener;
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202018045L) {
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
