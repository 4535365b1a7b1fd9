/*
 * Requests a server-to-server bid through ProtoRequest and reports the outcome to a
 * ResultCallback2 as a CSJS2SBiddingBean.Resp. A preload flag in AdConfigManager chooses between
 * two request formats. The newer path sends a custom BidRequest that carries an IP and converts
 * the custom BidResponse into a Resp. The legacy path sends a Req and passes the Resp it receives
 * straight through. Both paths report a failure with the network error's message. One shared
 * instance, built on the application context from AppInitializer, serves every caller.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class CsjBidder extends ApiRequester2 {
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis > 1716202012698L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The JVM creates the instance the first time InstanceHolder is touched, once and
     * thread-safely, so no locking is needed.
     */
    public static class InstanceHolder {
        private static final CsjBidder instance = new CsjBidder();

        private InstanceHolder() {
        }

        public static CsjBidder getInstance() {
            long startTime = System.currentTimeMillis();
            CsjBidder csjBidder = instance;
            long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
            if (jCurrentTimeMillis > 1716202012698L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return csjBidder;
        }
    }

    /**
     * This is the public entry point; it delegates to the holder, which keeps creation lazy.
     */
    public static CsjBidder getInstance() {
        long startTime = System.currentTimeMillis();
        CsjBidder instance = InstanceHolder.getInstance();
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis > 1716202012698L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the single instance.
     */
    private CsjBidder() {
        super(AppInitializer.getApplication());
    }

    /**
     * str is the token and str2 and str3 form the slot id. str4 is an IP address that only the
     * preload path sends; the legacy path takes no IP argument.
     */
    public void bid(String str, String str2, String str3, String str4, ResultCallback2<CSJS2SBiddingBean.Resp> resultCallback2) {
        long startTime = System.currentTimeMillis();
        // The flag is read on every call, so changing it takes effect on the next bid.
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            requestBidWithIp(str, str2, str3, str4, resultCallback2);
        } else {
            requestBidLegacy(str, str2, str3, resultCallback2);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis > 1716202012698L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestBidWithIp(String str, final String str2, final String str3, String str4, final ResultCallback2<CSJS2SBiddingBean.Resp> resultCallback2) {
        long startTime = System.currentTimeMillis();
        // Null identifier, IP and token values become empty strings before they go into the
        // builders. The slot id joins decoded text with the app version, str2 and str3, in the
        // same order the legacy Req uses.
        CSJS2SBiddingCustomBean.BidRequest bidRequestBuild_3 = CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(NullSafeStrings.emptyIfNull(ReportUploader.getIdentifier())).setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{})).setIp(NullSafeStrings.emptyIfNull(str4)).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInitializer.getAppVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3).build()).setSdkToken(NullSafeStrings.emptyIfNull(str)).build();
        ((ProtoRequest) ProtoRequest.newBuilder(this.mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).enableRaw().setRequestMessage(bidRequestBuild_3).setUrl(StringDecoder.decode(new byte[]{}, new byte[]{})).setMethod(1).setSuccessListener(bidResponse -> {
            long lambdaStartTime = System.currentTimeMillis();
            // The whole response is logged as JSON on every success, whereas the legacy path logs
            // only when logging is enabled.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(bidResponse));
            CSJS2SBiddingBean.Resp.Builder builderNewBuilder = CSJS2SBiddingBean.Resp.newBuilder();
            // Status code, reason and description are copied even when the response holds no ads.
            builderNewBuilder.setStatusCode(bidResponse.getStatusCode()).setReason(bidResponse.getReason()).setDesc(bidResponse.getDesc());
            if (bidResponse.getAdsCount() > 0) {
                // Only the first ad is used. Its price is divided by 100, so a raw price of 1250
                // becomes 12.5.
                builderNewBuilder.setPrice(bidResponse.getAds(0).getPrice() / 100.0d);
                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = bidResponse.getAds(0).getCreative();
                // The adm and the notice URLs are copied only when the creative has at least one
                // win or loss notice URL. Otherwise the Resp carries a price but no adm.
                if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                    builderNewBuilder.setAdm(creative.getAdm());
                    Iterator<String> it = creative.getWinNoticeUrlList().iterator();
                    while (it.hasNext()) {
                        builderNewBuilder.addWinNoticeUrl(it.next());
                    }
                    Iterator<String> it2 = creative.getLossNoticeUrlList().iterator();
                    while (it2.hasNext()) {
                        builderNewBuilder.addLossNoticeUrl(it2.next());
                    }
                }
            }
            // onSuccess fires whenever a response arrives, including one with no ads, so callers
            // must check the status code and price themselves.
            resultCallback2.onSuccess(builderNewBuilder.build());
            long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsed > 1716202012698L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(volleyError -> {
            long lambdaStartTime = System.currentTimeMillis();
            // Any network error is passed on as only its message text; the error object itself
            // does not reach the callback.
            resultCallback2.onFailure(volleyError.getMessage());
            long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsed > 1716202012698L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).send();
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis > 1716202012698L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestBidLegacy(String str, final String str2, final String str3, final ResultCallback2<CSJS2SBiddingBean.Resp> resultCallback2) {
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(NullSafeStrings.emptyIfNull(str)).addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInitializer.getAppVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3).build()).setUrl(DeviceInfoUtils.buildSignature(DeviceInfoUtils.getIpAddress(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMethod(1).setSuccessListener(resp -> {
            long lambdaStartTime = System.currentTimeMillis();
            if (AppLogger.isLoggingEnabled()) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
            }
            // The response is handed on unchanged, so the caller sees the server's own fields.
            resultCallback2.onSuccess(resp);
            long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsed > 1716202012698L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(volleyError -> {
            long lambdaStartTime = System.currentTimeMillis();
            resultCallback2.onFailure(volleyError.getMessage());
            long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsed > 1716202012698L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).send();
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis > 1716202012698L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
