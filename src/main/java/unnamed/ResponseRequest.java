package unnamed;

import com.android.volley.Response;

/** A text request of the app: volley's StringRequest. */
public class ResponseRequest extends com.android.volley.toolbox.StringRequest {

    public ResponseRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public ResponseRequest(int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
