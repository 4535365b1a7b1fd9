/*
 * Sends ad requests through JsonRequestBuilder: each public request method builds a URL with
 * getUrl, attaches a JSON body, allows one retry and hands results to the caller's listeners.
 * requestAd sends only the ad id, requestAdWithTags adds an optional tag array, and requestAdText
 * posts an empty body and passes the response on as text. getUrl ties every URL to the device MAC
 * address and the name from getFunName.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAdRequester extends ApiRequester2 {
    public NetworkAdRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long t0 = System.currentTimeMillis();
        String res = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012537L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public String getUrl(String jsonData) {
        long t0 = System.currentTimeMillis();
        // Each caller below passes a string from IIi1Ill.li1llI1ll here, not the body, so body
        // contents do not change the URL.
        String res = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getMacAddress(), getFunName(), jsonData);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012537L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    public void requestAdWithTags(String adId, List<String> tags, Callbacks.SuccessListener<JSONObject> successListener,
                                  Callbacks.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        String url = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), adId);
            // Tags are added only when present: tags of [a, b] add a two-element array, while null
            // or an empty list leaves the ad id as the only field.
            if (tags != null && tags.size() > 0) {
                jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new JSONArray(tags));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result of build is cast back to JsonRequestBuilder to reach send, and the retry
        // count of 1 applies to this request.
        JsonRequestBuilder builder = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setRetryCount(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();
        builder.send();
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012537L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void requestAd(String adId, Callbacks.SuccessListener<JSONObject> successListener,
                          Callbacks.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        // Same URL argument as requestAdWithTags; the body differs only in never carrying tags.
        String url = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), adId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestBuilder builder = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setRetryCount(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();
        builder.send();
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012537L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void requestAdText(Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        String url = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JsonRequestBuilder builder = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(new JSONObject())
                .setSuccessListener(o -> {
                    long t1 = System.currentTimeMillis();
                    successListener.onSuccess(o.toString());
                    long ms = System.currentTimeMillis() - t1;
                    if (ms > 1716202012537L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }).setErrorListener(errorListener)
                .setRetryCount(1)
                .build();
        builder.send();
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012537L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
}
