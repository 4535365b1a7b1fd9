/*
 * Volley request whose response body is read as text. The result is returned as a successful
 * Response, together with a cache entry that HttpHeaderParser builds from the response headers.
 * Both constructors only forward their arguments to ResponseRequest.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;

public class StringRequest extends ResponseRequest {
    public StringRequest(String url, Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener mErrorListener) {
        super(url, successListener, mErrorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long l = System.currentTimeMillis();
        String string;
        // Decodes with the charset named by StringDecoder. If the runtime does not support that
        // name, the catch falls back to the platform default charset instead of failing the
        // request.
        try {
            string = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            string = new String(response.data);
        }
        Response<String> success = Response.success(string, HttpHeaderParser.parseCacheHeaders(response));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716202012786L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    public StringRequest(int i, String str, Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        super(i, str, successListener, errorListener);
    }
}
