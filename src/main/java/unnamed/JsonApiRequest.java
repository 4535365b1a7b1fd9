/*
 * Builds on the ApiRequester2 base for a JSON request whose function name and URL parts come from
 * StringDecoder. postJson gets its URL from the inherited getUrl, then builds a request with the
 * JSON params, the success and error listeners and method code 1, and sends it. The method returns
 * at once, and results arrive only through the listeners. getFunName overrides the base method and
 * returns a decoded constant string.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonApiRequest extends ApiRequester2 {
    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1716202012070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postJson(@NonNull JSONObject params, Callbacks.SuccessListener<JSONObject> callback, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chained builder assembles the request and sends it in one expression; build() has to
        // run before send().
        this.requestBuilder().url(url).params(params).successListener(callback).errorListener(errorListener).method(1).build().send();
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1716202012070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(int accid, String category, String params, String campid, String version, Callbacks.SuccessListener<JSONObject> callback, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1716202012070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
