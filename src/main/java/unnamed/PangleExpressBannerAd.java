/*
 * Wraps a Pangle express banner as a bidding ad. It builds an AdSlot sized to the host container,
 * loads one banner through the SDK and renders it, then attaches its view to the container when
 * shown. Results flow back through the inherited listener: render success reports loaded, onAdShow
 * reports shown, and both SDK load errors and render failures go to notifyLoadFailed. The loaded
 * ad and its interaction listener are kept in fields so that showAd can attach them again, and the
 * static accessors give the anonymous callbacks access to that state. destroy releases the SDK ad
 * and clears the field, which makes later showAd calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleExpressBannerAd extends BiddingAd {
    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    private boolean showPending;
    /**
     * Both pending flags are cleared together in onAdShow.
     */
    private boolean renderPending;

    /**
     * Passed as the accepted express view height when the slot is built, so it must be set before
     * getBidToken or onStartLoad to take effect; 0 is the default.
     */
    public int expressHeight = 0;
    public PangleExpressBannerAd(Context context, AdSlotBase adSlotBase,PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener,
                                 AdSlotState adSlotState,String prefer) {
        super(context, adSlotBase, configItem, adListener, adSlotState,prefer);
    }

    // Reads the bid info out of the SDK's internal ad objects via reflection.
    public JSONObject getBidExtraInfo() throws Throwable {
        // Follows two nested fields from the loaded ad, then calls a no-argument method on the
        // innermost object and casts its result to JSONObject. Any failure in the chain propagates
        // as Throwable through getAdInfo.
        Object obj =expressAd;
        obj = ReflectUtils.reflect(obj).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        obj = ReflectUtils.reflect(obj).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        return (JSONObject) ReflectUtils.reflect(obj).method(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
    }

    /**
     * The click, show, close and load getters and their "check" variants all return the same
     * inherited listener; the callbacks use one getter for the null test and another for the call.
     */
    public static AdListener5 getClickCallback(PangleExpressBannerAd ad) {
        return ad.listener;
    }

    public static void notifyLoadFailed(PangleExpressBannerAd ad) {
        ad.notifyLoadFailed();
    }

    /**
     * Works out the accepted express width from the container's content width, with 320 as the
     * fallback. For example, a container 1080 wide with 20 padding on each side gives 1040, which
     * is then passed through DensityUtils2.dpToPx. A container that has not been laid out yet
     * reports width 0, so it also falls back to 320.
     */
    private AdSlot buildAdSlot5() {
        int i;
        AdSlotState state = slotState;
        if (state != null && state.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            i = container.getWidth()
                    - container.getPaddingStart() - container.getPaddingEnd();
            if (i > 0) {
                i = DensityUtils2.dpToPx(i);
            } else {
                i = 320;
            }
        } else {
            i = 320;
        }

        // Requests a single ad with deep links enabled, a fixed 640x320 image size, and the width
        // computed above with expressHeight.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(i, expressHeight)
                .setImageAcceptedSize(640, 320);
        // When a winning bid's markup is present, the slot loads that specific bid instead of a
        // plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // Runs before build() so any bid parameters from the base class are part of the final
        // slot.
        applyBidParams(builder);
        return builder.build();
    }

    public static AdListener5 getShowCallback(PangleExpressBannerAd ad) {
        return ad.listener;
    }

    public static AdListener5 getCloseCallbackCheck(PangleExpressBannerAd ad) {
        return ad.listener;
    }

    public static TTNativeExpressAd getExpressAd(PangleExpressBannerAd ad) {
        return ad.expressAd;
    }

    public static String getAdIdOnRenderFail(PangleExpressBannerAd ad) {
        return ad.logTag;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(PangleExpressBannerAd ad) {
        return ad.interactionListener;
    }
    public static void reportLoadError(PangleExpressBannerAd selfObj,String msg){
        selfObj.recordError(msg);
    }

    public static AdListener5 getLoadCallbackCheck(PangleExpressBannerAd ad) {
        return ad.listener;
    }

    public static String getAdIdOnShow(PangleExpressBannerAd ad) {
        return ad.logTag;
    }

    public static AdListener5 getCloseCallback(PangleExpressBannerAd selfObj){
        return selfObj.listener;
    }
    public static AdListener5 getLoadCallback(PangleExpressBannerAd ad) {
        return ad.listener;
    }

    /**
     * Like the other static setters here, it returns the value it assigned.
     */
    public static boolean setShowPending(PangleExpressBannerAd ad, boolean pending) {
        ad.showPending = pending;
        return pending;
    }

    public static AdListener5 getShowCallbackCheck(PangleExpressBannerAd ad) {
        return ad.listener;
    }

    public static String getAdIdOnRenderSuccess(PangleExpressBannerAd ad) {
        return ad.logTag;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(
            PangleExpressBannerAd ad, TTNativeExpressAd.ExpressAdInteractionListener value) {
        ad.interactionListener = value;
        return value;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return getBidExtraInfo();
    }

    @Override
    public String getBidToken() {
        // Builds the same slot as onStartLoad, so the token describes the same code id and size as
        // the later load request.
        AdSlot adSlot = buildAdSlot5();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot,true, 1);
    }

    @Override
    public void onStartLoad() {
        AdSlot adSlot = buildAdSlot5();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK error code and message are recorded before the failure is signalled, so
                // the reason is stored by the time listeners react.
                reportLoadError(PangleExpressBannerAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(PangleExpressBannerAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result returns without calling the listener, so neither load
                // success nor load failure is reported in that case.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is kept, which matches the slot's ad count of 1.
                setExpressAd(PangleExpressBannerAd.this,list.get(0));
                handleExtras(getExpressAd(PangleExpressBannerAd.this).getMediaExtraInfo());
                getExpressAd(PangleExpressBannerAd.this).setDownloadListener(new AppDownloadTracker(PangleExpressBannerAd.this));
                // The listener is stored in a field so that showAd can attach it again to the same
                // ad.
                setInteractionListener(PangleExpressBannerAd.this,new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (getClickCallbackCheck(PangleExpressBannerAd.this) != null) {
                            getClickCallback(PangleExpressBannerAd.this).onAdClicked();
                        }
                        AppLogger.info(getAdIdOnClick(PangleExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Clears both pending flags before the shown callback fires, so they are
                        // already false when listeners run.
                        setRenderPending(PangleExpressBannerAd.this,false);
                        setShowPending(PangleExpressBannerAd.this,false);
                        if (getShowCallbackCheck(PangleExpressBannerAd.this) != null) {
                            getShowCallback(PangleExpressBannerAd.this).onAdShown();
                        }
                        AppLogger.info(getAdIdOnShow(PangleExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Render failures use the same failure path as SDK load errors, so
                        // listeners cannot tell the two apart.
                        notifyRenderFailed(PangleExpressBannerAd.this);
                        AppLogger.error(getAdIdOnRenderFail(PangleExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // "Loaded" is reported only after a successful render, not when the SDK
                        // returns the ad.
                        if (getLoadCallbackCheck(PangleExpressBannerAd.this) != null) {
                            getLoadCallback(PangleExpressBannerAd.this).onAdLoaded();
                        }
                        AppLogger.info(getAdIdOnRenderSuccess(PangleExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                getExpressAd(PangleExpressBannerAd.this).setExpressInteractionListener(getInteractionListener(PangleExpressBannerAd.this));
                // render() is called only after the interaction listener is attached, so its
                // render callbacks reach that listener.
                getExpressAd(PangleExpressBannerAd.this).render();
            }
        });
    }

    public static TTNativeExpressAd setExpressAd(PangleExpressBannerAd ad, TTNativeExpressAd value) {
        ad.expressAd = value;
        return value;
    }

    public static void notifyRenderFailed(PangleExpressBannerAd selfObj) {
        selfObj.notifyLoadFailed();
    }

    public static String getAdIdOnClick(PangleExpressBannerAd ad) {
        return ad.logTag;
    }

    public static AdListener5 getClickCallbackCheck(PangleExpressBannerAd ad) {
        return ad.listener;
    }

    public static boolean setRenderPending(PangleExpressBannerAd ad, boolean pending) {
        ad.renderPending = pending;
        return pending;
    }

    @Override
    public void showAd(Activity activity) {
        // Requires a loaded ad whose view has no parent. This stops repeated calls from adding the
        // view a second time, which Android's addView rejects for a view that already has a
        // parent. Nothing happens if there is no container.
        if(expressAd != null && expressAd.getExpressAdView().getParent() == null){
            if (slotState != null && slotState.getContainer() != null) {
                expressAd.setDownloadListener(new AppDownloadTracker(this));
                expressAd.setExpressInteractionListener(interactionListener);
                // Choosing a dislike option removes the banner view from its parent and reports
                // the ad as closed. Cancelling the dialog and showing it are both no-ops.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if(getExpressAd(PangleExpressBannerAd.this) != null){
                            ViewUtils.removeView2(getExpressAd(PangleExpressBannerAd.this).getExpressAdView());
                        }
                        if(getCloseCallbackCheck(PangleExpressBannerAd.this) != null){
                            getCloseCallback(PangleExpressBannerAd.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                });

                // The view is added last, after the download, interaction and dislike handlers are
                // attached.
                slotState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad. Nulling the field makes later showAd
        // calls skip the ad.
        super.destroy();
        if(expressAd != null){
            expressAd.destroy();
            expressAd = null;
        }
    }
}
