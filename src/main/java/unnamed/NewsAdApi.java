/*
 * Sends reports and device details to the ad back end as JSON requests built with the inherited
 * requestBuilder, all using method code 1. Each public method builds its URL from the
 * DeviceInfoUtils host, this class's function name and its own endpoint string, then fills a
 * JSONObject. reportEvent and reportAction return at once, and their outcome reaches only
 * callbacks that log; reportEvent's callbacks also tell AdLogHelper whether the send succeeded.
 * postDeviceInfo instead forwards the result to listeners supplied by the caller. An exception
 * while building any body is caught and printed, so callers never see it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsAdApi extends ApiRequester2 {

    public NewsAdApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                                     new byte[]{});


        long endTime = System.currentTimeMillis();
       
        long elapsed = endTime - startTime;
        if(elapsed>1716202012538L) System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        return result;
    }

    @Override
    public String getUrl(String desApi) {
        long startTime = System.currentTimeMillis();
        String string = DeviceInfoUtils.buildUrl(DeviceInfoUtils.getHost(),getFunName() , desApi);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed>1716202012538L) System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return string;
    }

    /**
     * Reports a numeric code with a message without waiting for the reply. The outcome goes to
     * AdLogHelper.logEvent with the fourth argument true on success and false on failure; for
     * example reportEvent(5, "x") that succeeds calls logEvent(5, "x", false, true).
     */
    public void reportEvent(int code, String message) {
        long startTime = System.currentTimeMillis();
        // The URL is built outside the try, so an exception from getUrl reaches the caller instead
        // of being printed.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), message);
            // The request starts inside the try, so if either put throws, nothing is sent and
            // neither callback runs.
            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(response -> {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{})+ code + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + message
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdLogHelper.logEvent(code, message, false, true);

                        long callbackEnd = System.currentTimeMillis();
                       
                        long callbackElapsed = callbackEnd - callbackStart;
                        if(callbackElapsed>1716202012538L) System.out.println(callbackElapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    })
                    .fail(error -> {
                        long errorStart = System.currentTimeMillis();
                        AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error.getMessage());
                        AdLogHelper.logEvent(code, message, false, false);

                        long errorEnd = System.currentTimeMillis();
                       
                        long errorElapsed = errorEnd - errorStart;
                        if(errorElapsed>1716202012538L) System.out.println(errorElapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    })
                    .method(1).build()
                    .request(); 
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
       
        long elapsed = endTime - startTime;
        if(elapsed>1716202012538L) System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Works like reportEvent but sends only the code, and its callbacks log without calling
     * AdLogHelper.
     */
    public void reportAction(int code) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(response -> {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                        long callbackEnd = System.currentTimeMillis();
                       
                        long callbackElapsed = callbackEnd - callbackStart;
                        if(callbackElapsed>1716202012538L) System.out.println(callbackElapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }).fail(error -> {
                        long errorStart = System.currentTimeMillis();
                        AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error.getMessage());
                        long errorEnd = System.currentTimeMillis();
                       
                        long errorElapsed = errorEnd - errorStart;
                        if(errorElapsed>1716202012538L) System.out.println(errorElapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    })
                    .method(1).build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
       
        long elapsed = endTime - startTime;
        if(elapsed>1716202012538L) System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Collects device signals into one JSON body and sends it, passing the server's JSON result or
     * error to the given listeners. If building the body throws, neither listener is ever called.
     */
    public void postDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            String ua = DeviceInfo.getUserAgent();
            String oaid = DeviceInfo.getCachedIdentifier();
            // The user agent and the cached identifier are URL-encoded with the platform default
            // charset, and each is left out when null or empty, so the body may lack these keys.
            if (!TextUtils.isEmpty(ua)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(oaid)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), URLEncoder.encode(oaid));
            }

            // These fields are always present: first install time, the two secure-setting flags,
            // and whether a VPN interface exists.
            long first = DeviceInfo.getFirstInstallTime(mContext);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), first);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isSecureSettingOn(mContext));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isSecureSettingActive(mContext));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), NetworkUtils2.hasVpnInterface());
            // The SIM state is added only when the numeric range check does not report the range
            // as invalid.
            boolean rangeInvalid = TimedChecks.EnvironmentCheck.isNumericRangeInvalid();
            if (!rangeInvalid) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), DeviceInfo.isSimReady());
            }

            boolean firstCheckPassed = TimedChecks.EnvironmentCheck.isFirstCheckPassed();
            // The selected URL is sent as a one-element array only when the first environment
            // check has not passed and the selected URL is non-empty.
            if (!firstCheckPassed) {
                String urlStr = ContentManager.getInstance().getSelectedUrl();
                if (!TextUtils.isEmpty(urlStr)) {
                    JSONArray urls = new JSONArray();
                    urls.put(urlStr);
                    jsonObject.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), urls);
                }
            }
            // The whole body is logged before sending, so the log shows exactly which optional
            // keys were included.
            AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + jsonObject.toString());
            // Unlike the other two methods, this one uses setter-style builder calls and send(),
            // and hands the outcome to the caller's listeners rather than logging it.
            requestBuilder().setUrl(url).setParams(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
       
        long elapsed = endTime - startTime;
        if(elapsed>1716202012538L) System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }


}
