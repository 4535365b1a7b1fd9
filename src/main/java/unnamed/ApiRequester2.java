/*
 * Abstract base for API clients that keeps the application context and a Volley RequestQueue,
 * builds request URLs, and sends GET and POST calls. Each URL is built by passing a device-derived
 * value, the subclass's getFunName() and a path to DeviceInfoUtils.buildSignature. get and post
 * hand this requester to ApiRequestHelper.sendModelRequest. The context and queue are shared
 * state: the constructor sets them and destroy() clears them. After destroy() both are null, so
 * requestBuilder() passes nulls to RequestBuilder2.create, and no requests should be issued
 * afterwards.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class ApiRequester2 {

    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;
    public static final int DEFAULT_AD_TIMEOUT = 5 * 1000;

    /**
     * Set from VolleyHelper.getLimitedQueue in the constructor; destroy() cancels its requests and
     * sets it to null.
     */
    public RequestQueue mRequestQueue;
    public Context mContext;

    public ApiRequester2(Context context) {
        // Keeping the application context rather than the caller's context means an Activity
        // passed in is not held for the requester's lifetime.
        mContext = context.getApplicationContext();
        mRequestQueue = VolleyHelper.getLimitedQueue(mContext);
    }

    public String getTag() {
        long __lmw_start__ = System.currentTimeMillis();
        // Uses the runtime subclass, so a subclass named UserApi yields "UserApi"; an anonymous
        // subclass yields an empty string.
        String result = getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void destroy() {
        long __lmw_start__ = System.currentTimeMillis();
        // The null check makes a second destroy() call skip cancelling and only null the context
        // again.
        if (mRequestQueue != null) {
            // Returning true for every request cancels everything in the queue, whatever its tag,
            // not only requests sent through this requester.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long __lmw_start__ = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - __lmw_start__;
                    if (elapsed > 1716202012780L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            });
            mRequestQueue = null;
        }
        mContext = null;
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl(String path) {
        long __lmw_start__ = System.currentTimeMillis();
        // Uses the subclass's function name, so this equals getUrl(getFunName(), path).
        String result = getUrl(getFunName(), path);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getHost() {
        long __lmw_start__ = System.currentTimeMillis();
        // This serial number is the first argument that getUrl(funName, path) passes to
        // buildSignature.
        String result = DeviceInfoUtils.getSerialNumber();
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getHostXmsensors(String path) {
        long __lmw_start__ = System.currentTimeMillis();
        // The three variants below differ from getUrl only in their first buildSignature argument:
        // location here, Android ID next, operator last.
        String result = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getLocation(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getHostCommerceNew(String path) {
        long __lmw_start__ = System.currentTimeMillis();
        String result = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getAndroidId(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getNewUrl(String path) {
        long __lmw_start__ = System.currentTimeMillis();
        String result = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getOperator(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getUrl(String funName, String path) {
        long __lmw_start__ = System.currentTimeMillis();
        String result = DeviceInfoUtils.buildSignature(getHost(), funName, path);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public <T extends BaseModel> void get(Object tag, String path, Class<T> clz,
            @Nullable ResponseCallback<JSONObject> beforeCallback,
            @NonNull  ResponseCallback<ApiResponse<T>> respCallback) {
        long __lmw_start__ = System.currentTimeMillis();
        // beforeCallback may be null and respCallback must not be; the response is parsed into
        // clz, which must extend BaseModel.
        ApiRequestHelper.sendModelRequest(this, tag, Request.Method.GET, path, clz, beforeCallback, respCallback);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T extends BaseModel> void post(Object tag, String path, Class<T> clz,
            @Nullable ResponseCallback<JSONObject> beforeCallback,
            @NonNull ResponseCallback<ApiResponse<T>> respCallback) {
        long __lmw_start__ = System.currentTimeMillis();
        // Same as get except for the HTTP method passed to the helper.
        ApiRequestHelper.sendModelRequest(this, tag, Request.Method.POST, path, clz, beforeCallback, respCallback);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ApiRequest3.RequestBuilder2 requestBuilder() {
        long __lmw_start__ = System.currentTimeMillis();
        // Reads the current fields, so after destroy() the builder is created with a null context
        // and queue.
        ApiRequest3.RequestBuilder2 result = ApiRequest3.RequestBuilder2.create(mContext, mRequestQueue);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the function name used by getUrl(path), getHostXmsensors, getHostCommerceNew and
     * getNewUrl.
     */
    public abstract String getFunName();
}
