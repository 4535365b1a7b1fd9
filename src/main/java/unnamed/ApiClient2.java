/*
 * Sends JSON requests to several server endpoints, with the caller's success and error listeners
 * receiving the outcome. Each request method follows the same steps: resolve a URL from one of the
 * static paths through the inherited getUrl, fill a JSONObject with the fields that apply, build a
 * JsonRequestBuilder with a retry count of 1, send it, then time the method. Both the endpoint
 * paths and the JSON keys come from StringDecoder. getFunName and getHost override ApiRequester2
 * hooks, and getHost returns the device's Android ID from DeviceInfoUtils.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends ApiRequester2 {
    /**
     * Endpoint paths, decoded once when the class initializes. Each request method hands exactly
     * one of them to getUrl; requestBid uses registerPath.
     */
    private final static String loginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String registerPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String feedbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String sessionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String logPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The request methods below read the inherited mContext to create their builders.
     */
    public ApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The result is a decoded constant. The timing around it prints only when the elapsed
        // milliseconds exceed the fixed threshold, and it never changes the returned value.
        long timeStart = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012089L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getHost() {
        long timeStart = System.currentTimeMillis();
        // Returns the Android ID as the value of this override, so whatever ApiRequester2 does
        // with getHost receives that ID.
        String str = DeviceInfoUtils.getAndroidId();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012088L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Fills the body in a fixed order. sessionId and oaid are added only when TextUtils.isEmpty is
     * false, while androidId, adType and version are always put. With Android's JSONObject,
     * putting a null value removes the key, so a null androidId or adType is simply absent from
     * the body.
     */
    public void requestBid(String sessionId, String androidId, String adType, int version, String oaid, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        String url = getUrl(registerPath);
        JSONObject reqData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sessionId)) {
                reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            }

            reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            if (!TextUtils.isEmpty(oaid)) {
                reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException ignore) {
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setRequestBody(reqData)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build())
                .send();
        // The time measured here covers only building the body and calling send(), not any
        // response delivered later to the listeners.
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012088L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When accessToken is null or empty, reqData stays null and the request is still sent, with a
     * null body passed to setRequestBody.
     */
    public void requestLogin(String accessToken, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        String url = getUrl(loginPath);
        JSONObject reqData = null;
        if (!TextUtils.isEmpty(accessToken)) {
            reqData = new JSONObject();
            try {
                reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken);
            } catch (JSONException ignore) {
            }
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setRequestBody(reqData)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build())
                .send();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012088L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON object as the body, with no fields, rather than a null body.
     */
    public void requestConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        String url = getUrl(configPath);
        JSONObject reqData = new JSONObject();
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setRequestBody(reqData)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build())
                .send();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012089L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ignoreSession is put as the caller's int unchanged. Each call also adds a fixed value of 1
     * under a fourth key, so that field is in every body.
     */
    public void requestSession(String sessionId, String androidId, int ignoreSession,
                               Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        String url = getUrl(sessionPath);
        JSONObject reqData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sessionId)) {
                reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            }
            reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ignoreSession);
            reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ignore) {
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setRequestBody(reqData)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build())
                .send();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012088L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info is put unconditionally. If it is null, Android's put removes the key and the body
     * becomes an empty object.
     */
    public void sendLog(String info, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        String url = getUrl(logPath);
        JSONObject reqData = new JSONObject();
        try {
            reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        } catch (JSONException ignore) {
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setRequestBody(reqData)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build())
                .send();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012089L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same pattern as requestLogin. An empty or null feedback leaves reqData null, so
     * a request with no body is still dispatched.
     */
    public void sendFeedback(String feedback, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        String url = getUrl(feedbackPath);
        JSONObject reqData = null;
        if (!TextUtils.isEmpty(feedback)) {
            reqData = new JSONObject();
            try {
                reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), feedback);
            } catch (JSONException ignore) {
            }
        }

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setRequestBody(reqData)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build())
                .send();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012088L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike sendFeedback, an empty report still sends a non-null, empty JSON object, because
     * reqData is created before the check.
     */
    public void sendReport(String report, Callbacks.SuccessListener<JSONObject> successListener,
                           Callbacks.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        String url = getUrl(reportPath);
        JSONObject reqData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(report)) {
                reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
            }
        } catch (JSONException ignore) {
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setRequestBody(reqData)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build())
                .send();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012088L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
