package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressDrawFeedAd extends BiddingAd {
    public TTNativeExpressAd expressAd;

    public ExpressDrawFeedAd(Context context, AdSlotBase codeId, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState holder, String source) {
        super(context, codeId, configItem, listener, holder, source);
    }

    public static void finishLoadFailure(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getSuccessListener(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getShowListener(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTag(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void reportLoadError(ExpressDrawFeedAd ad, String message) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ad.recordError(message);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getLoadedListener(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportRenderError(ExpressDrawFeedAd ad, String message) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ad.recordError(message);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishLoadEmpty(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getErrorTag(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getShowCallback(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getClickCallback(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void finishRenderFailure(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getClickListener(ExpressDrawFeedAd ad) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    private AdSlot buildAdSlot4() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ViewGroup container = null;
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlotState adSlotState = this.slotState;
        if (adSlotState != null) {
            container = adSlotState.getContainer();
        }
        // Prefer the container's measured size over the screen size
        if (container != null) {
            int width = container.getWidth();
            int height = container.getHeight();
            if (width > 0 && height > 0) {
                screenWidth = width;
                screenHeight = height;
            }
        }

        AdSlot.Builder adCount = new AdSlot.Builder()
                .setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtils2.dpToPx(screenWidth), DensityUtils2.dpToPx(screenHeight))
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(1);
        if (!TextUtils.isEmpty(this.adMarkup)) {
            adCount.withBid(this.adMarkup);
        }
        applyBidParams(adCount);
        AdSlot adSlotBuild = adCount.build();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    @Override
    public void destroyAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
            this.expressAd = null;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 9);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onStartLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot4BuildAdSlot4 = buildAdSlot4();
        createAdNative2().loadExpressDrawFeedAd(adSlot4BuildAdSlot4, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                long jCurrentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getLogTag(ExpressDrawFeedAd.this), StringCipher.decode(new byte[]{}, new byte[]{}) + code +
                        StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadError(ExpressDrawFeedAd.this, code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                finishLoadFailure(ExpressDrawFeedAd.this);
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1716202012686L) {
                    System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                if (list == null || list.size() == 0) {
                    finishLoadEmpty(ExpressDrawFeedAd.this);
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1716202012686L) {
                        System.out.println(jCurrentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    ExpressDrawFeedAd.this.expressAd = list.get(0);
                    ExpressDrawFeedAd expressDrawFeedAd = ExpressDrawFeedAd.this;
                    expressDrawFeedAd.handleExtras(expressDrawFeedAd.expressAd.getMediaExtraInfo());
                    ExpressDrawFeedAd.this.expressAd.setCanInterruptVideoPlay(true);
                    ExpressDrawFeedAd expressDrawFeedAd2 = ExpressDrawFeedAd.this;
                    expressDrawFeedAd2.expressAd.setDownloadListener(new AppDownloadTracker(expressDrawFeedAd2));
                    ExpressDrawFeedAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            if (getClickListener(ExpressDrawFeedAd.this) != null) {
                                getClickCallback(ExpressDrawFeedAd.this).onAdClicked();
                            }
                            long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis22 > 1716202012686L) {
                                System.out.println(jCurrentTimeMillis22 + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            if (getShowListener(ExpressDrawFeedAd.this) != null) {
                                getShowCallback(ExpressDrawFeedAd.this).onAdShowed();
                            }
                            long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis22 > 1716202012686L) {
                                System.out.println(jCurrentTimeMillis22 + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            AppLogger.error(ExpressDrawFeedAd.getErrorTag(ExpressDrawFeedAd.this), StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                            finishRenderFailure(ExpressDrawFeedAd.this);
                            reportRenderError(ExpressDrawFeedAd.this, code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                            long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis22 > 1716202012686L) {
                                System.out.println(jCurrentTimeMillis22 + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            if (getSuccessListener(ExpressDrawFeedAd.this) != null) {
                                getLoadedListener(ExpressDrawFeedAd.this).onAdLoaded();
                            }
                            long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis22 > 1716202012686L) {
                                System.out.println(jCurrentTimeMillis22 + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    ExpressDrawFeedAd.this.expressAd.render();
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1716202012686L) {
                        System.out.println(jCurrentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAdView(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null
                && this.slotState != null && this.slotState.getContainer() != null) {
            this.slotState.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public Object getAdInfo() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectReflectMediaExtra = reflectMediaExtra();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObjectReflectMediaExtra;
    }

    public JSONObject reflectMediaExtra() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringCipher.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringCipher.decode(new byte[]{}, new byte[]{}))
                .get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716202012686L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
