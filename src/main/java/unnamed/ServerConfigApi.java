/*
 * Client for four server endpoints, built on ApiRequester2's request builder. Each public call
 * signs its endpoint path through getNewUrl, which passes the Android ID, the getFunName value and
 * the path to DeviceInfoUtils.buildSignature. It then sends the request with method code 1 and
 * hands the result to the caller's success or error listener. getInfo and getSimple send no body,
 * postParams sends one JSON object of four fields, and postMap sends a JSON array with one object
 * per map entry.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfigApi extends ApiRequester2 {

    /**
     * Endpoint paths; none is used directly, each passes through getNewUrl first.
     */
    private static final String paramsUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String infoUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String simpleUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ServerConfigApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        final long star = System.currentTimeMillis();
        // Feeds into the signature in getNewUrl, so changing it changes every signed URL this
        // class builds.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012610l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String url) {
        final long star = System.currentTimeMillis();
        // Overrides the ApiRequester2 hook; the three inputs are passed in this order.
        String newUrl = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getAndroidId(), getFunName(), url);
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012610l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    public void getInfo(Callbacks.SuccessListener<JSONObject> iris, Callbacks.ErrorListener errorListener) {
        final long star = System.currentTimeMillis();
        // A null body means the info request carries only the signed URL; request() hands the
        // outcome to the listeners.
        requestBuilder()
                .url(getNewUrl(infoUrl))
                .requestData(null)
                .success(iris)
                .fail(errorListener)
                .requestMethod(1)
                .build()
                .request();
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012610l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上传集合数据
     */
    public void postMap(Map<String, String> integerStringMap, Callbacks.SuccessListener<JSONObject> iris, Callbacks.ErrorListener errorListener) {
        final long star = System.currentTimeMillis();
        // Each map entry becomes an object with two fields, one holding the key and one the value;
        // for example {"a":"1","b":"2"} gives a two-element array, in the map's iteration order,
        // and an empty map sends an empty array.
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : integerStringMap.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                // A failed put is only logged; the object is still appended, so the array keeps
                // one element per entry.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        requestBuilder()
                .url(getNewUrl(batchUrl))
                .requestArray(jsonArray)
                .success(iris)
                .fail(errorListener)
                .requestMethod(1)
                .build()
                .request();
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012610l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void getSimple(Callbacks.SuccessListener<JSONObject> iris, Callbacks.ErrorListener errorListener) {
        final long star = System.currentTimeMillis();
        // Same flow as getInfo, only against the simple endpoint.
        requestBuilder()
                .url(getNewUrl(simpleUrl))
                .requestData(null)
                .success(iris)
                .fail(errorListener)
                .requestMethod(1)
                .build()
                .request();
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012610l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上传参数
     */
    public void postParams(String brand, String summary, String model, String version, Callbacks.SuccessListener<JSONObject> iris, Callbacks.ErrorListener errorListener) {
        final long star = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            // Under org.json a null value removes the name, so a null argument just leaves that
            // field out of the body.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), brand);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        } catch (Exception e) {
            // A failure here is only logged; the request is still sent with whatever fields were
            // set.
            e.printStackTrace();
        }
        requestBuilder()
                .url(getNewUrl(paramsUrl))
                .requestData(object)
                .success(iris)
                .fail(errorListener)
                .requestMethod(1)
                .build()
                .request();
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012610l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
