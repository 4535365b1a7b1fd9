/*
 * Builds, logs and queues JSON API requests on a Volley RequestQueue. A caller gets a
 * RequestBuilder2 from newBuilder, sets fields through its setters or alias methods, and calls
 * build(), which defaults the params and requires a URL. The ApiRequest3 constructor copies every
 * builder field through the builder's static getters. send, request and execute take the same
 * path: buildBody makes the signed device-info body string, buildParams picks the wrapped payload,
 * createRequest wraps both in an ApiRequest4, and the queue receives it. Volley later calls back
 * into handleSuccess or handleError, which log the exchange and forward the result to the caller's
 * listener, if one is set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest3 {
    /**
     * Log tag shared by every AppLogger call in this class, including the builder-created
     * requests' success and error logs.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volley Request.Method constant, taken from the builder, where it defaults to POST. All of
     * these fields are public and mutable, and they are read again at send time, so a change made
     * after build() but before send() affects what goes out.
     */
    public int method;
    /**
     * Never null when the instance comes from build(), which replaces a missing object with an
     * empty JSONObject. It is still sent when paramArray is null or empty.
     */
    public JSONObject params;
    public JSONArray paramArray;
    public @NonNull
    String url;
    public Callbacks.SuccessListener<JSONObject> successListener;
    public Callbacks.ErrorListener errorListener;
    public Context context;
    public RequestRetryPolicy retryPolicy;
    /**
     * Passed to ApiRequest4 on its own, apart from retryPolicy; the builder defaults it to 0.
     */
    public int retries;
    /**
     * The queue the builder was created with; newBuilder supplies VolleyHelper's limited queue for
     * the given context.
     */
    public RequestQueue requestQueue;

    /**
     * Copies the fields only and does no checks. The URL and params guarantees come from
     * RequestBuilder2.build(), not from this constructor.
     */
    public ApiRequest3(
            RequestBuilder2 b
    ) {

        this.params = RequestBuilder2.getParams(b);
        this.paramArray = RequestBuilder2.getParamArray(b);
        this.url = RequestBuilder2.getUrl(b);
        this.successListener = RequestBuilder2.getSuccessListener(b);
        this.errorListener = RequestBuilder2.getErrorListener(b);
        this.context = RequestBuilder2.getContext(b);
        this.retryPolicy = RequestBuilder2.getRetryPolicy(b);
        this.requestQueue = RequestBuilder2.getRequestQueue(b);
        this.method = RequestBuilder2.getMethod(b);
        this.retries = RequestBuilder2.getRetries(b);
    }

    /**
     * Same path as send(), except that buildBody(false) encodes the device-info root with the
     * plain encoder instead of the secure one.
     */
    public final void sendRaw() {
        long ø = System.currentTimeMillis();
        try {
            // A JSONException thrown here or in createRequest skips queue.add. Nothing is enqueued
            // and neither listener is called, so the caller gets no callback for that failure.
            String body = buildBody(false);
            JSONObject dataFormat = buildParams();
            Request<?> request = this.createRequest(body, dataFormat);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        long elapsed = System.currentTimeMillis() - ø;
        if (elapsed > 1716202012782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback wired in createRequest. title is the body string built by buildBody, not a
     * human-readable title. It logs method, URL, params, that body and the Volley error message. A
     * null error is logged as an empty string and still passed to the listener.
     */
    private void handleError(String title, VolleyError error) {
        long ø = System.currentTimeMillis();
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs params even when the request actually carried paramArray, so this line can differ
        // from what was sent.
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The error listener is optional; with none set, a failure is only logged.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - ø;
        if (elapsed > 1716202012782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback, the mirror of handleError. It logs the same request details plus
     * response.toString(), with an empty string for a null response, then hands the response to
     * the success listener if one was set.
     */
    private void handleSuccess(String title, JSONObject response) {
        long ø = System.currentTimeMillis();
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - ø;
        if (elapsed > 1716202012782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty paramArray wins and is wrapped with wrapArray. A null or zero-length array falls
     * back to wrapData(params). For example, setParamArray(new JSONArray()) with params {"a":1}
     * sends the wrapped params.
     */
    public JSONObject buildParams() {
        long ø = System.currentTimeMillis();
        JSONObject dataFormat;
        if(paramArray!=null && paramArray.length()>0){
            dataFormat = DeviceInfoUtils.wrapArray(paramArray);
        }else{
            dataFormat = DeviceInfoUtils.wrapData(params);
        }
        long elapsed = System.currentTimeMillis() - ø;
        if (elapsed > 1716202012782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataFormat;
    }

    /**
     * Entry point for callers. The builder's private constructor leaves create() as the only way
     * to get one, and this method passes create() the limited queue tied to this context.
     */
    public static RequestBuilder2 newBuilder(
            Context context
    ) {
        long ø = System.currentTimeMillis();
        RequestBuilder2 rq = RequestBuilder2.create(context, VolleyHelper.getLimitedQueue(context));
        long elapsed = System.currentTimeMillis() - ø;
        if (elapsed > 1716202012782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rq;
    }

    /**
     * Mutable, single-use collector for request settings. Defaults are POST and zero retries;
     * other fields stay null until set. Each setter returns this, so calls chain, and a later call
     * to any setter or alias for the same field overwrites the earlier value.
     */
    public static class RequestBuilder2 {
        private int method = Request.Method.POST;
        private JSONObject params;
        private JSONArray paramArray;
        private Callbacks.SuccessListener<JSONObject> successListener;
        private Callbacks.ErrorListener errorListener;
        private Context context;
        private RequestRetryPolicy retryPolicy;
        private int retries = 0;
        /**
         * Set only by create(); no public setter exists, so the queue cannot change after the
         * builder is made.
         */
        private RequestQueue queue;
        private String url;

        private RequestBuilder2(Context context) {
            this.context = context;
        }

        public RequestBuilder2 setParams(JSONObject params) {
            long ø = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setParamArray(JSONArray paramArray) {
            long ø = System.currentTimeMillis();
            this.paramArray = paramArray;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setUrl(String url) {
            long ø = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setSuccessListener(Callbacks.SuccessListener<JSONObject> listener) {
            long ø = System.currentTimeMillis();
            this.successListener = listener;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setErrorListener(Callbacks.ErrorListener listener) {
            long ø = System.currentTimeMillis();
            this.errorListener = listener;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setMethod(int method) {
            long ø = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setRetryPolicy(RequestRetryPolicy policy) {
            long ø = System.currentTimeMillis();
            this.retryPolicy = policy;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setRetries(int retries) {
            long ø = System.currentTimeMillis();
            this.retries = retries;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // the short forms the request classes call

        public RequestBuilder2 url(String url) {
            return setUrl(url);
        }

        public RequestBuilder2 params(JSONObject params) {
            return setParams(params);
        }

        public RequestBuilder2 json(JSONObject params) {
            return setParams(params);
        }

        public RequestBuilder2 requestData(JSONObject params) {
            return setParams(params);
        }

        public RequestBuilder2 setBody(JSONObject params) {
            return setParams(params);
        }

        public RequestBuilder2 requestArray(JSONArray paramArray) {
            return setParamArray(paramArray);
        }

        public RequestBuilder2 method(int method) {
            return setMethod(method);
        }

        public RequestBuilder2 mode(int method) {
            return setMethod(method);
        }

        public RequestBuilder2 requestMethod(int method) {
            return setMethod(method);
        }

        public RequestBuilder2 onResponse(Callbacks.SuccessListener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        public RequestBuilder2 successListener(Callbacks.SuccessListener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        public RequestBuilder2 success(Callbacks.SuccessListener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        public RequestBuilder2 errorListener(Callbacks.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public RequestBuilder2 fail(Callbacks.ErrorListener listener) {
            return setErrorListener(listener);
        }

        /**
         * Fills in an empty params object so later logging and buildParams see an object, not
         * null. A missing URL throws IllegalArgumentException before any request object exists.
         * Builder fields are copied, not linked, so changing the builder after build() does not
         * affect the returned request.
         */
        public ApiRequest3 build() {
            long ø = System.currentTimeMillis();
            ApiRequest3 hi;
            // This default changes the builder itself, so a second build() on the same builder
            // also sees the empty object.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException le = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - ø;
                if (elapsed > 1716202012782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw le;
            }
            hi = new ApiRequest3(this);
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hi;
        }

        /**
         * Sets queue directly because it has no setter. The context passed here is the one
         * buildBody later uses for device info.
         */
        public static RequestBuilder2 create(Context context, RequestQueue queue) {
            long ø = System.currentTimeMillis();
            RequestBuilder2 builder = new RequestBuilder2(context);
            builder.queue = queue;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * The static getters below each return one private builder field. They let the outer
         * constructor read the fields without instance accessors.
         */
        public static RequestQueue getRequestQueue(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            RequestQueue rv = b.queue;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        public static RequestRetryPolicy getRetryPolicy(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            RequestRetryPolicy rv = b.retryPolicy;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        public static JSONObject getParams(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            JSONObject rv = b.params;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        public static JSONArray getParamArray(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            JSONArray rv = b.paramArray;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        public static String getUrl(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            String rv = b.url;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        /**
         * Returns a raw SuccessListener type, which the constructor assigns to the typed field
         * without a check.
         */
        public static Callbacks.SuccessListener getSuccessListener(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> rv = b.successListener;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        public static Callbacks.ErrorListener getErrorListener(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            Callbacks.ErrorListener rv = b.errorListener;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        public static Context getContext(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            Context rv = b.context;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        public static int getRetries(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            int rv = b.retries;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }

        public static int getMethod(RequestBuilder2 b) {
            long ø = System.currentTimeMillis();
            int rv = b.method;
            long elapsed = System.currentTimeMillis() - ø;
            if (elapsed > 1716202012782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }
    }

    /**
     * Both request() and execute() are plain aliases of send(). request() is final, while
     * execute() and send() can be overridden.
     */
    public final void request() {
        send();
    }

    public void execute() {
        send();
    }

    public void send() {
        long ø = System.currentTimeMillis();
        try {
            // Builds the secure-encoded body first. The same string becomes the p argument of
            // createRequest and then the title seen by both callbacks.
            String body = buildBody(true);
            JSONObject dataFormat = buildParams();
            final Request<?> request = this.createRequest(body, dataFormat);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        long elapsed = System.currentTimeMillis() - ø;
        if (elapsed > 1716202012782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter names are crossed with their use. p is the body string from buildBody and body
     * is the JSONObject from buildParams, and ApiRequest4 receives both. The lambdas capture p, so
     * each callback logs the body string of the request that produced it.
     */
    public Request<?> createRequest(String p, JSONObject body) {
        long ø = System.currentTimeMillis();
        Request<JSONObject> req = new ApiRequest4(
                method, url, body, p,
                response -> handleSuccess(p, response),
                error -> handleError(p, error),
                ApiRequest3.this.retries);
        ApiRequest3 t = ApiRequest3.this;
        // A policy set on the builder is used as is. Otherwise every request gets its own new
        // default RequestRetryPolicy instance.
        if (t.retryPolicy != null) {
            req.setRetryPolicy(t.retryPolicy);
        } else {
            req.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0F));
        }
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The choice here tests only for null. An empty paramArray is logged here even though
        // buildParams sent params in its place.
        if(paramArray!=null){
            AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        }else{
            AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (t.params != null ? t.params.toString() : ""));
        }
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + p);
        AppLogger.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - ø;
        if (elapsed > 1716202012782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return req;
    }

    /**
     * Builds a JSON root from device info for this.context and adds the current time under one
     * key. It then encodes that root, secure or plain by the flag, and stores the encoded string
     * under a second key. The encoding runs before the second key and the signature are added, so
     * the encoded copy holds only the device info and timestamp. The signature is attached last,
     * after both added entries are already in root.
     */
    public String buildBody(
            boolean secure
    ) throws JSONException {
        long ø = System.currentTimeMillis();
        JSONObject root = DeviceInfoUtils.putDeviceInfo(new JSONObject(), this.context);
        // A second System.currentTimeMillis() call, separate from the timer at the top, so the
        // stored time can be a few milliseconds after that start time.
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String json = secure ? Convert.encodeSecure(root) : Convert.encodePlain(root);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        RequestSigner.attachSignature(root);
        // Serialized after signing, so the returned string includes every key attachSignature
        // added to root.
        String data = root.toString();
        long elapsed = System.currentTimeMillis() - ø;
        if (elapsed > 1716202012782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

}
