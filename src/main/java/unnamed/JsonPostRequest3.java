/*
 * A JSON request that differs from ApiRequest4 only in how it sends. It adds one header to the
 * headers the parent builds and gzip-compresses the body the parent produces. Both constructors
 * pass their arguments straight to the matching parent constructor, and the second also forwards
 * deviceHeight.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonPostRequest3 extends ApiRequest4 {
    public JsonPostRequest3(int i, String str, JSONObject jSONObject, String str2, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        super(i, str, jSONObject, str2, successListener, errorListener);
    }

    public JsonPostRequest3(int i, String str, JSONObject jSONObject, String str2, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener, int deviceHeight) {
        super(i, str, jSONObject, str2, successListener, errorListener, deviceHeight);
    }

    @Override // unnamed.ApiRequest4
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTimeNano = System.currentTimeMillis();
        // The header goes into the map the parent returns, so that map must be mutable. Map.put
        // replaces any existing entry with the same key.
        Map<String, String> baseParams = super.getHeaders();
        baseParams.put(StringDecoder.decode(new byte[]{}, new byte[0]), StringDecoder.decode(new byte[]{}, new byte[0]));
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012786L) {
            String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            System.out.println(message);
        }
        return baseParams;
    }

    @Override // unnamed.ApiRequest4
    public byte[] getBody() {
        long startTimeNano = System.currentTimeMillis();
        // The parent body is compressed anew on every call, so repeated calls repeat the work and
        // return a new array each time.
        byte[] compressed = FileUtils4.gzipCompress(super.getBody());
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012786L) {
            String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            System.out.println(message);
        }
        return compressed;
    }
}
