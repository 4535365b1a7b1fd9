/*
 * Sends small JSON reports as POST requests. The endpoint address comes from getUrl in the base
 * class, and this class overrides the host and function name it relies on. One or two string
 * values go into a JSONObject under fixed decoded keys. The request is sent through
 * JsonRequestBuilder with a fixed retry policy. Results arrive through the given success and error
 * listeners. If building the JSON fails, the error listener is called at once with a VolleyError.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequestApi extends BaseRequest {
    public ReportRequestApi(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The value used as host is the device's Android ID from DeviceInfoUtils.
        String androidId = DeviceInfoUtils.getAndroidId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidId;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The function name is decoded again on every call rather than cached.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void postOneParam(String param1, Callbacks.SuccessListener<JSONObject> response, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // Android's JSONObject.put with a null value removes the key, so a null param1 sends
            // an empty object rather than failing.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppInitializer.getApplication())
                    .setUrl(url)
                    .setParams(params)
                    .setSuccessListener(response)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1.0F))
                    .build())
                    .send();
        } catch (JSONException e) {
            // Without an error listener a JSON failure is dropped silently, and no request is
            // sent.
            if (null != error) {
                error.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like postOneParam but places two values under two decoded keys in the same request
     * body.
     */
    public void postTwoParams(String param1, String param2, Callbacks.SuccessListener<JSONObject> response, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            // A JSONException on either put skips the send, so no request with only some of the
            // values goes out.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppInitializer.getApplication())
                    .setUrl(url)
                    .setParams(params)
                    .setSuccessListener(response)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1.0F))
                    .build())
                    .send();
        } catch (JSONException e) {
            if (null != error) {
                error.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
