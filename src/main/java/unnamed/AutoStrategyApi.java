/*
 * Builds and sends the network requests for ad auto-strategy data on top of the ApiRequester2
 * base. Each request method picks a path and turns it into a full URL through getNewUrl, which
 * passes getHost, getFunName and the path to DeviceInfoUtils.buildSignature. It then sends the
 * request with method 1 and the caller's listeners. Two requests carry protobuf messages with no
 * fields set, and one posts an empty JSON object. Results and errors reach the caller only through
 * the supplied listeners.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 广告自动策略相关的接口请求
 */
public class AutoStrategyApi extends ApiRequester2 {

    public AutoStrategyApi(Context context) {
        super(context);
    }

    /**
     * The flag selects one of two fixed path strings; requestStrategy uses the true one.
     */
    private String getStrategyUrlPath(boolean isMethod) {
        long startTime = System.currentTimeMillis();
        String result;
        if (isMethod) {
            result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012310L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return result;
    }

    /**
     * Same shape as getStrategyUrlPath: true gives the path used by requestStrategyFile, false the
     * one used by postStrategyJson.
     */
    private String getStrategyFilePath(boolean isMethod) {
        long startTime = System.currentTimeMillis();
        String result;
        if (isMethod) {
            result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012310L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return result;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012310L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The server environment is read from the AdConfig4 module on each call, so a changed
        // environment affects later requests without rebuilding this object; environment 0 selects
        // one host and every other value selects the second.
        AdConfig4 config = ModuleRegistry.get(AdConfig4.class);
        String host;
        if (config.getServerEnv() == 0) {
            host = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } else {
            host = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012310L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return host;
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // Recomputed for every request, so the host follows the current environment each time.
        String url = DeviceInfoUtils.buildSignature(getHost(), getFunName(), path);
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012310L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return url;
    }

    public void requestStrategyFile(Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener,
                                    Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String urlPath = getStrategyFilePath(true);
        // The file path is resolved with flag true, while postStrategyJson uses false for its own
        // endpoint.
        String url = getNewUrl(urlPath);
        // No fields are set on the builder, so the request body is an empty message; the response
        // type is fixed by the default instance handed to ProtoRequest.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder =
                AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtoRequest) ProtoRequest.newBuilder(AppInitializer.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()).send();
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012310L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public void postStrategyJson(Callbacks.SuccessListener<JSONObject> successListener,
                                 Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String urlPath = getStrategyFilePath(false);
        String url = getNewUrl(urlPath);
        // The body is a fresh, empty JSONObject; nothing is added before sending. Unlike the
        // protobuf requests, this one turns caching off and sets its own RetryPolicy(30000, 3,
        // 1.0F).
        JSONObject deviceInfo = new JSONObject();
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppInitializer.getApplication())
                .setUrl(url)
                .setBody(deviceInfo)
                .setSuccessListener(successListener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy(30000, 3, 1.0F))
                .build()).send();
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012310L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public void requestStrategy(Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
                                Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String urlPath = getStrategyUrlPath(true);
        String url = getNewUrl(urlPath);
        // Mirrors requestStrategyFile, but uses the strategy URL path and the AdAutoStrategy
        // request and response types.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder =
                AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((ProtoRequest) ProtoRequest.newBuilder(AppInitializer.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()).send();
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012310L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }
}
