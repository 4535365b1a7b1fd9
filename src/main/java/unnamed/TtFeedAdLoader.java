/*
 * Loads one feed ad through TTAdSdk and wraps it for the rest of the ad pipeline. onStartLoad
 * builds an AdSlot with buildAdSlot2 and requests the ad. On success the callback stores the first
 * TTFeedAd in feedAd, wraps it in CsjNativeAd as adWrapper, passes its media extra to handleExtras
 * and calls onAdLoaded. On error it ends the load state and reports the failure. getBidToken
 * builds the same kind of slot to ask for a bidding token, getAdInfo reads data out of feedAd by
 * reflection, and the static accessors are what the anonymous callback uses to read and set loader
 * state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 封装穿山甲feed请求
 */
public class TtFeedAdLoader extends BiddingAd {
    /**
     * Set only by the load callback through setFeedAd; it is null before a successful load and
     * after destroy, and readMediaExtraJson depends on it being set.
     */
    private TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdSlotBase slot, PositionConfigBean.PositionConfigItem positionId, AdListener5 listener, AdSlotState adSlotState, String currentRequestId) {
        super(context, slot, positionId, listener, adSlotState, currentRequestId);
        // Because this is set in the constructor, every slot from buildAdSlot2, for loads and bid
        // tokens alike, asks for render control.
        renderControlEnabled = true;
    }

    // 通过反射逐层读取广告对象内部字段，最终取得其 JSON 数据
    public JSONObject readMediaExtraJson() throws Throwable {
        // Each reflect(...).field(...).get() step goes one internal field deeper from feedAd, and
        // the last step calls a method on the innermost object and casts its result to JSONObject;
        // a missing field or method makes ReflectUtils throw, and the declared Throwable passes
        // that on to getAdInfo's caller.
        return (JSONObject) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                        (Object) ReflectUtils.reflect(
                                                        (Object) ReflectUtils.reflect(feedAd)
                                                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                                .get()
                                                )
                                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .get()
                                )
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return readMediaExtraJson();
    }

    public static String getAdLogTag(TtFeedAdLoader loader) {
        return loader.logTag;
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad is destroyed; nulling feedAd makes a
        // second destroy skip it and makes getFeedAd return null afterwards.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    public static String getSlotName(TtFeedAdLoader loader) {
        return loader.positionId;
    }

    @Override
    public String getBidToken() {
        // The token is built from the same slot settings as the real load, and the false and 5
        // arguments go to getBiddingToken as they stand.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false,
                5);
    }

    public static AdListener5 getAdListener(TtFeedAdLoader ttFeedAdLoader) {
        return ttFeedAdLoader.listener;
    }

    private AdSlot buildAdSlot2() {
        // One ad per request, with an accepted image size of 640 by 320, deep links allowed and
        // the user id and media extra from the base class.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // Bid parameters are added to the builder before the optional render-control and bid
        // flags, and all of them before build.
        applyBidParams(adSlotBuilder);
        if (renderControlEnabled) {
            adSlotBuilder.supportRenderControl();
        }
        // TextUtils.isEmpty is true for both null and "", so only a real markup string turns this
        // into a load of that specific bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        return adSlotBuilder.build();
    }

    /**
     * Returns its argument so the callback could use the stored ad in the same expression.
     */
    public static TTFeedAd setFeedAd(TtFeedAdLoader ttFeedAdLoader, TTFeedAd tTFeedAd) {
        ttFeedAdLoader.feedAd = tTFeedAd;
        return tTFeedAd;
    }

    public static AdListener5 getLoadListener(TtFeedAdLoader feedAd) {
        return feedAd.listener;
    }

    public static String getLogTag(TtFeedAdLoader ttFeedAdLoader) {
        return ttFeedAdLoader.logTag;
    }

    public static BaseNativeAd<?> setNativeAd(TtFeedAdLoader loader, BaseNativeAd<?> nativeAd) {
        loader.adWrapper = nativeAd;
        return nativeAd;
    }

    public static AdListener5 getCallbackListener(TtFeedAdLoader loader) {
        return loader.listener;
    }

    public static String getCodeId(TtFeedAdLoader ttFeedAdLoader) {
        return ttFeedAdLoader.codeId;
    }

    public static String getAdCodeId(TtFeedAdLoader ttFeedAdLoader) {
        return ttFeedAdLoader.codeId;
    }

    /**
     * Same effect as resetLoadState; the callback uses this name for the empty-result case and the
     * other for the error case.
     */
    public static void notifyReady(TtFeedAdLoader ttFeedAdLoader) {
        ttFeedAdLoader.finishLoad();
    }

    public static String getSlotLabel(TtFeedAdLoader adLoader) {
        return adLoader.positionId;
    }

    public static TTFeedAd getFeedAd(TtFeedAdLoader adLoader) {
        return adLoader.feedAd;
    }

    @Override
    public void onStartLoad() {
        // The listener runs later when the SDK answers, and it reaches this loader through
        // TtFeedAdLoader.this.
        createAdNative2().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                AppLogger.info(
                        TtFeedAdLoader.getAdLogTag(TtFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdLoader.getSlotName(TtFeedAdLoader.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdLoader.getCodeId(TtFeedAdLoader.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg
                );
                // The load state is closed before onLoadFailed is called, and the failure text is
                // the error code, a decoded separator, then the SDK message.
                resetLoadState(TtFeedAdLoader.this);
                reportLoadError(
                        TtFeedAdLoader.this,
                        errorCode +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                errorMsg
                );
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                AppLogger.info(
                        TtFeedAdLoader.getLogTag(TtFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdLoader.getSlotLabel(TtFeedAdLoader.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdLoader.getAdCodeId(TtFeedAdLoader.this)
                );
                // A null or empty list only ends the load: neither onAdLoaded nor onLoadFailed is
                // called, so the listener gets no result.
                if (list == null || list.isEmpty()) {
                    notifyReady(TtFeedAdLoader.this);
                    return;
                }
                // Only the first ad is kept, matching the single ad the slot requests.
                setFeedAd(TtFeedAdLoader.this, list.get(0));
                // feedAd must be stored first because the wrapper is built from getFeedAd, and it
                // shares the loader's listener.
                setNativeAd(TtFeedAdLoader.this, new CsjNativeAd(TtFeedAdLoader.getFeedAd(TtFeedAdLoader.this), TtFeedAdLoader.getLoadListener(TtFeedAdLoader.this), TtFeedAdLoader.this));
                handleExtras(list.get(0).getMediaExtraInfo());
                // The null check and the onAdLoaded call read the same listener field through two
                // accessors.
                if (TtFeedAdLoader.getCallbackListener(TtFeedAdLoader.this) != null) {
                    TtFeedAdLoader.getAdListener(TtFeedAdLoader.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Adds nothing beyond the base class behaviour.
        super.showAd(activity);
    }

    public static void resetLoadState(TtFeedAdLoader loader) {
        loader.finishLoad();
    }

    /**
     * Lets the anonymous callback hand the combined error text to the inherited onLoadFailed.
     */
    public static void reportLoadError(TtFeedAdLoader loader, String error) {
        loader.onLoadFailed(error);
    }
}
