package unnamed;

import org.json.JSONObject;

/** Sends the analytics tracker's events through the commerce report request (CommerceRequest). */
public class RequestManager3 {

    private static volatile RequestManager3 instance;

    private final CommerceRequest request;

    private RequestManager3() {
        request = new CommerceRequest(AppInitializer.getApplication());
    }

    public static RequestManager3 getInstance() {
        if (instance == null) {
            synchronized (RequestManager3.class) {
                if (instance == null) {
                    instance = new RequestManager3();
                }
            }
        }
        return instance;
    }

    /** One named event with its properties; the answer is not awaited. */
    public void reportEvent(String eventName, JSONObject body) {
        request.postEvent(eventName, body, null, null);
    }

    /** A whole event body that the tracker kept back. */
    public void submitJson(JSONObject body, Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {
        request.postCached(body, listener, errorListener);
    }

    /** A payload whose answer the caller reads. */
    public void fetchJson(JSONObject body, Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {
        request.postPayload(body, listener, errorListener);
    }
}
