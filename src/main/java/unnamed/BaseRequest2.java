/*
 * Builds network requests and adds them to a Volley RequestQueue. A concrete RequestBuilder2
 * subclass collects settings through chained setters, and its build3 produces the matching
 * BaseRequest2 subclass, whose constructor copies every builder field. send then assembles a JSON
 * body from device info, server time, an encoded form of that data and a signature, and builds a
 * second object from either the array or the object parameters. It passes both to the subclass's
 * createRequest and enqueues the result. The self-referential type T lets build return the
 * concrete request type.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */
public abstract class BaseRequest2<T extends BaseRequest2<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Copied from the builder's url, so setUrl must be called before build for this non-null
     * annotation to hold.
     */
    @NonNull
    public String url;

    public Callbacks.SuccessListener<U> listener;
    public Callbacks.ErrorListener errorListener;
    public JSONObject params;
    public JSONArray paramArray;
    public Context context;
    /**
     * The RetryPolicy given to setCallback or setRetryPolicy; this class only stores it for
     * subclasses.
     */
    public RetryPolicy callback;
    public int retryCount;
    public RequestQueue requestQueue;
    /**
     * A Volley method constant, POST unless the builder's setMethod changed it.
     */
    public int method;
    /**
     * True by default because the builder constructor sets it; nothing in this class reads it.
     */
    public boolean shouldCache;

    /**
     * Copies the builder's fields one by one, so later setter calls on the builder do not reach
     * this request. The JSON objects, context and queue are shared references, not copies.
     */
    public BaseRequest2(RequestBuilder2<T, U> builder) {
        params = builder.params;
        paramArray = builder.paramArray;
        url = builder.url;
        listener = builder.listener;
        errorListener = builder.errorListener;
        context = builder.context;
        callback = builder.callback;
        requestQueue = builder.requestQueue;
        method = builder.method;
        retryCount = builder.retryCount;
        shouldCache = builder.shouldCache;
    }

    /**
     * Builds the unencrypted body, then the parameter object, passes both to createRequest and
     * enqueues the result. A JSONException while building the body is printed and swallowed:
     * nothing is enqueued, and this method tells neither listener.
     */
    public final void send() {
        
                    long startTime = System.currentTimeMillis();
                    try {
                        // Java evaluates arguments left to right, so buildRequestBody runs before
                        // buildParams. Passing false selects Convert.encode over encodeSecure.
                        Request<?> request = createRequest(buildRequestBody(false), buildParams());
                        requestQueue.add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * 创建请求
     *
     * @param param  body
     * @param header header
     * @return request
     */
    public abstract Request<?> createRequest(String param, JSONObject header);

    /**
     * Prefers the array: a non-null, non-empty paramArray goes through DeviceInfoUtils.wrapArray
     * and params is ignored. Otherwise params, which may be null, goes to wrapData. For example,
     * an empty array with params set uses params.
     */
    public JSONObject buildParams() {
        
                    long startTime = System.currentTimeMillis();
                    JSONObject ret = null;
                    if (!(paramArray == null || paramArray.length() <= 0)) {
                        ret = DeviceInfoUtils.wrapArray(paramArray);
                    } else {
                        ret = DeviceInfoUtils.wrapData(params);
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                
    }

    /**
     * Starts from the device-info object for the context and adds the server time. It encodes that
     * object with encodeSecure when isEncrypt is true and with encode otherwise, then stores the
     * encoded text back into the same object under another key. RequestSigner runs last, so it
     * sees both the raw fields and the encoded value before the object is serialized.
     */
    public String buildRequestBody(boolean isEncrypt) throws JSONException {
        
                    long startTime = System.currentTimeMillis();
                    JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfo(context);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TimeWindow.getServerTime());
                    String data = "";
                    if (isEncrypt) {
                        data = Convert.encodeSecure(jsonObject);
                    } else {
                        data = Convert.encode(jsonObject);
                    }
                    // Put in only after encoding, so the encoded string covers the device info and
                    // time but not itself.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                    RequestSigner.attachSignature(jsonObject);
                    String ret = jsonObject.toString();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                
    }

    /**
     * A mutable builder whose setters each assign one field and return this. setSuccessListener,
     * setBody, setRequestBody and setRetryPolicy forward to setListener, setParams and
     * setCallback. build and execute both just call build3, so neither one sends anything; send on
     * the returned request does.
     */
    public static abstract class RequestBuilder2<T extends BaseRequest2<T, U>, U> {
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public Callbacks.SuccessListener<U> listener;
        public Callbacks.ErrorListener errorListener;
        public Context context;
        public RetryPolicy callback;
        public int retryCount;
        public RequestQueue requestQueue;
        /**
         * Defaults to POST; setMethod overrides it.
         */
        public int method = Request.Method.POST;
        public boolean shouldCache;

        /**
         * Context and queue are required up front, and caching starts switched on.
         */
        public RequestBuilder2(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public RequestBuilder2<T, U> setCallback(RetryPolicy callback) {
            
                    long startTime = System.currentTimeMillis();
                    this.callback = callback;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        public RequestBuilder2<T, U> setShouldCache(boolean shouldCache) {
            
                    long startTime = System.currentTimeMillis();
                    this.shouldCache = shouldCache;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        /**
         * buildParams uses this object only when no non-empty param array is set; setBody and
         * setRequestBody write this same field.
         */
        public RequestBuilder2<T, U> setParams(JSONObject params) {
            
                    long startTime = System.currentTimeMillis();
                    this.params = params;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        public RequestBuilder2<T, U> setListener(Callbacks.SuccessListener<U> listener) {
            
                    long startTime = System.currentTimeMillis();
                    this.listener = listener;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        public RequestBuilder2<T, U> setMethod(int method) {
            
                    long startTime = System.currentTimeMillis();
                    this.method = method;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        /**
         * When set and non-empty, this takes precedence over setParams in buildParams.
         */
        public RequestBuilder2<T, U> setParamArray(JSONArray paramArray) {
            
                    long startTime = System.currentTimeMillis();
                    this.paramArray = paramArray;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        public RequestBuilder2<T, U> setUrl(String url) {
            
                    long startTime = System.currentTimeMillis();
                    this.url = url;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        public RequestBuilder2<T, U> setErrorListener(Callbacks.ErrorListener errorListener) {
            
                    long startTime = System.currentTimeMillis();
                    this.errorListener = errorListener;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        /**
         * Stored as given, with no range check.
         */
        public RequestBuilder2<T, U> setRetryCount(int retryCount) {
            
                    long startTime = System.currentTimeMillis();
                    this.retryCount = retryCount;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012779L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                
        }

        public RequestBuilder2<T, U> setSuccessListener(Callbacks.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public RequestBuilder2<T, U> setBody(JSONObject body) {
            return setParams(body);
        }

        public RequestBuilder2<T, U> setRequestBody(JSONObject body) {
            return setParams(body);
        }

        public RequestBuilder2<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            return setCallback(retryPolicy);
        }

        public T build() {
            return build3();
        }

        /**
         * Only builds, exactly like build; the request is not enqueued until send is called on it.
         */
        public T execute() {
            return build3();
        }

        /**
         * Returns the concrete request type; the BaseRequest2 constructor takes this builder as
         * the source of its fields.
         */
        public abstract T build3();
    }
}
