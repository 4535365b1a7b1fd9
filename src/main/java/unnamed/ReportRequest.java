/*
 * Sends one report string to a server through the ApiRequester2 request builder. getFunName and
 * getHost supply strings for the inherited request machinery, and the host depends on
 * AppInitializer's privacy mode. sendRequest wraps the report in a one-field JSON object and
 * starts the request with the caller's success and error listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ReportRequest extends ApiRequester2 {


    public ReportRequest(Context context){
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Privacy mode 0 selects the first host string; any other value selects the second.
        if (AppInitializer.getPrivacyMode() == 0){
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012538L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012538L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * reportData is stored as a single string value in the JSON parameters, unchanged.
     */
    public void sendRequest(String reportData, Callbacks.SuccessListener<JSONObject> success,Callbacks.ErrorListener err){
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportData);
            // setMethod(1) fixes the request method code used for every report.
            requestBuilder()
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(success)
                    .setErrorListener(err)
                    .setMethod(1)
                    .build()
                    .request();
        } catch (Exception e) {
            // Exceptions from building the JSON or starting the request are only printed, so in
            // that case neither listener is called from here and the caller gets no callback.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012538L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
