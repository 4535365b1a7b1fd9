/*
 * Fluent builder that forwards each setting to an ApiRequest3.RequestBuilder2 delegate, created
 * with the queue from VolleyHelper.getLimitedQueue for the given context. Each with* method writes
 * one delegate field and returns this, so calls chain. addParam instead collects pairs in the
 * builder's own params map. build() hands the whole builder, delegate and params included, to a
 * new JsonLoader, so settings belong before build. create is the only way to get an instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求构建者
 */
public final class RequestBuilder2 {

    /**
     * Public and final: every with* call writes into this single request, and build passes the
     * builder holding it to JsonLoader.
     */
    public final ApiRequest3.RequestBuilder2 delegate;
    /**
     * Null until the first addParam, and it stays null if none is added, so readers must allow for
     * null. A repeated key keeps the last value: addParam("a","1") then addParam("a","2") leaves
     * a=2.
     */
    public Map<String, String> params;

    /**
     * Private, so instances come only from create(context), which builds the delegate on that
     * context's limited queue.
     */
    private RequestBuilder2(Context context) {
        delegate = ApiRequest3.RequestBuilder2.create(context, VolleyHelper.getLimitedQueue(context));
    }

    public static RequestBuilder2 create(Context context) {
        long start = System.currentTimeMillis();
        RequestBuilder2 builder = new RequestBuilder2(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return builder;
    }

    /**
     * The RetryPolicy given here is separate from the plain retry count set by withMaxRetries.
     */
    public RequestBuilder2 withCallback(RetryPolicy callback) {
        long start = System.currentTimeMillis();
        delegate.setRetryPolicy(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }

    /**
     * The int given here goes to setMethod, so it selects the request method and is not a count.
     */
    public RequestBuilder2 withCount(int mCount) {
        long start = System.currentTimeMillis();
        delegate.setMethod(mCount);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }

    public RequestBuilder2 addParam(String key, String value) {
        long start = System.currentTimeMillis();
        //如果未配置，则默认一个
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }

    public RequestBuilder2 withJsonCallback(Callbacks.SuccessListener<JSONObject> successListener) {
        long start = System.currentTimeMillis();
        delegate.setSuccessListener(successListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }

    /**
     * withJson and withArray go to different delegate setters, setParams and setParamArray, so
     * both can be set on one request.
     */
    public RequestBuilder2 withArray(JSONArray jsonArray) {
        long start = System.currentTimeMillis();
        delegate.setParamArray(jsonArray);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }

    /**
     * Each call makes a new JsonLoader around the same builder and delegate, and T is fixed by the
     * caller's target type.
     */
    public <T> JsonLoader<T> build() {
        long start = System.currentTimeMillis();
        JsonLoader<T> loader = new JsonLoader<>(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return loader;
    }

    public RequestBuilder2 withJson(JSONObject json) {
        long start = System.currentTimeMillis();
        delegate.setParams(json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }

    public RequestBuilder2 withPath(String path) {
        long start = System.currentTimeMillis();
        delegate.setUrl(path);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }

    /**
     * The error listener is stored apart from the success listener set by withJsonCallback, and
     * each needs its own call.
     */
    public RequestBuilder2 withHandler(Callbacks.ErrorListener handler) {
        long start = System.currentTimeMillis();
        delegate.setErrorListener(handler);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }

    public RequestBuilder2 withMaxRetries(int maxRetries) {
        long start = System.currentTimeMillis();
        delegate.setRetries(maxRetries);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return this;
    }
}
