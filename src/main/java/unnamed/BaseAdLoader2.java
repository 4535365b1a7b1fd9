/*
 * Runs a server-to-server bid through KsAdSDK and KuaiShouS2SBidder on top of AbstractBidLoader,
 * and reports the outcome. requestBid gets a bid token from the SDK load manager and sends it to
 * the bidder. A winning first bid is rewritten, stored as JSON in bidResponse and handed on
 * through notifyBidSuccess. Any other outcome goes to notifyFail, which posts the failure to the
 * main thread and drops it if the loader has already loaded. buildSceneBuilder later attaches
 * bidResponse to the scene used for the real load, while onUpperLoaded and onLowerLoaded send
 * report requests built from URL templates.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdLoader2 extends AbstractBidLoader {

    /**
     * Substituted into the tagName URL in onLowerLoaded: 1 when the lower loader's source type
     * matches the bidding type, otherwise 2.
     */
    private static final int TYPE_BIDDING = 1;
    private static final int TYPE_NORMAL = 2;

    /**
     * JSON of the rewritten winning bid response. It is set only in handleResponse and stays null
     * until a bid succeeds; buildSceneBuilder passes it to setBidResponse only when it is
     * non-empty.
     */
    public String bidResponse;
    /** 视频声音：0 按平台默认，1 静音，2 有声（广告源配置的视频声音开关） */
    public int soundMode;

    public BaseAdLoader2(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adWorkerListener, AdSlotState adSlotState, String trackingId) {
        super(context, adSlot, positionConfigItem, adWorkerListener, adSlotState, trackingId);
        // A null config gives 0. Otherwise isVideoSoundEnable true gives 2 and false gives 1,
        // matching the field's documented values.
        soundMode = positionConfigItem == null ? 0 : positionConfigItem.isVideoSoundEnable() ? 2 : 1;
    }

    @Override
    public void reportExtras() {
        long startTime = System.currentTimeMillis();
        AdInfo adData = null;
        // The cast to AdInfo sits inside the try, so a ClassCastException is caught like any other
        // throw. That leaves adData null, and nothing is reported.
        try {
            adData = (AdInfo) getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adData != null && adData.adBaseInfo != null) {
            // With an empty appName, productName is used as the app name and corporation and
            // package are left unset. The description is set in both branches.
            if (TextUtils.isEmpty(adData.adBaseInfo.appName)) {
                ErrorReporter.setAppName(adData.adBaseInfo.productName);
            } else {
                ErrorReporter.setAppName(adData.adBaseInfo.appName);
                ErrorReporter.setCorporationName(adData.adBaseInfo.corporationName);
                ErrorReporter.setPackageName(adData.adBaseInfo.appPackageName);
            }
            ErrorReporter.setDescription(adData.adBaseInfo.adDescription);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * description: 必须填接口报的错误码和错误信息
     *
     * @param adLoader  回传实例
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public static void notifyFail(BaseAdLoader2 adLoader, String errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        // Delegates to runAsync, so the failure is handled later on the main thread, not before
        // this method returns.
        adLoader.runAsync(errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * description: 回传竞价价格 和 竞价地址, 以及如果竞价胜利之后需要上报的地址
     *
     * @param adLoader           回传实例
     * @param bidResponse        jsonStr
     * @param price              成功之后的价格
     * @param winNoticeResponse  竞胜返回的地址
     * @param lossNoticeResponse 丢失返回的地址
     */
    public static void notifyBidSuccess(BaseAdLoader2 adLoader, String bidResponse, Double price, String winNoticeResponse, String lossNoticeResponse) {
        long startTime = System.currentTimeMillis();
        // The price is passed through unchanged; handleResponse supplies ecpm divided by 100.
        adLoader.configure(bidResponse, price, winNoticeResponse, lossNoticeResponse);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runAsync(String errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        // Posting moves failure handling onto the main thread whichever thread the bid callback or
        // requestBid ran on.
        ThreadUtils2.postToMainThread(() -> {
            prepareAndLoad(errorCode, errorMsg);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void prepareAndLoad(String errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        // A failure that arrives after the loader has loaded is dropped, so a late bid error
        // cannot mark a loaded ad as failed.
        if (loaded) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012018L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Order matters: mark the loader failed, tell the listener the code and message joined by
        // a separator, then send the lower-loaded report.
        markLoadFailed();
        notifyLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        onLowerLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String getBidRequestToken2() {
        long startTime = System.currentTimeMillis();
        // A null load manager means the SDK cannot issue tokens. The method returns null, which
        // requestBid treats as an empty token and fails with 504.
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012018L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String requestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestToken;
    }

    public KsScene.Builder buildSceneBuilder() {
        long startTime = System.currentTimeMillis();
        // positionId must parse as a long, for example "12345" becomes 12345L; a non-numeric id
        // throws NumberFormatException to the caller.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        // The user id and media extra go to the SDK as reward callback extra data under two fixed
        // keys.
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(map);
        // The bid response is attached only after a successful bid, so non-bidding loads build a
        // scene without it.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * description: 是否支持竞价, 真实判断是在 {@link #isBidRequired()} 里面的
     *
     * @return 是否支持竞价
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        // The actual decision is made by isBidRequired; this method only forwards its result.
        boolean sdkReady = isBidRequired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkReady;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * description: 加载竞价广告
     */
    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        // A bidding slot runs the token and bid round trip before loading, while any other slot
        // starts a normal load at once through onStartLoad.
        if (isBidRequired()) {
            String requestToken = getBidRequestToken2();
            if (TextUtils.isEmpty(requestToken)) {
                // Without a token no bid request is made, and the loader fails with code 504
                // through the same main-thread path as notifyFail.
                runAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012018L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Bid responses arrive in onSuccess, which casts the data to Resp and calls
            // handleResponse. Transport failures arrive in onError.
            KuaiShouS2SBidder.getInstance().requestBid(requestToken, positionId, getSessionId(), new ResultCallback2() {
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String result = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // A bid counts as won only when the result equals 1 and at least one bid is
                    // present, and only the first bid is used.
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            // getEcpm is the value used everywhere below: it replaces the
                            // placeholder in the win notice URL, becomes the bid's bidEcpm and
                            // sets the price. For example, an ecpm of 1250 turns the placeholder
                            // into "1250".
                            long bidEcpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                                winNoticeUrl = winNoticeUrl.replace(key, String.valueOf(bidEcpm));
                            }
                            boolean succeeded;
                            try {
                                // Rebuilds the response so its first bid carries the ecpm as
                                // bidEcpm and the substituted win URL. That modified message is
                                // what gets serialized into bidResponse.
                                ksOriginResponse = ksOriginResponse
                                        .toBuilder()
                                        .setAdBids(0,
                                                ksOriginResponse.getAdBids(0).toBuilder()
                                                        .setBidEcpm(bidEcpm)
                                                        .setWinNoticeUrl(winNoticeUrl)
                                                        .build()
                                        )
                                        .build();
                                bidResponse = JsonFormat.printToString(ksOriginResponse);
                                // ecpm is divided by 100 for the reported price, so 1250 gives
                                // 12.5.
                                Double price = (double) (adBids.getEcpm()) / 100;
                                notifyBidSuccess(BaseAdLoader2.this, bidResponse, price, winNoticeUrl, adBids.getLossNoticeUrl());
                                succeeded = true;
                            } catch (Exception e) {
                                result = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                succeeded = false;
                            }
                            // Only a completed success returns here. A lost bid, an empty bid list
                            // or the exception path reaches notifyFail.
                            if (succeeded) {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1716202012017L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                    // Fills in default values so that notifyFail never receives an empty code or
                    // message.
                    if (TextUtils.isEmpty(result)) {
                        result = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    notifyFail(BaseAdLoader2.this, result, errorMsg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012017L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    // Errors from the bid request itself are reported with code 510 and the
                    // message the bidder supplied.
                    notifyFail(BaseAdLoader2.this, String.valueOf(510), errorMsg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012017L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    handleResponse((KuaiShouS2SBiddingBean.Resp) data);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012017L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onStartLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtraData(Map<String, Object> extraData) {
        long startTime = System.currentTimeMillis();
        if (extraData != null) {
            // Only a non-null value under the fixed key is forwarded, as a string. A null map or a
            // missing key leaves ErrorReporter unchanged.
            Object attribution = extraData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (attribution != null) {
                ErrorReporter.setExtraData(attribution.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUpperLoaded() {
        long startTime = System.currentTimeMillis();
        // trackingId is a URL template, and null means no report is sent. Two placeholders are
        // replaced with getPrice() and floorPrice, so a price of 12.5 and a floor of 8.0 insert
        // "12.5" and "8.0".
        if (null != trackingId) {
            AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrice());
            String url = this.trackingId.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getPrice()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(floorPrice));
            AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The request is fire-and-forget: its success and error listeners only write debug
            // logs, and nothing is retried.
            ApiRequest apiRequest = (ApiRequest) ApiRequest.newBuilder(AppInitializer.getApplication())
                    .setUrl(url)
                    .setSuccessListener(this::logStage)
                    .setErrorListener(this::onReportError)
                    .build();
            apiRequest.send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerLoaded() {
        long startTime = System.currentTimeMillis();
        // tagName is the URL template for the lower-loaded report, and null skips the report
        // entirely. prepareAndLoad reaches this method after each failure it does not drop.
        if (null != tagName) {
            boolean tBidding;
            String useType;
            // Without a lower loader, useType is an empty string and goes through the same
            // comparisons as any other value.
            AdLoader downLoaderAdSource = lowerLoader;
            if (downLoaderAdSource != null) {
                useType = downLoaderAdSource.getSource().getSourceType();
            } else {
                useType = "";
            }
            // tBidding chooses both the numeric type (TYPE_BIDDING or TYPE_NORMAL) and the first
            // label in the chain below.
            tBidding = useType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

            String type;
            // The labels are tested in order and the first match wins; any unmatched source type
            // gets the final default label.
            if (tBidding) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (useType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (useType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (useType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Three placeholders are filled: compareEcpm, then 1 or 2 from tBidding, then the type
            // label. The unsubstituted template is logged next to the final URL.
            String url = this.tagName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(compareEcpm))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tBidding ? TYPE_BIDDING : TYPE_NORMAL))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tagName);
            AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // This report is also fire-and-forget: onReportSuccess and onBidError only log and
            // never change loader state.
            ApiRequest apiRequest = (ApiRequest) ApiRequest.newBuilder(AppInitializer.getApplication())
                    .setUrl(url)
                    .setSuccessListener(this::onReportSuccess)
                    .setErrorListener(this::onBidError)
                    .build();
            apiRequest.send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the lower-loaded report; it only logs.
     */
    private void onReportSuccess(String data) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the lower-loaded report. It logs and ignores the VolleyError details.
     */
    private void onBidError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the tracking report sent by onUpperLoaded; it only logs.
     */
    private void logStage(String data) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the tracking report; the VolleyError is not inspected.
     */
    private void onReportError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guards SDK work: the runnable runs only while the load manager exists. Otherwise the loader
     * is marked failed and notified at once on the calling thread, with no loaded check and no
     * main-thread posting.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
