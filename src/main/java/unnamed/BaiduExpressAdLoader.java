/*
 * Loads one Baidu template feed ad for a slot, reports its price and render outcome to the loader
 * framework, and later attaches its view to the slot's container. loadAd requests ads through
 * nativeManager and keeps the first response in expressResponse. That response is priced if the
 * state is ready, given an interaction listener and rendered. A successful render calls the
 * listener's onAdLoaded, while no ad, an empty list, a native failure or a render failure set a
 * fail reason and call notifyLoadFailed. showAd and onBiddingFail read the stored response, so
 * they only act after a load has stored one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度模板广告加载器
 *
 */
public class BaiduExpressAdLoader extends BaseAdLoader {

    /**
     * 模板样式为该类型时，按屏幕宽度的四分之三展示
     */
    private static final int expressStyleType = 41;

    /**
     * Created once in the constructor from positionId and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until onNativeLoad gets a non-empty list. Each later successful load overwrites it, and
     * showAd, fetchData, exposure reporting and onBiddingFail all read this one instance.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAdLoader(Context context,
                                AdSlotBase slot,
                                PositionConfigBean.PositionConfigItem configItem,
                                AdListener5 listener,
                                AdSlotState state,
                                String slotId){
        super(context, slot, configItem, listener, state, slotId);
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this loader to the framework as a feed ad source.
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters build = this.buildRequestParameters().build();
        // The app id is set on the manager before each request, not once in the constructor.
        nativeManager.setAppSid(appId);
        nativeManager.loadExpressAd(build, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int i, String msg) {
                // The error text joins the numeric code and the SDK message. The same pattern is
                // used for native and render failures.
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AppLogger.error(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduExpressAdLoader.this.setFailReason(error);
                BaiduExpressAdLoader.this.notifyLoadFailed();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AppLogger.info(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty result is handled like a no-ad reply: fail reason set, then load
                // failure signalled.
                if (list == null || list.size() == 0) {
                    BaiduExpressAdLoader.this.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduExpressAdLoader.this.notifyLoadFailed();
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                BaiduExpressAdLoader.this.expressResponse = list.get(0);
                // The bid price is parsed from the ECPM level only when isStateReady is true;
                // otherwise it is left as it was.
                if (isStateReady()) {
                    double price = parsePrice(expressResponse.getECPMLevel());
                    BaiduExpressAdLoader.this.setBidPrice(price);
                }
                // The listener is attached before render() is called below, so the render result
                // reaches these callbacks.
                BaiduExpressAdLoader.this.expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        AppLogger.error(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        BaiduExpressAdLoader.this.setFailReason(error);
                        // A render failure is reported as a load failure, but expressResponse
                        // stays set to the response that failed.
                        BaiduExpressAdLoader.this.notifyLoadFailed();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        AppLogger.error(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (BaiduExpressAdLoader.this.listener != null) {
                            // The framework hears of a loaded ad only after rendering succeeds,
                            // not when onNativeLoad runs.
                            BaiduExpressAdLoader.this.listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        AppLogger.error(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaiduExpressAdLoader.this.listener != null) {
                            BaiduExpressAdLoader.this.listener.onAdExposed();
                        }
                        if (BaiduExpressAdLoader.this.expressResponse != null) {
                            AppLogger.debugLong(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot().resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdLoader.this.expressResponse.getECPMLevel());
                            // A win is reported to Baidu at exposure, using the response's own
                            // ECPM level as the price.
                            BaiduExpressAdLoader.this.expressResponse.biddingSuccess(BaiduExpressAdLoader.this.expressResponse.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdClick() {
                        AppLogger.error(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaiduExpressAdLoader.this.listener != null) {
                            BaiduExpressAdLoader.this.listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        // Union clicks are only logged; the framework listener is not told.
                        AppLogger.error(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                BaiduExpressAdLoader.this.expressResponse.render();
            }

            @Override
            public void onLpClosed() {
                AppLogger.info(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int i, String msg) {
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AppLogger.error(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduExpressAdLoader.this.setFailReason(error);
                BaiduExpressAdLoader.this.notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger.info(BaiduExpressAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // The same -100 code is sent whether there is no usable response or, below, no container
        // or view.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        View expressAdView = expressResponse.getExpressAdView();
        if(slotState.getContainer() == null || expressAdView == null){
            notifyFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        // For the special style, width is three quarters of the screen. On a 1080 px wide screen,
        // 3 * 1080 / 4 = 810 px. Multiplying first keeps integer precision: 1081 gives 3243 / 4 =
        // 810.
        if (expressResponse.getStyleType() == expressStyleType) {
            layoutParams = new ViewGroup.LayoutParams(3 * ScreenUtils.getScreenWidth() / 4,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The activity is bound to the response before the view is added to the container.
        expressResponse.bindInteractionActivity(activity);
        slotState.getContainer().addView(expressAdView, layoutParams);
    }

    @Override
    public Object fetchData() throws Throwable {
        // Reads a field of the stored response by reflection. A failure is thrown to the caller,
        // as the signature allows.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    /**
     * 这里专门处理百度的竞价失败上报
     */
    @Override
    public void onBiddingFail(AdLoader highPrice) {
        // The base class handling runs first. The Baidu-specific loss report is sent only when a
        // response has been stored.
        super.onBiddingFail(highPrice);
        if (expressResponse != null) {
            String status = priceStatus();
            HashMap extras = buildReportMap(highPrice);
            AppLogger.debugLong(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot().resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            // The loss report carries the status from priceStatus and the extras that
            // buildReportMap builds from the higher-priced loader.
            expressResponse.biddingFail(status, extras);
        }
    }
}
