/*
 * Sends the ad SDK's backend requests as POST calls (method 1) and hands each result or error to
 * the caller's listeners. Every request method first builds its URL through getNewUrl, picking one
 * of two paths by AppInitializer.getConfig().isTestMode(). The JSON requests use a 15000 ms
 * timeout, 3 retries and a backoff multiplier of 1.0. The protobuf ad-config request may instead
 * use a per-position timeout with no retries. Several methods share the same request inputs: the
 * network type name, the SyncStateManager counter, and the stg id that PositionCacheStore keeps
 * for each position.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigRequester extends ApiRequester2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * Returns a fixed decoded string, which getNewUrl folds into every signed URL, so changing it
     * changes the URL of every request this class sends.
     */
    @Override
    public String getFunName() {
        // Records the start time for the finally block, which prints the elapsed time with a
        // decoded suffix only when it exceeds the computed threshold; the same wrapper recurs in
        // every method.
        long __startTime = System.currentTimeMillis();
        try {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});

            return str;
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011134L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }

    /**
     * Builds the URL from the current IP address, getFunName and the given path via
     * DeviceInfoUtils.buildSignature; it runs again on each request, so the IP is read anew every
     * time.
     */
    @Override
    public String getNewUrl(String path) {
        long __startTime = System.currentTimeMillis();
        try {
            String result = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getIpAddress(), getFunName(), path);

            return result;
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011134L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }

    /**
     * Reports an ad event for one position as a JSON body; if building the body or sending the
     * request throws, the exception is wrapped in a VolleyError and passed to errorListener, so
     * errorListener must not be null.
     */
    public void postAdLog(String positionId,String type,
                          Callbacks.SuccessListener<JSONObject> successListener,
                          Callbacks.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();
        try {
            // Test mode and normal mode post to different decoded paths; the rest of the request
            // is the same.
            String url =  AppInitializer.getConfig().isTestMode()?getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})):getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkHelper.getNetworkTypeName(AppInitializer.getApplication()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateManager.getInstance().getCounter());
                // The stg id field is added only for positions already cached; otherwise the field
                // is left out and a debug line naming the position is logged.
                if(PositionCacheStore.containsPosition(positionId)){
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PositionCacheStore.getStgId(positionId));
                }else{
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{})+positionId,StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // loadVersion may return null; a null result or a targetCode below 220 leaves the
                // flag out, so 219 omits it and 220 adds it.
                AdVersionRegistry.VersionInfo sdkVersionInfo = AdVersionRegistry.loadVersion(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(sdkVersionInfo!=null && sdkVersionInfo.targetCode>=220){
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }

                JsonRequestBuilder.newBuilder(AppInitializer.getApplication())
                        .setUrl(url)
                        .setRequestBody(jsonObject)
                        .setListener(successListener)
                        .setErrorListener(errorListener)
                        .setMethod(1)
                        .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                        .build().send();
            } catch (Exception e) {
                errorListener.onError(new VolleyError(e));
            }
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011134L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }

    /**
     * Builds the protobuf ad-config request from Settings2: the key becomes the position, the
     * title the session id and the count the real-time bid type; emptyIfNull keeps nulls away from
     * the protobuf setters, which reject null.
     */
    public void requestAdConfig(final Settings2 Settings2, final Callbacks.SuccessListener<PositionConfigBean> successListener, final Callbacks.ErrorListener errorListener){
        long __startTime = System.currentTimeMillis();
        try {
            String url =  AppInitializer.getConfig().isTestMode()?getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})):getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                    .setPosition(NullSafeStrings.emptyIfNull(Settings2.getKey()))
                    .setSessionId(NullSafeStrings.emptyIfNull(Settings2.getTitle()))
                    .setRealtimeBid(true)
                    .setNetworkType(NullSafeStrings.emptyIfNull(NetworkHelper.getNetworkTypeName(AppInitializer.getApplication())))
                    .setOperationCount((int)SyncStateManager.getInstance().getCounter())
                    .setRealTimeBidType(Settings2.getCount());
            // Same rule as in postAdLog: preStgId is set only for a cached position, and is
            // otherwise logged as missing.
            if(PositionCacheStore.containsPosition(Settings2.getKey())){
                builder.setPreStgId(NullSafeStrings.emptyIfNull(PositionCacheStore.getStgId(Settings2.getKey())));
            }else{
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{})+Settings2.getKey(),StringDecoder.decode(new byte[]{}, new byte[]{})+Settings2.getKey()+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdVersionRegistry.VersionInfo sdkVersionInfo = AdVersionRegistry.loadVersion(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(sdkVersionInfo!=null && sdkVersionInfo.targetCode>=220){
                builder.setBidSupport(true);
            }
            // stgType is sent only for a positive index; zero or a negative index leaves the field
            // unset.
            if(Settings2.getIndex()>0){
                builder.setStgType(Settings2.getIndex());
            }
            // The cache price and the max-bid map are set only when present; putAll merges every
            // entry of the scores map into the request.
            if(Settings2.getWeight()!=null){
                builder.setCachePrice(Settings2.getWeight());
            }
            if(Settings2.getScores()!=null){
                builder.putAllMaxBidEcpmMap(Settings2.getScores());
            }
            // Positions that are not enabled keep rp as null, and that null is passed to the
            // builder as is.
            RetryPolicy rp = null;
            if(AdPositionManager.getInstance().isAdPositionEnabled(Settings2.getKey())){
                // 命中的广告位使用配置中的超时，没有配置时为 5000
                AdConfig6 adConfig6 = PositionCacheStore.getAdSourceConfig();
                int timeout = 5000;
                if(adConfig6!=null){
                    timeout = adConfig6.timeout;
                }
                // With 0 retries a single attempt is bounded by the timeout, so a configured
                // timeout of 3000 gives one 3000 ms try; the adConfig6 value is used even when it
                // is zero.
                rp = new RetryPolicy(timeout,0,1.0F);
            }
            // The default AdConfigResp instance tells the request how to parse the reply, which
            // the listener then casts and turns into a PositionConfigBean.
            ProtoRequest.newBuilder(AppInitializer.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                    .setRequestMessage(builder.build())
                    .setUrl(url)
                    .setMethod(1)
                    .setRetryPolicy(rp)
                    .setListener(response -> {
                        long __callStartTime = System.currentTimeMillis();
                        try {
                            // A null successListener drops the parsed result. Unlike postAdLog,
                            // this method has no catch, so exceptions thrown while building
                            // propagate to the caller.
                            if (successListener != null){
                                successListener.onSuccess(AdConfigParser.toPositionConfigBean((AdConfigProto.AdConfigResp) response));
                            }
                        }finally { long __duration = System.currentTimeMillis() - __callStartTime; if (__duration > 1450 - 270 + 1716202011134L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
                    })
                    .setErrorListener(errorListener)
                    .build().send();
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011134L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }

    /**
     * Posts an empty JSON object; a failure while building or sending is not caught here and
     * reaches the caller.
     */
    public void requestInitConfig(Callbacks.SuccessListener<JSONObject> successListener,
                                  Callbacks.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();
        try {
            String url =  AppInitializer.getConfig().isTestMode()?getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})):getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = new JSONObject();

            JsonRequestBuilder.newBuilder(AppInitializer.getApplication())
                    .setUrl(url)
                    .setRequestBody(jsonObject)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                    .build().send();
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011134L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }

    /**
     * Same empty-body POST as requestInitConfig, sent to its own pair of test and normal paths.
     */
    public void requestConfig(Callbacks.SuccessListener<JSONObject> successListener,
                              Callbacks.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();
        try {

            String url =  AppInitializer.getConfig().isTestMode()?getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})):getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = new JSONObject();

            JsonRequestBuilder.newBuilder(AppInitializer.getApplication())
                    .setUrl(url)
                    .setRequestBody(jsonObject)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                    .build().send();
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011134L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }

    /**
     * Posts only the SyncStateManager counter; exceptions are routed to errorListener as in
     * postAdLog.
     */
    public void requestOperationStats(Callbacks.SuccessListener<JSONObject> successListener,
                                      Callbacks.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();
        try {
            String url =  AppInitializer.getConfig().isTestMode()?getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})):getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateManager.getInstance().getCounter());

                JsonRequestBuilder.newBuilder(AppInitializer.getApplication())
                        .setUrl(url)
                        .setRequestBody(jsonObject)
                        .setListener(successListener)
                        .setErrorListener(errorListener)
                        .setMethod(1)
                        .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                        .build().send();
            } catch (Exception e) {
                errorListener.onError(new VolleyError(e));
            }
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011134L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }
}
