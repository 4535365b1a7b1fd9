/*
 * Requests the global ad configuration from a server in one of two forms: fetchGlobalConfig sends
 * a protobuf message and postGlobalConfig sends a JSON body. Both build their target through
 * getNewUrl, which combines the device IP, the name from getFunName and a path string through
 * DeviceInfoUtils.buildSignature. Both send the same two values: the support-group packages from
 * AppInitializer's config and the SyncStateManager counter. getFunName and getNewUrl override
 * ApiRequester2 hooks, and the constructor only hands the Context up. Results reach the caller
 * through the listeners, never through return values.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends ApiRequester2 {
    private static final String prefixKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    /**
     * Returns a decoded constant that getNewUrl passes in as the function name, so both request
     * methods share the same name.
     */
    @Override // unnamed.ApiRequester2
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Builds the request URL from three inputs: the current device IP address, this request's
     * function name and the caller's path string.
     */
    @Override // unnamed.ApiRequester2
    public String getNewUrl(String str) {
        long startTime = System.currentTimeMillis();
        String nonEncryPrintUrl = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getIpAddress(), getFunName(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nonEncryPrintUrl;
    }

    /**
     * Sends the protobuf request. The response is converted with AdConfigParser.toAdConfig before
     * it reaches successListener, and errorListener is handed to the request unchanged.
     */
    public void fetchGlobalConfig(Callbacks.SuccessListener<AdConfig6> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The counter is narrowed to int, so only its low 32 bits are sent; a value above
        // Integer.MAX_VALUE arrives as a wrapped number.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncStateManager.getInstance().getCounter()).setSupportGroupPackages(AppInitializer.getConfig().getSupportGroupPackages());
        ProtoRequest protoRequest = (ProtoRequest) ProtoRequest.newBuilder(AppInitializer.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setRequestMessage(builder.build()).setUrl(newUrl).setMethod(1).setSuccessListener(resp -> {
            long lambdaStartTime = System.currentTimeMillis();
            // A null successListener is allowed; the response is then dropped without being
            // parsed.
            if (successListener != null) {
                successListener.onSuccess(AdConfigParser.toAdConfig((GlobalConfigBeanPb.Resp) resp));
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsed > 1716202012312L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(errorListener).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build();
        protoRequest.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON version of fetchGlobalConfig. The success listener receives the raw JSONObject with no
     * AdConfigParser step, and the counter is sent as a long rather than narrowed to int.
     */
    public void postGlobalConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = null;
        try {
            // The body exists before the puts run, so if a put throws, the request still goes out
            // with the fields added so far instead of a null body.
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getConfig().getSupportGroupPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateManager.getInstance().getCounter());
        } catch (JSONException e) {
            // fields that fail to serialize are left out of the body
        }
        // Uses the same method code and retry settings as the protobuf path, so both variants are
        // sent and retried alike.
        JsonRequestBuilder jsonRequest = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppInitializer.getApplication()).setUrl(newUrl).setBody(body).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build();
        jsonRequest.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
