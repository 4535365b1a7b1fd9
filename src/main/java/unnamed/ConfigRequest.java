/*
 * Sends one JSON request with an empty body to a URL built by the inherited getUrl from a
 * StringDecoder.li1llI1ll string, and hands the parsed JSONObject reply to the caller's success
 * listener. The getFunName and getHost overrides supply the parent ApiRequester2 with a fixed
 * StringDecoder.li1llI1ll string and the device's Android ID. If an exception is thrown while the
 * request is built or queued, it is logged and reported through the error listener as a
 * VolleyError instead of being thrown to the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConfigRequest extends ApiRequester2 {
    private static final String TAG = StringDecoder.li1llI1ll(
            new byte[]{},
            new byte[]{

            });

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.li1llI1ll(new byte[]{},
                new byte[]{

                });
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012088L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The value returned as the host is the Android ID from DeviceInfoUtils, not a network
        // address.
        String result = DeviceInfoUtils.getAndroidId();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012088L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
        return result;
    }

    /**
     * Returns before any reply arrives; the outcome comes back later through the listeners. The
     * error listener may be null, in which case a synchronous failure is only logged.
     */
    public void request(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(
                StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{

                        }));
        try {
            // The body is always an empty JSON object, so the request carries no parameters of its
            // own.
            JSONObject params = new JSONObject();
            JsonRequestBuilder.newBuilder(AppInitializer.getApplication())
                    .setUrl(url)
                    .setBody(params)
                    .setListener(success)
                    .setErrorListener(error)
                    .setRetryCount(1)
                    .setRetryPolicy(new RetryPolicy(30_000, 1, 1f))
                    .build().send();
        } catch (Exception e) {
            AppLogger.errorFromThrowable(TAG, e);
            e.printStackTrace();
            if (error != null) {
                // Wrapping in VolleyError lets callers handle a build or send failure the same way
                // as a network failure.
                error.onError(new VolleyError(e));
            }
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012088L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
    }
}
