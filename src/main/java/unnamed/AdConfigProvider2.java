package unnamed;

import com.android.volley.Request;

/** Sends the reporting APIs' requests on the application's shared request queue. */
public final class AdConfigProvider2 {

    private AdConfigProvider2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return RequestQueues.getApplicationQueue().add(request);
    }

    public static <T> Request<T> addRequest(Request<T> request) {
        return add(request);
    }
}
