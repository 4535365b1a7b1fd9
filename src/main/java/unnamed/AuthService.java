package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server side of the Alipay authorisation: the parameters to start it, and the pairing of the Alipay account
 * with the app's user once it is granted.
 */
public class AuthService extends ApiRequester2 {

    public AuthService(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** The parameters that start the authorisation. */
    public void sendRequest(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        requestBuilder()
                .setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .send();
    }

    /** Reports the authorisation result of the user; the answer is not awaited. */
    public void sendPair(String aliPayResponse, String userId) {
        sendPairWithCallbacks(userId, aliPayResponse, response -> {
        }, error -> AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(error)));
    }

    /** Pairs the Alipay user with the app's user. */
    public void sendPairWithCallbacks(String aliUserId, String authResult, Callbacks.SuccessListener<JSONObject> successListener,
                                      Callbacks.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder()
                .setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .send();
    }
}
