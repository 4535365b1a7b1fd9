package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** The listeners of the app's requests, over volley's Response listeners. */
public final class Callbacks {

    private Callbacks() {
    }

    /** Receives a parsed response. */
    public interface Listener<T> extends Response.Listener<T> {
    }

    /** Receives a successful result. */
    public interface SuccessListener<T> extends Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    /** A success listener of JSON results. */
    public interface SuccessListener1 extends SuccessListener<JSONObject> {
        void handleResponse(JSONObject response);

        @Override
        default void onSuccess(JSONObject response) {
            handleResponse(response);
        }
    }

    /** Receives the error of a failed request. */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
