package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends BaseAdLoader {
    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, AdSlotBase slotState, PositionConfigBean.PositionConfigItem config, AdListener5 adListener, AdSlotState containerView, String posId) {
        super(context, slotState, config, adListener, containerView, posId);
        nativeManager = new BaiduNativeManager(context, this.posId, true);
    }

    // Accessors used by the anonymous listeners below.
    public static String getAdSlotId(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void setNoAdReason(BaiduFeedAd3 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getPlacementKey(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void setLoadFailReason(BaiduFeedAd3 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener5 getAdListener(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static Context getContext(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        Context result = ad.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getSlotIdForLoad(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getAppSid(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void callOnLoadFailed(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getSlotIdForClick(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener5 getFailureListener(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getSlotIdForNoAd(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void finishNoAd(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getSlotIdForFailure(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static BaseNativeAd<?> setAdWrapper(BaiduFeedAd3 ad, BaseNativeAd<?> wrapper) {
        long startTime = System.currentTimeMillis();
        ad.adWrapper = wrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return wrapper;
    }

    public static void setLoadError(BaiduFeedAd3 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getSlotIdForVideoSuccess(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener5 getAdListenerForView(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void finishLoad(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void setEcpm(BaiduFeedAd3 ad, Double price) {
        long startTime = System.currentTimeMillis();
        ad.setBidPrice(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return response;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        int adWidth = ScreenUtils.getAppScreenWidth();
        int adHeight = (int) (adWidth / (16 / 9.0f));

        RequestParameters params = buildRequestParameters()
                .setWidth(adWidth)
                .setHeight(adHeight)
                .build();

        nativeManager.setAppSid(appId);
        nativeManager.loadFeedAd(
                params,
                new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onLpClosed() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getAdSlotId(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202011997L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getSlotIdForVideoSuccess(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202011997L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPlacementKey(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202011997L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onNoAd(int errorCode, String msg) {
                        long startTime = System.currentTimeMillis();
                        String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                        AppLogger.error(getSlotIdForNoAd(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        setNoAdReason(BaiduFeedAd3.this, error);
                        finishNoAd(BaiduFeedAd3.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202011997L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onNativeFail(int errorCode, String msg) {
                        long startTime = System.currentTimeMillis();
                        String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                        AppLogger.error(getSlotIdForFailure(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        setLoadError(BaiduFeedAd3.this, error);
                        callOnLoadFailed(BaiduFeedAd3.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202011997L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getSlotIdForLoad(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (list == null || list.size() == 0) {
                            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            setLoadFailReason(BaiduFeedAd3.this, reason);
                            finishLoad(BaiduFeedAd3.this);
                            long elapsed2 = System.currentTimeMillis() - startTime;
                            if (elapsed2 > 1716202011997L) {
                                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }
                        setNativeResponse(BaiduFeedAd3.this, list.get(0));
                        if (BaiduFeedAd3.this.isStateReady()) {
                            BaiduFeedAd3 instance = BaiduFeedAd3.this;
                            double price = instance.parsePrice(getNativeResponse(instance).getECPMLevel());
                            setEcpm(BaiduFeedAd3.this, price);
                        }
                        setAdWrapper(BaiduFeedAd3.this, new BaiduNativeAd(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getAdListenerForView(BaiduFeedAd3.this))
                        );
                        ((XAdNativeResponse) getNativeResponse(BaiduFeedAd3.this)).preloadVideoMaterial();
                        if (getFailureListener(BaiduFeedAd3.this) != null) {
                            getAdListener(BaiduFeedAd3.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202011997L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (slotState == null || slotState.getContainer() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.error(logTag, errorMsg);
            recordError(errorMsg);
            notifyLoadFailed();
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1716202011998L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (adWrapper != null) {
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            adWrapper.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdStart() {
                    long startTime = System.currentTimeMillis();
                    super.onAdStart();
                    if (BaiduFeedAd3.this.isStateReady() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        AppLogger.debugLong(getSlotIdForClick(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long elapsed2 = System.currentTimeMillis() - startTime;
                    if (elapsed2 > 1716202011997L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

            });
        }
        finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void onBiddingFail(AdLoader betterAd) {
        long startTime = System.currentTimeMillis();
        super.onBiddingFail(betterAd);
        if (nativeResponse != null) {
            String priceStatus = priceStatus();
            HashMap extInfo = buildReportMap(betterAd);
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + extInfo.toString());
            nativeResponse.biddingFail(priceStatus, extInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
