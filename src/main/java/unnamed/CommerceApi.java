/*
 * Sends one request to a commerce endpoint through the ApiRequester2 request builder, handing
 * results to the caller's success and error listeners. Each method builds its URL with
 * getHostCommerceNew from a decoded path, and the two methods differ in the method code they pass.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceApi extends ApiRequester2 {
    private final String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Passes method code 1; getRequest builds the same chain with code 0.
     */
    public void postRequest(Callbacks.SuccessListener<JSONObject> callback, Callbacks.ErrorListener errorCallback) {
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listeners are attached before build, so the sent request reports back only through
        // them.
        requestBuilder()
                .setUrl(url)
                .setSuccessListener(callback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .send();
    }

    public void getRequest(Callbacks.SuccessListener<JSONObject> callback, Callbacks.ErrorListener errorCallback) {
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder()
                .setUrl(url)
                .setSuccessListener(callback)
                .setErrorListener(errorCallback)
                .setMethod(0)
                .build()
                .send();
    }
}
