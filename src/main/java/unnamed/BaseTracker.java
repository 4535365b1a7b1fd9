/*
 * Connects an event uploader to a cached JSON request pipeline. Each instance owns one
 * EventUploader, built with this instance, and flush and track pass straight to it. reportJson
 * sends a JSON object to the endpoint the subclass supplies and only logs the result. Each request
 * builder comes from newRequestBuilder, whose cache listener passes any JSON object it receives
 * back to the same uploader's enqueue. Every method also times its own body and prints the elapsed
 * milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseTracker extends ApiRequester2 implements JsonHandler, EventSink {
    /**
     * Field initializers run after the ApiRequester2 constructor returns, so this field is still
     * null while that constructor runs; afterwards every call in this class uses the same
     * uploader.
     */
    private final EventUploader tracker = new EventUploader(this);

    public BaseTracker(Context mContext) {
        super(mContext);
    }

    /**
     * Read again on every reportJson call, so a subclass may return a different URL each time.
     */
    public abstract String getEndpoint();

    /**
     * Static accessor that lets the anonymous cache listener in newRequestBuilder reach the
     * private uploader; the timing here wraps only a field read.
     */
    public static EventUploader getTracker(BaseTracker uploader) {
        long currentTimeMillis = System.currentTimeMillis();
        EventUploader tracker = uploader.tracker;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Same pattern as in every method here: elapsed milliseconds are printed with a decoded
        // suffix only above the fixed threshold.
        if (elapsed > 1716202012064L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        // Flushing is done entirely by the uploader; this class keeps no queue of its own.
        tracker.flush();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012064L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Decoded again on each call rather than stored; final so subclasses cannot override the
        // name.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012064L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public void reportJson(final JSONObject obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Built through newRequestBuilder so this request also carries the cache listener that
        // feeds the uploader.
        newRequestBuilder()
                .setUrl(getEndpoint())
                .setCachedResponse(obj)
                .setFlags(1)
                .setListener(new Callbacks.SuccessListener<JSONObject>() {
                    // The response body is ignored; success only produces a debug log line.
                    public void handleResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716202012063L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject param2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse((JSONObject) param2);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716202012063L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A failure is only logged with the Volley error message appended; nothing
                        // here retries or re-enqueues the object.
                        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + error.getMessage());
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716202012063L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }).build().send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012064L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final CachedJsonRequest.Builder newRequestBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every builder starts with mContext from ApiRequester2 and this cache listener; callers
        // add the URL, payload and listeners afterwards.
        CachedJsonRequest.Builder builder = new CachedJsonRequest.Builder(mContext).setCacheListener(new Callbacks.SuccessListener<JSONObject>() {
            public void handleResponse(JSONObject obj) {
                long currentTimeMillis = System.currentTimeMillis();
                // Goes through getTracker to reach the outer instance's uploader, so cached
                // objects join the same queue that track fills.
                getTracker(BaseTracker.this).enqueue(obj);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012064L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(JSONObject param2) {
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((JSONObject) param2);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012064L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012064L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public final void track(String section, JSONObject payload) {
        long currentTimeMillis = System.currentTimeMillis();
        // Final, so subclasses cannot bypass the uploader; section and payload are forwarded
        // unchanged.
        tracker.track(section, payload);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012064L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
