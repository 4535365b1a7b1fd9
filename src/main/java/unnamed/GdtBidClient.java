/*
 * Requests a server-to-server bid for one video impression and hands the parsed result to a
 * ResultCallback2 as a GDTS2SBiddingBean.Resp. The single shared instance is reached through
 * getInstance, and requestBid chooses one of two request paths from the preload flag in
 * AdConfigManager. With preload on, sendFullBidRequest fills a BidRequest object graph, sends it
 * as a JSON POST through a Volley queue and builds the protobuf response by hand from the reply's
 * JSON. With preload off, sendMinimalBidRequest builds a protobuf Req directly and sends it
 * through ProtoRequest, which returns a ready Resp. Both paths work asynchronously and report only
 * through the callback.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final class with a private constructor, so instances exist only through the nested holder; it
 * inherits its context handling (mContext) from ApiRequester2.
 */
public final class GdtBidClient extends ApiRequester2 {

    /**
     * Lazy-holder singleton: the JVM initializes this nested class, and therefore INSTANCE, only
     * on first access, and class initialization runs once even under concurrent callers.
     */
    public static class InstanceHolder {

        /**
         * Created during the holder's class initialization, which means
         * AppInitializer.getApplication() must already return the application by the first
         * getInstance call.
         */
        private static final GdtBidClient INSTANCE = new GdtBidClient();

        private InstanceHolder() {}

        public static GdtBidClient getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBidClient returnValue = INSTANCE;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012213L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
    }

    /**
     * Passes the application context to ApiRequester2 rather than any shorter-lived context,
     * because the instance lives for the whole process.
     */
    private GdtBidClient() {
        super(AppInitializer.getApplication());
    }

    /**
     * Delegates to the holder, so every caller gets the same instance without explicit locking.
     */
    public static GdtBidClient getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBidClient returnValue = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012213L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns right away; the result comes later through callback.onSuccess or callback.onError.
     * The ip argument is used only on the preload path; the minimal path gets its address from
     * DeviceInfoUtils.getIpAddress instead.
     */
    public void requestBid(String appId, String tagId, String buyerId, String ip, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        boolean preLoad = AdConfigManager.getInstance().isPreloadEnabled();
        if (preLoad) {
            sendFullBidRequest(appId, tagId, buyerId, ip, callback);
        } else {
            sendMinimalBidRequest(appId, tagId, buyerId, callback);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012213L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request as plain objects, converts them to org.json, sends a POST and copies the
     * reply field by field into protobuf builders. Any exception thrown before the request is
     * queued is reported synchronously through callback.onError on the caller's thread.
     */
    private void sendFullBidRequest(String appId, String tagId, String buyerId, String ip, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest request = new BidRequest();
        request.requestId = ReportUploader.getIdentifier();
        BidRequest.Impression impression = new BidRequest.Impression();
        // The impression gets its own identifier from ReportUploader, separate from the request id
        // set just above, and the response's bid entries can refer to it through their impid
        // field.
        impression.id = ReportUploader.getIdentifier();
        impression.bidfloorcur = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // Video size is the app's usable screen area in pixels, taken at call time, so it can
        // differ between orientations.
        video.h = ScreenUtils.getAppScreenHeight();
        video.w = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagid = tagId;
        // A single-element list; the request always describes exactly one impression.
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        request.impressions = impressions;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        request.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.ua = DeviceInfo.getUserAgent();
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        // Maps the network type to a numeric code: ethernet gives 1, Wi-Fi 2, 2G 4, 3G 5 and 4G 6.
        // Any other type, including no network, falls through to 0.
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectiontype = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectiontype = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectiontype = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectiontype = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectiontype = 6;
        } else {
            device.connectiontype = 0;
        }
        // The same identifier goes out twice, once as advertisingId and once as its MD5 hash in
        // didMd5.
        device.advertisingId = DeviceInfo.getImei(AppInitializer.getApplication());
        device.didMd5 = Md5Util.md5(device.advertisingId);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.devicetype = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // The OAID comes from the app's key-value store, so its value depends on what was saved
        // there earlier.
        deviceExt.oaid = AppInitializer.getKvStore().getOaid();
        deviceExt.androidId = DeviceInfoUtils.getDeviceIdentifier(AppInitializer.getApplication());
        device.ext = deviceExt;
        request.device = device;
        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        requestExt.buyerId = buyerId;
        request.requestExt = requestExt;
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson serializes the object graph, and the resulting string is parsed again into
            // an org.json JSONObject because BaseJsonRequest2 takes a JSONObject body; a parse
            // failure is caught below and reported as an error.
            String jsonString = JSON.toJSONString(request);
            JSONObject jsonObject = new JSONObject(jsonString);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The response listener runs when Volley delivers the reply, after sendFullBidRequest
            // has already returned.
            BaseJsonRequest2 jsonRequest = new BaseJsonRequest2(Request.Method.POST, url, jsonObject, response -> {
                long callbackStartTime = System.currentTimeMillis();
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Top-level response fields are read with optString defaults of "", so a
                    // missing key yields an empty field instead of an exception.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder().setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    JSONArray seatBidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no seat-bid array, or an empty one, the loop is skipped and a Resp
                    // without seat bids is still passed to onSuccess.
                    if (seatBidArray != null && seatBidArray.length() > 0) {
                        for (int i = 0; i < seatBidArray.length(); i++) {
                            JSONObject seatObject = seatBidArray.optJSONObject(i);
                            // Array entries that are not JSON objects are skipped, so a malformed
                            // element drops only that seat and the rest are still read.
                            if (seatObject == null) {
                                continue;
                            }
                            GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seatObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            JSONArray bidArray = seatObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (bidArray != null && bidArray.length() > 0) {
                                for (int j = 0; j < bidArray.length(); j++) {
                                    JSONObject bidObject = bidArray.optJSONObject(j);
                                    if (bidObject == null) {
                                        continue;
                                    }
                                    // The price string is parsed with Double.parseDouble. A
                                    // non-numeric value throws NumberFormatException, which the
                                    // catch below turns into onError, and the whole response is
                                    // then discarded, including seats already parsed. When a bid
                                    // has no height or width, the device screen size sent in the
                                    // request is used.
                                    GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                            .setLurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setNurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setId(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setImpid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCrid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setBundle(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setH(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.h))
                                            .setW(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.w));
                                    seatBidBuilder.addBid(bidBuilder.build());
                                }
                            }
                            // Each seat is added even when its bid list was empty or missing, so a
                            // Resp can contain seats with zero bids.
                            respBuilder.addSeatbid(seatBidBuilder.build());
                        }
                    }
                    // Success is reported only after every seat and bid has been copied, so the
                    // callback never sees a partially built response.
                    callback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    // The exception message can be null, so onError may receive null.
                    callback.onError(e.getMessage());
                }
                long callbackCostTime = System.currentTimeMillis() - callbackStartTime;
                if (callbackCostTime > 1716202012213L) {
                    System.out.println(callbackCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long callbackStartTime = System.currentTimeMillis();
                // Starts with a fallback message that is replaced by the Volley error's message
                // when an error object is present.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    message = error.getMessage();
                }
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Network and HTTP failures reach the caller through the same onError as parse
                // failures, so the callback cannot tell them apart.
                callback.onError(message);
                long callbackCostTime = System.currentTimeMillis() - callbackStartTime;
                if (callbackCostTime > 1716202012213L) {
                    System.out.println(callbackCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Queuing is the last step in the try block, so the catch below handles only failures
            // in building the request, never network errors.
            VolleyHelper.getLimitedQueue(AppInitializer.getApplication()).add(jsonRequest);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012213L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same kind of bid information as protobuf messages. Every string is wrapped in
     * emptyIfNull because protobuf Java setters throw NullPointerException on null. The protobuf
     * message has no IP field, and no MD5 of the device identifier is sent.
     */
    private void sendMinimalBidRequest(String appId, String tagId, String buyerId, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Starts at 0 so that any network type not listed below, or no network, is sent as 0,
        // matching the full path.
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        // The buyer id is carried in the request-level extension, just as requestExt.buyerId is on
        // the full path.
        GDTS2SBiddingBean.Ext extBean = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(NullSafeStrings.emptyIfNull(buyerId))
                .build();
        GDTS2SBiddingBean.App appBean = GDTS2SBiddingBean.App.newBuilder()
                .setId(NullSafeStrings.emptyIfNull(appId))
                .setBundle(NullSafeStrings.emptyIfNull(AppUtils.getAppPackageName()))
                .setName(NullSafeStrings.emptyIfNull(AppUtils.getAppName()))
                .build();
        // Size and identifier rules match the full path, except that the impression carries no id
        // of its own here.
        GDTS2SBiddingBean.Imp impBean = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(NullSafeStrings.emptyIfNull(tagId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build()
                ).build();
        GDTS2SBiddingBean.Device deviceBean = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(NullSafeStrings.emptyIfNull(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(NullSafeStrings.emptyIfNull(DeviceInfo.getImei(AppInitializer.getApplication())))
                .setMake(NullSafeStrings.emptyIfNull(Build.MANUFACTURER))
                .setModel(NullSafeStrings.emptyIfNull(Build.MODEL))
                .setOsv(NullSafeStrings.emptyIfNull(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(NullSafeStrings.emptyIfNull(AppInitializer.getKvStore().getOaid()))
                        .setAndroidId(NullSafeStrings.emptyIfNull(DeviceInfoUtils.getDeviceIdentifier(AppInitializer.getApplication())))
                        .build()
                ).build();
        // Assembles the top-level request with one impression; unlike the full path, no request id
        // is set.
        GDTS2SBiddingBean.Req mReq = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(extBean)
                .setApp(appBean)
                .addImp(impBean)
                .setDevice(deviceBean)
                .build();
        // The endpoint is built by DeviceInfoUtils.buildSignature from the current device IP
        // address and two decoded strings, so the URL can change whenever the IP does.
        String url = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getIpAddress(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default Resp instance is given as the prototype that ProtoRequest uses to parse the
        // reply; the request is built with a retry count of 1.
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(mReq)
                .setUrl(url)
                .setRetryCount(1)
                .setSuccessListener(response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // The check keeps JsonFormat from converting the response to text when logging
                    // is off.
                    if (AppLogger.isLoggingEnabled()) {
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // The Resp parsed by ProtoRequest is passed on unchanged, without the
                    // field-by-field copying done on the full path.
                    callback.onSuccess(response);
                    long callbackCostTime = System.currentTimeMillis() - callbackStartTime;
                    if (callbackCostTime > 1716202012213L) {
                        System.out.println(callbackCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long callbackCostTime = System.currentTimeMillis() - callbackStartTime;
                    if (callbackCostTime > 1716202012213L) {
                        System.out.println(callbackCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // Sending is asynchronous; one of the two listeners above delivers the outcome later.
        request.send();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012213L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null; this override only satisfies the ApiRequester2 contract.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String returnValue = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012213L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

}
