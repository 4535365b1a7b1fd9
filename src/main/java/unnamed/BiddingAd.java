/*
 * Loads ads through server-to-server bidding with the TTAdSdk. requestBid either skips bidding and
 * starts a plain load, or sends the subclass's bid token through CsjBidder. On the main thread,
 * the bid response becomes either a configured winning bid (markup, price, win and loss notice
 * URLs) or a one-shot load failure. beginLoad writes the floor price into the stored markup before
 * the superclass load runs, and buildAdSlot passes that markup and the screen or splash-container
 * size into the SDK request. URL lists held as JSON arrays in tagName and trackingId are fired one
 * request per URL through ApiRequest, with callbacks that only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAd extends AbstractBidLoader {

    /**
     * Bid markup from the latest bid response, stored by handleSuccess even when the response is
     * later treated as a failure. beginLoad dereferences it when forced refresh is off, so it must
     * be non-null by then; buildAdSlot hands it to withBid only when non-empty.
     */
    public String adMarkup;
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public boolean renderControlEnabled;

    public BiddingAd(Context context, AdSlotBase iMultiAdObject, PositionConfigBean.PositionConfigItem data, AdListener5 adListener, AdSlotState slotState, String sourceType) {
        super(context, iMultiAdObject, data, adListener, slotState, sourceType);
    }

    /**
     * 竞价结果通知请求失败回调
     */
    private void reportBidError(VolleyError error) {
        AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                           StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞价成功结果处理
     *
     * @param responseJson 竞价返回的广告素材
     * @param price        广告价格
     * @param winUrls      竞胜通知地址
     * @param lossUrls     竞败通知地址
     */
    public static void notifyBidSuccess(BiddingAd adLoader, String responseJson, Double price, String winUrls, String lossUrls) {
        // Static entry point for the anonymous bid callback; the superclass configure receives the
        // markup, the price, and both notice URL lists as JSON array strings.
        adLoader.configure(responseJson, price, winUrls, lossUrls);
    }

    /**
     * 加载上报请求失败回调
     */
    private void reportRequestError(VolleyError error) {
        // Error listener for the load-notice requests sent from loadTrackingUrls; it only logs.
        AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                           StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 在主线程上报竞价失败
     */
    private void dispatchReport(String code, String message) {
        // Bid callbacks may arrive on any thread, so the loaded check and failure notification in
        // sendReport are moved to the main thread.
        ThreadUtils2.postToMainThread(() -> {
            sendReport(code, message);
        });
    }

    /**
     * 竞价失败结果上报，只执行一次
     *
     * @param code    竞价结果代码
     * @param message 竞价结果描述
     */
    private void sendReport(String code, String message) {
        // Failures that arrive after loaded is set are dropped without notifying or sending loss
        // notices.
        if (loaded) {
            return;
        }

        markLoadFailed();

        // The listener gets a single string: code, a fixed separator, then the message.
        notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

        // Loss notices are still sent on the failure path, provided tagName is set and bidding is
        // required.
        onLowerLoaded();
    }

    /**
     * 加载上报请求成功回调
     */
    private void onLoadResponse(String responseJson) {
        // Success listener for the load-notice requests from loadTrackingUrls; it only logs.
        AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                           StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞价结果通知请求成功回调
     */
    private void onLoadSuccess(String responseJson) {
        // Success listener for the loss notice requests from onLowerLoaded.
        AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                           StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报竞价失败
     */
    public static void dispatchBidFailure(BiddingAd adLoader, String code, String message) {
        // Used by the anonymous bid callback; routes through dispatchReport so the failure is
        // handled on the main thread.
        adLoader.dispatchReport(code, message);
    }

    /**
     * 上报请求失败回调
     */
    private void onLoadError(VolleyError error) {
        // Error listener for the trackingId requests sent in onUpperLoaded.
        AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报请求成功回调
     */
    private void reportLoadUrl(String responseJson) {
        // Success listener for the trackingId requests sent in onUpperLoaded.
        AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void beginLoad() {
        // Scales the floor price down by 100000, e.g. 250000 / 1000 / 100 = 2.5.
        double tLowerBid = floorPrice / 1000.0 / 100.0;
        // With forced refresh the markup is left as is and only logged; otherwise a placeholder in
        // it is replaced by the scaled floor, e.g. "2.5".
        if (AdConfigManager.getInstance().shouldForceRefresh()) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tLowerBid));
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tLowerBid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass load runs in both branches, after any markup update.
        super.beginLoad();
    }

    @Override
    public void onLowerLoaded() {
        // Runs only when tagName holds notice URLs and bidding applies to this loader.
        if (tagName != null && isBidRequired()) {
            String winner = "";
            // winner stays empty when there is no lowerLoader or its source name matches none of
            // the five names; each match picks its own label.
            if (lowerLoader != null) {
                String sourceName = lowerLoader.getSource().getSourceName();
                if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // tagName is read as a JSON array of URL strings; a null result sends nothing.
            List<String> lossUrls = JSON.parseArray(tagName, String.class);
            if (lossUrls != null) {
                for (String lossUrl : lossUrls) {
                    // Three placeholders are replaced in order: the first with a fixed value, then
                    // compareEcpm, then the winner label.
                    String newLossUrl = lossUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    newLossUrl = newLossUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(compareEcpm));
                    newLossUrl = newLossUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), winner);
                    AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(compareEcpm) + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner);
                    // Each URL becomes its own request; the listeners only log.
                    ApiRequest request = (ApiRequest) ApiRequest.newBuilder(AppInitializer.getApplication()).setUrl(newLossUrl).setSuccessListener(this::onLoadSuccess).setErrorListener(this::reportBidError).build();
                    request.send();
                }
            }
        }
    }

    /**
     * Returns null here, so reportExtras sets title3 from it only when a subclass overrides this.
     */
    public Object getExtra() {
        return null;
    }

    public void applyBidParams(AdSlot.Builder tSlot) {
        // With auto bid enabled, the slot is tagged with positionId as prime rit and the load
        // priority as load sequence; otherwise the builder is untouched and only a log line is
        // written.
        if (AdConfigManager.getInstance().isAutoBidEnabled()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadPriority());
            tSlot.setPrimeRit(positionId).setAdloadSeq(getLoadPriority());
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map is a no-op; each of the two entries is copied into the report config only when it
     * is a String.
     */
    public void handleExtras(Map<String, Object> extras) {
        if (null != extras) {
            Object rawRes = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object rawJson = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rawRes);
            AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rawJson);
            if (rawRes instanceof String) {
                getReportConfig().setPositionName((String) rawRes);
            }
            if (rawJson instanceof String) {
                getReportConfig().setAlias3((String) rawJson);
            }
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * 加载上报
     */
    @Override
    public void loadTrackingUrls() {
        // Superclass tracking runs first. The same tagName list that onLowerLoaded uses for loss
        // notices is sent here with a different substitution and without the isBidRequired check.
        super.loadTrackingUrls();
        List<String> loadUrls = JSON.parseArray(tagName, String.class);
        if (loadUrls != null) {
            for (String loadUrl : loadUrls) {
                // Only one placeholder is replaced, with a fixed value.
                String newLoadUrl = loadUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoadUrl);
                ApiRequest request = (ApiRequest) ApiRequest.newBuilder(AppInitializer.getApplication()).setUrl(newLoadUrl).setSuccessListener(this::onLoadResponse).setErrorListener(this::reportRequestError).build();
                request.send();
            }
        }
    }

    public AdSlot buildAdSlot() {
        // Screen size in pixels is the default; the express size is the same area converted to dp.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder TTAdNativeBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight)).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // Bid params, render control and markup are applied before any splash size override, so
        // the override is the last size set.
        applyBidParams(TTAdNativeBuilder);
        if (renderControlEnabled) {
            TTAdNativeBuilder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(adMarkup)) {
            TTAdNativeBuilder.withBid(adMarkup);
        }
        // For splash ads with a measured container, the container size replaces the screen size,
        // e.g. a 1080x1920 px container at density 3 gives 360x640 dp. An unmeasured container
        // (size 0) reapplies the screen size, and a null container leaves the defaults.
        if (getSourceType() == AdSourceType.SPLASH && slotState != null) {
            ViewGroup adContainer = slotState.getContainer();
            if (adContainer != null) {
                int containerWidth = adContainer.getWidth();
                int containerHeight = adContainer.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    TTAdNativeBuilder.setImageAcceptedSize(containerWidth, containerHeight);
                    TTAdNativeBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                } else {
                    TTAdNativeBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                    TTAdNativeBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        return TTAdNativeBuilder.build();
    }

    @Override
    public boolean isPreloadEnabled() {
        return true;
    }

    /**
     * 执行竞价请求
     */
    @Override
    public void requestBid() {
        // Without bidding, the load starts directly and no bid request is made.
        if (isBidRequired()) {
            // An empty token fails at once with code 504, and no network call is made.
            if (TextUtils.isEmpty(getBidToken())) {
                dispatchReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Success is posted to the main thread through dispatchSuccess, and failure through
            // dispatchBidFailure and then dispatchReport.
            CsjBidder.getInstance().bid(getBidToken(), appId, codeId, getIp(), new ResultCallback2() {
                private void handleSuccess(CSJS2SBiddingBean.Resp r) {
                    String statusCode = String.valueOf(r.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // Stored before the status check, so a rejected response still overwrites
                    // adMarkup.
                    adMarkup = r.getAdm();
                    try {
                        // Success needs the status to equal the expected code and a non-empty
                        // markup. The price is parsed from its string form, and any exception in
                        // this block changes the code to 512 and falls through to the failure
                        // report.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                            Double ecpm = Double.parseDouble(String.valueOf(r.getPrice()));
                            ProtocolStringList winUrlList = r.getWinNoticeUrlList();
                            ProtocolStringList lossUrlList = r.getLossNoticeUrlList();
                            notifyBidSuccess(BiddingAd.this, adMarkup, ecpm, JSON.toJSONString(winUrlList), JSON.toJSONString(lossUrlList));
                            return;
                        }
                    } catch (Exception e) {
                        statusCode = String.valueOf(512);
                    }
                    // An empty description falls back to fixed text before reporting.
                    String desc = r.getDesc();
                    if (TextUtils.isEmpty(desc)) {
                        desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    dispatchBidFailure(BiddingAd.this, statusCode, desc);
                }

                public void dispatchSuccess(CSJS2SBiddingBean.Resp r) {
                    ThreadUtils2.postToMainThread(() -> handleSuccess(r));
                }

                @Override
                public void onError(String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // Transport-level errors are reported with code 510.
                    dispatchBidFailure(BiddingAd.this, String.valueOf(510), msg);
                }

                @Override
                public void onSuccess(Object o) {
                    // The cast assumes the result is a bidding Resp; any other type throws
                    // ClassCastException.
                    dispatchSuccess((CSJS2SBiddingBean.Resp) o);
                }
            });
        } else {
            onStartLoad();
        }
    }

    /**
     * 创建 TTAdNative 对象
     */
    public TTAdNative createAdNative2() {
        // Builds a new TTAdNative from the SDK ad manager using this loader's context.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Supplied by subclasses; an empty value makes requestBid fail with 504.
     */
    public abstract String getBidToken();

    @Override
    public void reportExtras() {
        // Reads a nested JSON string from the extras, adds two more extras fields to it, and
        // copies five of its fields into the report config.
        JSONObject jsonObject = null;
        try {
            JSONObject extrasObject = (JSONObject) getExtras();
            if (extrasObject != null && extrasObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject = new JSONObject(extrasObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getExtra returns null in this class, so title3 is set only by subclasses that
            // override it.
            if (null != getExtra()) {
                getReportConfig().setTitle3(getExtra().getClass().getName());
            }
        } finally {
            // The finally block runs on both paths, so an object that parsed but failed during put
            // is still copied.
            if (jsonObject != null) {
                getReportConfig().setHost(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReportConfig().setLabel2(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReportConfig().setUrl2(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReportConfig().setDescription2(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReportConfig().setToken3(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    /**
     * 请求 trackingId 中的上报地址
     */
    @Override
    public void onUpperLoaded() {
        // trackingId URLs are sent unchanged, without placeholder substitution, one request per
        // URL.
        if (trackingId != null && isBidRequired()) {
            List<String> lossUrls = JSON.parseArray(trackingId, String.class);
            if (lossUrls != null) {
                for (String lossUrl : lossUrls) {
                    ApiRequest request = (ApiRequest) ApiRequest.newBuilder(AppInitializer.getApplication()).setUrl(lossUrl).setSuccessListener(this::reportLoadUrl).setErrorListener(this::onLoadError).build();
                    request.send();
                }
            }
        }
    }
}
