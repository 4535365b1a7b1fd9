/*
 * Sends report data to a server as JSON POST requests, on top of ApiRequester2. Each post builds a
 * two-field JSON body, then asks getUrl for the target URL. getUrl passes a host (chosen by
 * resolveHost from the AdConfig4 server mode), the function name from getFunName and a string
 * argument to DeviceInfoUtils.buildSignature. The two post methods differ only in the first body
 * field: a status name or the constant 2. Both attach listeners that do nothing with the response
 * or the error, so callers get no feedback.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报数据  ApiRequester2的子类
 **/
public class ReportRequester extends ApiRequester2 {

    /**
     * Hands the context to ApiRequester2; both post methods later read the inherited mContext when
     * they create their request builders.
     */
    public ReportRequester(Context context) {
        super(context);
    }

    /**
     * Chooses between two fixed decoded strings. Server mode 0 selects the first, and any other
     * mode value falls through to the second. It is called from getUrl on every request, so a
     * change to the server mode takes effect on the next report without rebuilding this object.
     */
    private String resolveHost() {
        long start = System.currentTimeMillis();
        if (ModuleRegistry.get(AdConfig4.class).getServerMode() == 0) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012599L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012599L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    /**
     * 获取funName  fun名称
     *
     * @return funName
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // The value is fixed for every call, so every report from this class goes to the same
        // function name under whichever host resolveHost picks.
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012599L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the URL from three parts in a fixed order: host, function name, then the argument.
     * Both post methods pass a decoded constant here rather than the report data, so the data
     * travels only in the JSON body.
     */
    @Override
    public String getUrl(String data) {
        long start = System.currentTimeMillis();
        String result = DeviceInfoUtils.buildSignature(resolveHost(),
                getFunName(),
                data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012599L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    /**
     * Puts AdEventLogger.statusName(status) and the raw data into the body. If put throws, the
     * exception is only printed and the request is still sent with whatever fields were added
     * before the failure.
     */
    public void postStatusReport(String data, int status) {
        long start = System.currentTimeMillis();
        JSONObject parameter = new JSONObject();
        try {
            parameter.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdEventLogger.statusName(status));
            parameter.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is computed before the builder exists; the chain below then sets URL, body,
        // method code 1 and both listeners before build and send.
        String sign = getUrl((StringDecoder.decode(new byte[]{},
                new byte[]{})));

        // Method code 1 is the value Volley uses for POST; the body object is passed in as built
        // above.
        BaseRequest2.RequestBuilder2<JsonRequestBuilder, JSONObject> builder = JsonRequestBuilder.newBuilder(mContext);
        ((JsonRequestBuilder) builder.setUrl(sign)
                .setBody(parameter)
                .setMethod(1)
                .setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                    // Ignores the response apart from the timing stub; onResponse forwards here,
                    // so the server's reply is discarded.
                    public void onSuccess(JSONObject response) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716202012598L) {
                            System.out.println(elapsed +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    }

                    // Delegates to onSuccess, so any future handling of the reply belongs in
                    // onSuccess.
                    @Override
                    public void onResponse(JSONObject response) {
                        long start = System.currentTimeMillis();
                        onSuccess(response);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716202012598L) {
                            System.out.println(elapsed +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    // Failures are swallowed here: nothing is retried, logged or reported back to
                    // the caller.
                    @Override
                    public void onError(VolleyError error) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716202012598L) {
                            System.out.println(elapsed +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    }
                })
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012599L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Same flow as postStatusReport, but the first body field is always the number 2 instead of a
     * status name taken from a caller's value.
     */
    public void postReport( String data) {
        long start = System.currentTimeMillis();
        JSONObject parameter = new JSONObject();
        try {
            parameter.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            parameter.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sign = getUrl((StringDecoder.decode(new byte[]{},
                new byte[]{})));
        BaseRequest2.RequestBuilder2<JsonRequestBuilder, JSONObject> builder = JsonRequestBuilder.newBuilder(mContext);
        ((JsonRequestBuilder) builder.setUrl(sign)
                .setBody(parameter)
                .setMethod(1)
                .setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                    public void onSuccess(JSONObject response) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716202012598L) {
                            System.out.println(elapsed +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        long start = System.currentTimeMillis();
                        onSuccess(response);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716202012598L) {
                            System.out.println(elapsed +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716202012598L) {
                            System.out.println(elapsed +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    }
                })
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012599L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

}
