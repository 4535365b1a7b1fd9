/*
 * Loads one feed ad through BaiduNativeManager and keeps the first NativeResponse it returns,
 * wrapped as a BaiduNativeAd, in the base loader's adWrapper. startLoad sends the request, and the
 * anonymous FeedAdListener then either records an error and calls onLoadFailed, or stores the
 * response, reports its eCPM and notifies the listener. onActivity comes next: it binds the
 * wrapper to the activity, adds a hook that reports a bidding win when the ad starts, and always
 * calls finishLoad. onBiddingFail and fetchData depend on nativeResponse, which stays null until a
 * load returns at least one response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Written only by setNativeResponse from onNativeLoad, so it stays null after a failed or
     * empty load; onBiddingFail and the onAdStart hook check for null before using it.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once in the constructor for a single placement, so every startLoad call reuses the
     * same manager.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener5 adListener, AdSlotState state, String placementId) {
        super(context, adSlotBase, positionConfigItem, adListener, state, placementId);
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    // Static accessors used by the anonymous listeners below.
    public static String getClickReportTag(BaiduFeedAdLoader loader) {
        // Six accessors here return the same logTag, so every callback logs under one tag.
        return loader.logTag;
    }

    public static void recordNoAdError(BaiduFeedAdLoader loader, String message) {
        // recordLoadError and recordFailError also call recordError; the three differ only in
        // which callback uses them.
        loader.recordError(message);
    }

    public static String getVideoReportTag(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static void recordLoadError(BaiduFeedAdLoader loader, String message) {
        loader.recordError(message);
    }

    public static AdListener5 getSourceConfig(BaiduFeedAdLoader loader) {
        // getLoadedListener and getLoadSourceConfig return this same field, so the null check
        // through one accessor at load time guards the call made through another.
        return loader.listener;
    }

    public static String getLoadReportTag(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        return loader.nativeResponse;
    }

    public static void notifyLoadFailed(BaiduFeedAdLoader loader) {
        // notifyNoAdFailed and notifyEmptyLoad also call onLoadFailed, so every failure path ends
        // in the same base method.
        loader.onLoadFailed();
    }

    public static String getPlacementId(BaiduFeedAdLoader loader) {
        return loader.placementId;
    }

    public static AdListener5 getLoadedListener(BaiduFeedAdLoader loader) {
        return loader.listener;
    }

    public static String getNoAdReportTag(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static void notifyNoAdFailed(BaiduFeedAdLoader loader) {
        loader.onLoadFailed();
    }

    public static String getFailReportTag(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static Context getContext(BaiduFeedAdLoader loader) {
        return loader.context;
    }

    public static void recordFailError(BaiduFeedAdLoader loader, String message) {
        loader.recordError(message);
    }

    public static String getVideoSuccessReportTag(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static AdListener5 getLoadSourceConfig(BaiduFeedAdLoader loader) {
        return loader.listener;
    }

    /**
     * Returns the value it stored so that a caller can assign and use it in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse nativeResponse) {
        loader.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    public static void notifyEmptyLoad(BaiduFeedAdLoader loader) {
        loader.onLoadFailed();
    }

    public static BaseNativeAd<?> setDisplayAd(BaiduFeedAdLoader loader, BaseNativeAd<?> displayAd) {
        loader.adWrapper = displayAd;
        return displayAd;
    }

    public static void reportEcpm(BaiduFeedAdLoader loader, Double price) {
        loader.setEcpm(price);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void startLoad() {
        // buildRequestParameters comes from the base class; the builder is built fresh for each
        // request.
        RequestParameters requestParameters = buildRequestParameters().build();
        // appId is set on the manager before every request instead of once in the constructor.
        nativeManager.setAppSid(appId);
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onVideoDownloadFailed() {
                // A video download result is only logged and does not change the load outcome.
                AppLogger.error(getVideoReportTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(getVideoSuccessReportTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The error code and message are joined once, and the same string is used for the
                // log line and for recordFailError.
                String info = errorCode + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                AppLogger.error(getFailReportTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + info);
                // The error is recorded before onLoadFailed runs.
                recordFailError(BaiduFeedAdLoader.this, info);
                notifyLoadFailed(BaiduFeedAdLoader.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                AppLogger.info(getLoadReportTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                // A null or empty list is handled as a failure, just like onNoAd, so the load
                // never counts as successful without an ad.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    recordLoadError(BaiduFeedAdLoader.this, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyEmptyLoad(BaiduFeedAdLoader.this);
                } else {
                    // Only the first response is kept; any others in the list are ignored.
                    setNativeResponse(BaiduFeedAdLoader.this, nativeResponses.get(0));
                    if (isStateReady()) {
                        // The eCPM level string is converted by parsePrice and reported only when
                        // isStateReady() is true.
                        double price = parsePrice(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        reportEcpm(BaiduFeedAdLoader.this, price);
                    }
                    // The wrapper is stored even when the listener is null; only the onAdLoaded
                    // call depends on it.
                    setDisplayAd(BaiduFeedAdLoader.this, new BaiduNativeAd(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getSourceConfig(BaiduFeedAdLoader.this)));
                    if (getLoadSourceConfig(BaiduFeedAdLoader.this) != null) {
                        getLoadedListener(BaiduFeedAdLoader.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // Handled the same way as onNativeFail, with the no-ad tag and recorder.
                String info = errorCode + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                AppLogger.error(getNoAdReportTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + info);
                recordNoAdError(BaiduFeedAdLoader.this, info);
                notifyNoAdFailed(BaiduFeedAdLoader.this);
            }
        });
    }

    @Override
    public void onActivity(Activity activity) {
        // When no ad was loaded, the listener setup is skipped, but finishLoad still runs.
        if (adWrapper != null) {
            // Only a BaiduNativeAd is rebound to the activity; other wrapper types keep the
            // context they were built with.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            adWrapper.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdStart() {
                    // super runs first, so the wrapped loader listener sees the start before the
                    // bidding win is reported.
                    super.onAdStart();
                    if (isStateReady() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        AppLogger.debugLong(getClickReportTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getSourceName() +
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdLoader.this) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        // The response's own eCPM level is passed back to the SDK as the winning
                        // price.
                        getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                }
            });
        }
        // Runs whether or not an ad was bound, which ends the load cycle either way.
        finishLoad();
    }

    // Reads the SDK's internal ad object by reflection.
    @Override
    public Object fetchData() throws Throwable {
        // The field name comes from li1llI1ll, and any error during the lookup reaches the caller
        // through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onBiddingFail(final AdLoader adLoader) {
        // The base handling always runs, while the SDK is told about the loss only when a response
        // was actually received.
        super.onBiddingFail(adLoader);
        if (nativeResponse != null) {
            String price = priceStatus();
            // The report map is built from the loader that won, not from this loader.
            HashMap<String, Object> reportMap = buildReportMap(adLoader);
            String reportKey = logTag;
            AppLogger.debugLong(reportKey, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getSourceName() +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + price + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reportMap.toString());
            // The price string and report map passed here are the same values logged just above.
            nativeResponse.biddingFail(price, reportMap);
        }
    }
}
