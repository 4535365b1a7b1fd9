/*
 * Loads a single native ad through the ByteDance ad SDK (TTAdSdk) as a bidding ad. One slot
 * builder is shared by the bid-token request and the load request, so both describe the same
 * 600x257, single-ad native request. On a successful load the first returned ad is stored, its
 * extra info is passed to handleExtras, it is wrapped in a CsjNativeAd and the listener gets
 * onAdLoaded. A null or empty result, or an SDK error, marks the load failed and reports a
 * message. The public static helpers give the anonymous SDK callback access to this loader's
 * fields and base-class methods, and every method prints its elapsed time once it passes one fixed
 * threshold.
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

import java.io.PrintStream;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeAdLoader2 extends BiddingAd {
    /**
     * Holds the SDK ad from the latest successful load. It stays null until onNativeAdLoad stores
     * one, and destroy and getMediaExtraJson both read it.
     */
    private TTNativeAd nativeAd;

    public NativeAdLoader2(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adStateCallback, String tag) {
        super(context, adSlotBase, positionConfigItem, adListener, adStateCallback, tag);
    }

    /**
     * Returns the ad it was given, so callers can assign and use the value in one expression.
     */
    public static TTNativeAd setNativeAd(NativeAdLoader2 loader, TTNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Behaves the same as reportFailure: both pass the message unchanged to the base class's
     * reportError.
     */
    public static void reportError(NativeAdLoader2 loader, String s) {
        long startTime = System.currentTimeMillis();
        loader.reportError(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getAdListener(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Marks the load failed through the base class. onNoAdFound does the same, so the error path
     * and the empty-result path share one failure state.
     */
    public static void onLoadError(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFailure(NativeAdLoader2 loader, String s) {
        long startTime = System.currentTimeMillis();
        loader.reportError(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd currentAd = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentAd;
    }

    public static void onNoAdFound(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper that is handed to callers as the loaded ad. The wrapper is passed in and
     * returned unchanged.
     */
    public static BaseNativeAd setAdContainer(NativeAdLoader2 loader, BaseNativeAd baseNativeAd) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = baseNativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    /**
     * Builds the request used both for the bid token and for the actual load. It asks for one
     * native ad of type 2 with a 600x257 accepted image size, and enables deep links.
     */
    private AdSlot buildAdSlot9() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        // Bid markup is attached only when it is non-empty. With empty markup the slot is sent as
        // a plain request.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Bid parameters are applied after the fixed settings and the markup, so anything
        // applyBidParams sets is built on top of them.
        applyBidParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public static AdListener5 getAdListener2(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getRequestKey(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        // The value returned as the request key is the loader's logTag field. The success callback
        // uses it as its log tag.
        String requestKey = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestKey;
    }

    public static AdListener5 getAdListener3(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject mediaExtraJson = getMediaExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraJson;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        TTNativeAd currentAd = this.nativeAd;
        if (currentAd != null) {
            currentAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadNativeAd(buildAdSlot9(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String message) {
                long callbackStart = System.currentTimeMillis();
                // The load is marked failed before the error is reported. The reported text is the
                // SDK error code, a decoded separator and the SDK message.
                NativeAdLoader2.onLoadError(NativeAdLoader2.this);
                NativeAdLoader2.reportFailure(NativeAdLoader2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716202012695L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long callbackStart = System.currentTimeMillis();
                // Only the first ad in the list is used. A null or empty list is treated as a
                // failure below.
                if (list != null && !list.isEmpty()) {
                    NativeAdLoader2.setNativeAd(NativeAdLoader2.this, list.get(0));
                    // Extra info is handled before the wrapper is built and before the listener
                    // hears about the load, so the listener sees the updated state.
                    NativeAdLoader2.this.handleExtras(NativeAdLoader2.getNativeAd(NativeAdLoader2.this).getMediaExtraInfo());
                    // The wrapper receives the stored SDK ad, the listener and this loader, so
                    // later events on the ad can reach both.
                    NativeAdLoader2.setAdContainer(NativeAdLoader2.this, new CsjNativeAd(NativeAdLoader2.getNativeAd(NativeAdLoader2.this), NativeAdLoader2.getAdListener3(NativeAdLoader2.this), NativeAdLoader2.this));
                    AppLogger.info(NativeAdLoader2.getRequestKey(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing listener is allowed: the ad is still stored and wrapped, and only
                    // the onAdLoaded notification is skipped.
                    if (NativeAdLoader2.getAdListener(NativeAdLoader2.this) != null) {
                        NativeAdLoader2.getAdListener2(NativeAdLoader2.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716202012695L) {
                        PrintStream printStream = System.out;
                        printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Reached for a null or empty list. The load is marked failed and a fixed decoded
                // message is reported.
                NativeAdLoader2.onNoAdFound(NativeAdLoader2.this);
                NativeAdLoader2.reportError(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed2 = System.currentTimeMillis() - callbackStart;
                if (elapsed2 > 1716202012695L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the JSON in three reflective steps: a named field of nativeAd, then a named field of
     * that object, then the result of a named method. nativeAd stays null until a successful load
     * stores one, and a missing field or method throws from here.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012695L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
