/*
 * Wraps one Baidu express interstitial ad in the host app's loader lifecycle. loadAd builds the
 * SDK ad, registers an anonymous listener and starts the request. SDK callbacks are turned into
 * calls on the shared listener field, into failure reports, or into loadNext so another source can
 * be tried. showAd and onBiddingFail use the same interstitialAd field, so they depend on loadAd
 * having run first. Each method times its own body and prints the elapsed time with a decoded
 * suffix only when it passes a fixed constant. The static accessors at the bottom each read one
 * inherited field or call one inherited method on the instance they are given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Loader for one ad position. The ad object lives in interstitialAd, and the tag, listener and ids
 * come from BaseAdLoader, which the constructor fills.
 */
public class BaiduExpressInterstitialLoader extends BaseAdLoader {

    /**
     * Null until loadAd runs. Each loadAd call replaces it with a new SDK object, so later show,
     * bidding and reflection calls act on the most recent request.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument unchanged to BaseAdLoader, which stores context, slot, config item,
     * listener, slot state and inherit mode; this class adds nothing at construction time.
     */
    public BaiduExpressInterstitialLoader(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState adSlotState, String inheritMode) {
        super(context, adSlot, positionConfigItem, listener, adSlotState, inheritMode);
    }

    @Override
    public boolean isEnabled() {
        // Every method here follows the same pattern: take a start time, do the work, subtract,
        // and print only if the difference is greater than the constant. For example, a start of
        // 1000 ms and an end of 1003 ms gives 3, which is not greater, so nothing is printed.
        long start = System.currentTimeMillis();
        // The enabled decision is left entirely to the base class; this override only adds the
        // timing check around it.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always reports INTERACTION, whatever the position config says. Code that picks or groups
        // loaders by source type will therefore treat this loader as an interaction ad.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // A fresh SDK ad is built from the inherited context and posId, and the app sid is set on
        // it before anything else so the request is tied to the right app.
        interstitialAd = new ExpressInterstitialAd(context, posId);
        interstitialAd.setAppSid(appId);
        // The listener is registered before setRequestParameters and load, so callbacks fired
        // during the request reach it. Inside the listener, BaiduExpressInterstitialLoader.this
        // refers to the outer loader, which the static accessors below take as their argument.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                AppLogger.info(getTagClick(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getClickListenerNotify and getClickListener both return the same listener field,
                // so the null check protects the call made on the next line.
                if (getClickListenerNotify(BaiduExpressInterstitialLoader.this) != null) {
                    getClickListener(BaiduExpressInterstitialLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long start = System.currentTimeMillis();
                AppLogger.info(getTagClose(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getCloseListener and getCloseListenerNotify read the same listener field, so a
                // closed notification is sent only when a listener exists.
                if (getCloseListener(BaiduExpressInterstitialLoader.this) != null) {
                    getCloseListenerNotify(BaiduExpressInterstitialLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int code, String s) {
                long start = System.currentTimeMillis();
                AppLogger.info(getTagFailed(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure is reported through notifyFailure before loadNext is called.
                // Listeners therefore learn about this source's error before the next source
                // starts loading.
                handleAdFailed(BaiduExpressInterstitialLoader.this, code, s);
                fallbackAfterAdFailed(BaiduExpressInterstitialLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String s) {
                long start = System.currentTimeMillis();
                AppLogger.info(getTagNoAd(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // No fill is handled exactly like a failed request: it is reported with the SDK's
                // code and message, and then loadNext moves on.
                handleNoAd(BaiduExpressInterstitialLoader.this, code, s);
                fallbackAfterNoAd(BaiduExpressInterstitialLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long start = System.currentTimeMillis();
                // Cache failure is only logged. It does not report failure or move on, so the flow
                // waits for another callback such as onAdFailed or onNoAd.
                AppLogger.info(getTagCacheFailed(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AppLogger.info(getTagDownloadFailed(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // This callback, not onADLoaded, is where the loader tells its listener the ad is
                // ready. The price from getECPMLevel is parsed and stored through setBidPrice only
                // when isStateReady holds, so a bidding flow can compare it before the loaded
                // notification goes out.
                if (isStateReady()) {
                    double ecpmPrice = parsePrice(getInterstitialAd(BaiduExpressInterstitialLoader.this).getECPMLevel());
                    reportEcpm(BaiduExpressInterstitialLoader.this, ecpmPrice);
                }
                // getListenerForClose and getLoadedListener both return the same listener field,
                // so the null check protects the onAdLoaded call.
                if (getListenerForClose(BaiduExpressInterstitialLoader.this) != null) {
                    AppLogger.info(getTagDownloadSuccess(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadedListener(BaiduExpressInterstitialLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                // The landing page closing is only logged; no listener is notified.
                AppLogger.info(getTagLpClosed(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long start = System.currentTimeMillis();
                AppLogger.info(getTagExposed(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getExposedListener and getListener read the same listener field; the check
                // avoids a null call when no listener was passed in.
                if (getExposedListener(BaiduExpressInterstitialLoader.this) != null) {
                    getListener(BaiduExpressInterstitialLoader.this).onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long start = System.currentTimeMillis();
                // An exposure failure is reported with the fixed code -100, the same code showAd
                // uses when the ad is not ready, so listeners cannot tell these two cases apart by
                // code.
                notifyFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long start = System.currentTimeMillis();
                // Only logs. The loaded notification is sent from onVideoDownloadSuccess instead.
                AppLogger.info(getTagLoaded(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long start = System.currentTimeMillis();
                // Cache success is only logged. The loaded notification and the price are handled
                // in onVideoDownloadSuccess.
                AppLogger.info(getTagCacheSuccess(BaiduExpressInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The builder from buildRequestParameters is built and attached before load(), so the
        // request carries these parameters.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long start = System.currentTimeMillis();
        // Reaches two levels into the SDK ad object's internal fields by reflection
        Object data = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The second lookup runs on whatever object the first one returned, so it depends on the
        // first field holding an object of the expected type.
        Object result = ReflectUtils.reflect(data).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The null check covers showAd being called before loadAd, and isReady covers a request
        // that has not finished or has failed. Either case is reported as failure code -100 and
        // nothing is shown.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The base bidding-fail handling runs first, then the SDK is told the bid was lost, but
        // only if a request object exists.
        super.onBiddingFail(adLoader);
        if (interstitialAd != null) {
            // The price string from priceStatus and the map from buildReportMap, which is built
            // from the winning loader, are logged together with the slot code id and posId. The
            // same values are then passed to biddingFail so the log matches what the SDK receives.
            String shortPrice = priceStatus();
            HashMap map = buildReportMap(adLoader);
            AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot().resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + shortPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            interstitialAd.biddingFail(shortPrice, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static access to the private ad field, used by the listener's download-success callback to
     * read the ECPM level.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        ExpressInterstitialAd ad = baiduExpressInterstitialLoader.interstitialAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * This accessor and every other getTag* method return the same inherited tag field, so all
     * callback logs share one tag.
     */
    public static String getTagExposed(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * All listener accessors return the same inherited listener field; their different names do
     * not select different listeners.
     */
    public static AdListener5 getExposedListener(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduExpressInterstitialLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListener(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduExpressInterstitialLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the parsed ECPM through setBidPrice. The double is boxed to Double at the call site.
     */
    public static void reportEcpm(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader, Double d) {
        long start = System.currentTimeMillis();
        baiduExpressInterstitialLoader.setBidPrice(d);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getClickListener(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduExpressInterstitialLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagClose(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getCloseListenerNotify(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduExpressInterstitialLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCloseListener(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduExpressInterstitialLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagCacheFailed(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagClick(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagLoaded(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getListenerForClose(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduExpressInterstitialLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagLpClosed(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls loadNext on the given loader after a failed request. This and fallbackAfterNoAd do the
     * same thing.
     */
    public static void fallbackAfterAdFailed(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        baiduExpressInterstitialLoader.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagCacheSuccess(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same as fallbackAfterAdFailed; used after a no-fill callback, once handleNoAd has reported
     * the failure.
     */
    public static void fallbackAfterNoAd(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        baiduExpressInterstitialLoader.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getLoadedListener(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduExpressInterstitialLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getClickListenerNotify(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduExpressInterstitialLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagDownloadFailed(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagDownloadSuccess(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagNoAd(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the SDK's error code and message unchanged to notifyFailure.
     */
    public static void handleNoAd(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader, int i, String msg) {
        long start = System.currentTimeMillis();
        baiduExpressInterstitialLoader.notifyFailure(i, msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagFailed(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduExpressInterstitialLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the SDK's code and message unchanged to notifyFailure; handleNoAd does the same, so
     * both failure paths reach listeners the same way.
     */
    public static void handleAdFailed(BaiduExpressInterstitialLoader baiduExpressInterstitialLoader, int i, String msg) {
        long start = System.currentTimeMillis();
        baiduExpressInterstitialLoader.notifyFailure(i, msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
