/*
 * Loads a single native ad through the Pangle TTAdSdk for a bidding slot and hands it to the
 * listener wrapped in a CsjNativeAd. onStartLoad builds an AdSlot with buildAdSlot6 and requests
 * the ad. The asynchronous callback then takes one of two paths: it resets the loader and reports
 * an error, or it stores the first ad, passes the ad's media extra info to handleExtras, installs
 * the renderer and fires onAdLoaded. getBidToken uses the same slot builder, so the markup and bid
 * params set there also shape the token. The static accessors give the anonymous callback access
 * to fields inherited from BiddingAd, and release destroys the stored ad before the base class
 * cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleNativeAdLoader extends BiddingAd {
    /**
     * Null until a load succeeds. It is written only through setNativeAd and read by release,
     * extractExtraInfo and getNativeAd.
     */
    private TTNativeAd nativeAd;

    public PangleNativeAdLoader(Context context, AdSlotBase slotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState slotState, String str) {
        super(context, slotBase, positionConfigItem, listener, slotState, str);
    }

    @Override
    public void onActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The AdSlot passed here includes withBid only when adMarkup is non-empty, so the token
        // request follows the loader's current bidding state.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return biddingToken;
    }

    /**
     * Returns as soon as the request is queued; the outcome arrives later through one of the two
     * listener methods below.
     */
    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot6();
        createAdNative2().loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                // The loader's state is reset before the error is reported, so whatever runs on
                // the error report sees the loader already cleared. The message is the numeric
                // code, a decoded separator and the SDK text; for example, code 40001 with text
                // "no ad" gives "40001", the separator, then "no ad".
                PangleNativeAdLoader.resetState(PangleNativeAdLoader.this);
                PangleNativeAdLoader.reportErrorMessage(PangleNativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as a failure. It takes the same
                // reset-then-report order as onError, but with a fixed decoded message instead of
                // an SDK code.
                if (list == null || list.isEmpty()) {
                    PangleNativeAdLoader.clearState(PangleNativeAdLoader.this);
                    PangleNativeAdLoader.reportLoadFailure(PangleNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }
                // Only the first ad is used; the slot asks for one ad with setAdCount(1).
                PangleNativeAdLoader.setNativeAd(PangleNativeAdLoader.this, list.get(0));
                // handleExtras gets the ad's media extra info before the renderer exists, so
                // anything it sets is already in place when CsjNativeAd is built.
                PangleNativeAdLoader.this.handleExtras(PangleNativeAdLoader.getNativeAd(PangleNativeAdLoader.this).getMediaExtraInfo());
                // The renderer holds the SDK ad, the listener and this loader, and is stored in
                // the inherited adWrapper field.
                PangleNativeAdLoader.setRenderer(PangleNativeAdLoader.this, new CsjNativeAd(PangleNativeAdLoader.getNativeAd(PangleNativeAdLoader.this), PangleNativeAdLoader.getCallbackRef(PangleNativeAdLoader.this), PangleNativeAdLoader.this));
                AppLogger.info(PangleNativeAdLoader.getPositionId(PangleNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getCallback and getAdListener read the same listener field, so this null check
                // guards the onAdLoaded call that follows.
                if (PangleNativeAdLoader.getCallback(PangleNativeAdLoader.this) != null) {
                    PangleNativeAdLoader.getAdListener(PangleNativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = this.nativeAd;
        // destroy runs only if a load has stored an ad; the base release runs in every case after
        // it.
        if (ad != null) {
            ad.destroy();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extractExtraInfo = extractExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return extractExtraInfo;
    }

    /**
     * Builds a request for one native ad with deep-link support and an accepted image size of 600
     * by 257. applyBidParams runs last, so it can override anything set before it, including the
     * bid markup.
     */
    private AdSlot buildAdSlot6() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyBidParams(builder);
        AdSlot build = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return build;
    }

    /**
     * The field and method names come from StringDecoder at run time. If the SDK object lacks
     * them, ReflectUtils throws instead of returning null, and a result that is not a JSONObject
     * fails the cast with a ClassCastException.
     */
    public JSONObject extractExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two private fields of the SDK's ad object, then calls a method on the result
        JSONObject info = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return info;
    }

    /**
     * getCallbackRef, getCallback and getAdListener all return the same inherited listener field;
     * the callback uses them for different purposes, but they give identical results.
     */
    public static AdListener5 getCallbackRef(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return callback;
    }

    public static AdListener5 getCallback(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return callback;
    }

    /**
     * Stores the renderer in the inherited adWrapper field and returns the same object, so the
     * call can be used inline.
     */
    public static BaseNativeAd setRenderer(PangleNativeAdLoader loader, BaseNativeAd renderer) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = renderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return renderer;
    }

    /**
     * Reads the inherited positionId, which the success path uses as the log tag.
     */
    public static String getPositionId(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return str;
    }

    public static AdListener5 getAdListener(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return callback;
    }

    /**
     * resetState and clearState both only call reset; onError uses the first and the empty-list
     * path uses the second.
     */
    public static void resetState(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * reportLoadFailure and reportErrorMessage both forward straight to reportError with the given
     * text.
     */
    public static void reportLoadFailure(PangleNativeAdLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        loader.reportError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the ad it was given, so the assignment can be chained.
     */
    public static TTNativeAd setNativeAd(PangleNativeAdLoader loader, TTNativeAd ad) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return ad;
    }

    public static void reportErrorMessage(PangleNativeAdLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        loader.reportError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns whatever setNativeAd stored last, or null before any successful load.
     */
    public static TTNativeAd getNativeAd(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return ad;
    }

    public static void clearState(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012689L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
