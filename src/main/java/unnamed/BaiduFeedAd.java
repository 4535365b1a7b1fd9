/*
 * Loads one Baidu feed ad for a slot and turns it into a playable wrapper. The constructor binds a
 * native manager to the slot's position, and loadAd sets the app id and requests feed ads. On
 * success the first response is kept, priced when the loader is in the ready state, and wrapped by
 * style. onActivity later attaches the activity and a listener that reports a won bid when the ad
 * starts. onBiddingFail reports a lost bid against the winning loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告数据源
 */
public class BaiduFeedAd extends BaseAdLoader {
    /**
     * Created once in the constructor and reused for every loadAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * First response from the latest successful load; stays null until a load succeeds, so the
     * bidding and reflection paths depend on it being set.
     */
    private NativeResponse nativeResponse;


    public BaiduFeedAd(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem configItems, AdListener5 adListener, AdSlotState adSlotState, String tag) {
        super(context, adSlot, configItems, adListener, adSlotState, tag);
        // posId is read from the superclass here, so it must already be set by the super
        // constructor; the app id is only applied later, in loadAd.
        nativeManager = new BaiduNativeManager(context, posId);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * 发起请求
     */
    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app id is set on each load, before the request goes out.
        nativeManager.setAppSid(appId);

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            /**
             * 请求失败回调
             */
            @Override
            public void onNativeFail(int i, String s) {
                // The error code and the SDK text are joined into one message, which is logged,
                // stored as the fail reason and then reported as a failed load.
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setFailReason(message);
                notifyLoadFailed();
            }

            /**
             * 请求成功的广告返回
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load; the return keeps list.get(0) from
                // throwing on an empty list.
                if (list == null || list.size() == 0) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();

                    return;
                }
                // Only the first response is used, and any others in the list are ignored.
                nativeResponse = list.get(0);

                if (isStateReady()) {
                    // 就绪状态下按 eCPM 设置价格
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setBidPrice(ecpm);
                }

                //如果是视频广告
                if (nativeResponse.getStyleType() == 37) {
                    AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // This wrapper takes a context so onActivity can swap it for the activity
                    // later; the cast below assumes responses of this style are XAdNativeResponse
                    // instances.
                    adWrapper = new BaiduNativeAd(context, nativeResponse, listener);
                    //预加载视频资源
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // All other style types use a wrapper that takes no context.
                    adWrapper = new BaiduNativeAd2(nativeResponse, listener);
                }

                // The listener may be null; success is reported only after adWrapper is assigned,
                // so the listener can use the wrapper.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            /**
             * 视频下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                // The video download callbacks only log and change no loader state.
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            /**
             * 视频下载完成
             */
            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 当落地页关闭时回调
             */
            @Override
            public void onLpClosed() {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 请求失败，无任何广告返回
             */
            @Override
            public void onNoAd(int i, String s) {
                // Handled the same way as onNativeFail, so both failure callbacks give the same
                // fail reason format.
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setFailReason(message);
                notifyLoadFailed();
            }
        });
    }

    @Override
    public void onActivity(Activity activity) {
        // Without a wrapper, the method only marks the bid status and finishes the load.
        if (adWrapper != null) {
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }

            // The group first forwards onAdStart to the original listener through super, then
            // reports the win to the SDK using the response's own eCPM level.
            adWrapper.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdStart() {
                    super.onAdStart();
                    //竞胜
                    if (isStateReady() && nativeResponse != null) {
                        AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        //完成
        bidStatus = 2;
        // bidStatus is set to 2 and finishLoad runs whether or not an ad was loaded.
        finishLoad();
    }

    @Override
    public Object fetchData() throws Throwable {
        // Reads a named field of the response by reflection; it throws if nativeResponse is null
        // or the field is absent.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onBiddingFail(AdLoader winLoader) {
        // The superclass handling runs first; the SDK report is sent only when a response exists,
        // with a reason from priceStatus and parameters built from the winning loader.
        super.onBiddingFail(winLoader);
        if (nativeResponse != null) {
            String reason = priceStatus();
            HashMap<String, Object> reportParam = buildReportMap(winLoader);
            AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParam.toString());

            nativeResponse.biddingFail(reason, reportParam);
        }
    }
}
