/*
 * Adapts the TTAdSdk draw-feed ad to the BiddingAd base class. onStartLoad asks the SDK for ads
 * using the slot from buildAdSlot. On success it keeps the first ad, passes its media extra info
 * to handleExtras, wraps it in a CsjNativeAd and then tells the listener the ad loaded. An empty
 * result or an error ends the load and reports an error string instead. wrapBidResponse swaps a
 * bid result for a VideoDrawRender attached to the slot's container, and getAdInfo reads extra
 * JSON out of the SDK ad object by reflection. The static helpers let the anonymous SDK listener
 * read and write this loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TTDrawAdLoader extends BiddingAd {
    /**
     * Null until a load succeeds. onDestroy checks for null, but onActivity and
     * fetchMediaExtraInfo dereference it directly and so expect a loaded ad.
     */
    private TTDrawFeedAd drawFeedAd;

    public TTDrawAdLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        super(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long t = System.currentTimeMillis();
        // Any reflection failure inside fetchMediaExtraInfo propagates out as the declared
        // Throwable.
        JSONObject retValue = fetchMediaExtraInfo();
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public void onDestroy() {
        long t = System.currentTimeMillis();
        // Covers destroy being called before any ad loaded or after an empty result.
        if (this.drawFeedAd != null) {
            this.drawFeedAd.destroy();
        }
        // Base cleanup runs only after the SDK ad has been destroyed.
        super.onDestroy();
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long t = System.currentTimeMillis();
        // The token is built from the same AdSlot that onStartLoad uses for the actual load.
        String retValue = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public void onStartLoad() {
        long t = System.currentTimeMillis();
        // createAdNative2 and buildAdSlot come from the base class. The SDK delivers the outcome
        // later, through exactly one of the two callbacks below.
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long t1 = System.currentTimeMillis();
                // A null or empty list counts as no fill: loading is finished first, then an error
                // is reported, and onAdLoaded is never called.
                if (list == null || list.isEmpty()) {
                    TTDrawAdLoader.resetAdState(TTDrawAdLoader.this);
                    TTDrawAdLoader.reportNoFill(TTDrawAdLoader.this,
                            IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    long o = System.currentTimeMillis() - t1;
                    if (o > 1716202012697L) {
                        System.out.println(o + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; any others in the list are dropped.
                TTDrawAdLoader.setDrawFeedAd(TTDrawAdLoader.this, list.get(0));
                TTDrawAdLoader tTDrawAdLoader = TTDrawAdLoader.this;
                tTDrawAdLoader.handleExtras(TTDrawAdLoader.getDrawFeedAd(tTDrawAdLoader).getMediaExtraInfo());
                TTDrawAdLoader.getDrawFeedAd(TTDrawAdLoader.this).setCanInterruptVideoPlay(true);
                // The wrapper is stored before the listener is notified, so it is already in place
                // when onAdLoaded runs.
                TTDrawAdLoader.setAdWrapper(TTDrawAdLoader.this, new CsjNativeAd(TTDrawAdLoader.getDrawFeedAd(TTDrawAdLoader.this), TTDrawAdLoader.getLoadListener(TTDrawAdLoader.this), TTDrawAdLoader.this));
                // Checks getListener but calls getAdListener. Both read the same listener field,
                // so the null check covers the call.
                if (TTDrawAdLoader.getListener(TTDrawAdLoader.this) != null) {
                    TTDrawAdLoader.getAdListener(TTDrawAdLoader.this).onAdLoaded();
                }
                long o1 = System.currentTimeMillis() - t1;
                if (o1 > 1716202012697L) {
                    System.out.println(o1 + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long t1 = System.currentTimeMillis();
                // Mirrors the no-fill path: loading is finished first, then the error code and
                // message are joined into one string and reported, and finally a log line is
                // written.
                TTDrawAdLoader.resetAdStateOnError(TTDrawAdLoader.this);
                TTDrawAdLoader.reportLoadError(TTDrawAdLoader.this,
                        i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + str);
                AppLogger.info(TTDrawAdLoader.getLogTag(TTDrawAdLoader.this),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long o = System.currentTimeMillis() - t1;
                if (o > 1716202012697L) {
                    System.out.println(o + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdResult wrapBidResponse(AdResult adResult) {
        long t = System.currentTimeMillis();
        AdResult retValue = super.wrapBidResponse(adResult);
        // A result that is already a VideoDrawRender is returned as is, so wrapping twice does not
        // nest renders.
        if (!(retValue instanceof VideoDrawRender)) {
            // With no slot state or no container there is nothing to attach a render to, so the
            // base result is returned unchanged.
            ViewGroup container = this.slotState == null ? null : this.slotState.getContainer();
            if (container == null) {
                long o = System.currentTimeMillis() - t;
                if (o > 1716202012697L) {
                    System.out.println(o + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                return retValue;
            }
            // The new render replaces the base result entirely; retValue is not passed into it.
            VideoDrawRender adView = new VideoDrawRender(this.context, container);
            if (this.slotState.getSizes() != null) {
                adView.setGradientColors(this.slotState.getSizes());
            }
            // A zero value leaves the render's text color untouched.
            if (this.slotState.getAdType() != 0) {
                adView.setTextColor(this.slotState.getAdType());
            }
            long o1 = System.currentTimeMillis() - t;
            if (o1 > 1716202012697L) {
                System.out.println(o1
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return adView;
        }
        long o2 = System.currentTimeMillis() - t;
        if (o2 > 1716202012697L) {
            System.out.println(o2 + IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
        return retValue;
    }

    @Override
    public void onActivity(Activity activity) {
        long t = System.currentTimeMillis();
        if (activity != null) {
            // Needs a loaded drawFeedAd. A null activity skips only the SDK call, and the base
            // class still receives the value.
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        super.onActivity(activity);
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks two field reads down from drawFeedAd, then calls a no-argument method on the inner
     * object and casts its result. A missing member, or a result that is not a JSONObject, throws
     * out of this method.
     */
    public JSONObject fetchMediaExtraInfo() throws Throwable {
        long t = System.currentTimeMillis();
        // Reads the extra-info JSON through two nested private fields of the SDK ad object
        JSONObject retValue = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd)
                .field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .get())
                .field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .get())
                .method(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .get();
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * resetAdState and resetAdStateOnError both just call finishLoad; they differ only in which
     * callback uses them.
     */
    public static void resetAdState(TTDrawAdLoader tTDrawAdLoader) {
        long t = System.currentTimeMillis();
        tTDrawAdLoader.finishLoad();
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getAdListener and getLoadListener all return the same listener field.
     */
    public static AdListener5 getListener(TTDrawAdLoader tTDrawAdLoader) {
        long t = System.currentTimeMillis();
        AdListener5 retValue = tTDrawAdLoader.listener;
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public static void resetAdStateOnError(TTDrawAdLoader tTDrawAdLoader) {
        long t = System.currentTimeMillis();
        tTDrawAdLoader.finishLoad();
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportLoadError and reportNoFill both pass the string to reportError unchanged.
     */
    public static void reportLoadError(TTDrawAdLoader tTDrawAdLoader, String str) {
        long t = System.currentTimeMillis();
        tTDrawAdLoader.reportError(str);
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNoFill(TTDrawAdLoader tTDrawAdLoader, String str) {
        long t = System.currentTimeMillis();
        tTDrawAdLoader.reportError(str);
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(TTDrawAdLoader tTDrawAdLoader) {
        long t = System.currentTimeMillis();
        String retValue = tTDrawAdLoader.logTag;
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public static TTDrawFeedAd getDrawFeedAd(TTDrawAdLoader tTDrawAdLoader) {
        long t = System.currentTimeMillis();
        TTDrawFeedAd retValue = tTDrawAdLoader.drawFeedAd;
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Returns the stored value so a call can be used as an expression; setAdWrapper follows the
     * same pattern.
     */
    public static TTDrawFeedAd setDrawFeedAd(TTDrawAdLoader tTDrawAdLoader, TTDrawFeedAd tTDrawFeedAd) {
        long t = System.currentTimeMillis();
        tTDrawAdLoader.drawFeedAd = tTDrawFeedAd;
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tTDrawFeedAd;
    }

    public static AdListener5 getAdListener(TTDrawAdLoader tTDrawAdLoader) {
        long t = System.currentTimeMillis();
        AdListener5 retValue = tTDrawAdLoader.listener;
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public static AdListener5 getLoadListener(TTDrawAdLoader tTDrawAdLoader) {
        long t = System.currentTimeMillis();
        AdListener5 retValue = tTDrawAdLoader.listener;
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes the base class's adWrapper field, which onDrawFeedAdLoad fills with the CsjNativeAd.
     */
    public static BaseNativeAd setAdWrapper(TTDrawAdLoader tTDrawAdLoader, BaseNativeAd baseNativeAd) {
        long t = System.currentTimeMillis();
        tTDrawAdLoader.adWrapper = baseNativeAd;
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012697L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }
}
