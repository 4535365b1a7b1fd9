/*
 * Wraps a template-rendered express ad from the TT ad SDK in the app's BiddingAd lifecycle.
 * onStartLoad builds an AdSlot sized to the slot container and asks for one ad. It keeps the first
 * ad returned, attaches download and interaction listeners, and calls render. When render
 * succeeds, the rendered view and its size are cached and the app listener's onAdLoaded fires. A
 * load error, an empty result or a render failure all end in notifyLoadFailed. showAd binds the
 * listeners again, installs a dislike callback and places the cached view in a centered
 * FrameLayout inside the container, so it only shows something after render success. The public
 * static accessors let the anonymous SDK callbacks read and write this provider's private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 模板渲染（Express）广告适配器
 */
public class NativeExpressAdProvider extends BiddingAd {

    /**
     * Ad returned by the last successful load. It is written by setExpressAd inside the load
     * callback and set back to null by destroy, which makes getMediaExtraJson return null and
     * stops showAd from binding listeners.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Listener created once per successful load and bound before render. showAd binds it again, so
     * it stays null if no load has ever succeeded.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * Rendered ad view, set only in onRenderSuccess. showAd attaches it only while it is non-null
     * and has no parent yet.
     */
    private View adView;
    /**
     * Pixel width from onRenderSuccess. Zero means no size is known yet, and showAd then adds the
     * view with default layout params.
     */
    private int adWidth;
    /**
     * Pixel height from onRenderSuccess. Like the width, zero makes showAd use default layout
     * params.
     */
    private int adHeight;

    public NativeExpressAdProvider(Context context, AdSlotBase adSlotBase,
                                   PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdListener5 callback, AdSlotState adSlotState, String tag) {
        // All slot, config, callback and state handling is done by BiddingAd, and this class only
        // reads its codeId, adMarkup, listener, slotState and tag.
        super(context, adSlotBase, positionConfigItem, callback, adSlotState, tag);
    }

    /**
     * Returns the media extra JSON read from the loaded ad, or null when no ad is held. Reflection
     * failures from getMediaExtraJson propagate to the caller as Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extra = getMediaExtraJson();
        long end = System.currentTimeMillis();
        long diff = end - start;
        // Every method here uses the same timing guard: the elapsed milliseconds are printed only
        // when the gap exceeds this very large threshold, so it never changes the method's result.
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down first. The SDK ad is then destroyed and the reference
        // cleared, so later calls see no ad. adView and the cached size are not reset here.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous request and returns at once. The outcome arrives later through
     * onError or onNativeExpressAdLoad, and only a successful render reports onAdLoaded.
     */
    @Override
    public void onStartLoad() {
        long start = System.currentTimeMillis();
        // The slot is rebuilt on every load, so its width follows the container's current size and
        // padding.
        AdSlot adSlot = buildAdSlot3();

        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                reportLoadError(NativeExpressAdProvider.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger.error(getErrorTag(NativeExpressAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadError(NativeExpressAdProvider.this);
                long end = System.currentTimeMillis();
                long diff = end - start;
                if (diff > 1716202012685L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long start = System.currentTimeMillis();
                // A null or empty list is treated as a failed load. It is reported through
                // notifyLoadFailed only, without recordError or an error log.
                if (ads == null || ads.isEmpty()) {
                    handleNoAdLoaded(NativeExpressAdProvider.this);
                    long end = System.currentTimeMillis();
                    long diff = end - start;
                    if (diff > 1716202012685L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger.info(getLoadSuccessTag(NativeExpressAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept; buildAdSlot3 asks for a single ad with setAdCount(1).
                setExpressAd(NativeExpressAdProvider.this, ads.get(0));

                // 处理额外信息
                handleExtras(getExpressAd(NativeExpressAdProvider.this).getMediaExtraInfo());

                // 设置下载监听器
                getExpressAd(NativeExpressAdProvider.this).setDownloadListener(new AppDownloadTracker(NativeExpressAdProvider.this));

                // 设置广告交互监听器
                setExpressInteractionListener2(NativeExpressAdProvider.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // Clicks are forwarded to the app listener only when one is set; otherwise
                    // they are dropped.
                    @Override
                    public void onAdClicked(View view, int i) {
                        long start = System.currentTimeMillis();
                        if (getAdCallbackForClick(NativeExpressAdProvider.this) != null) {
                            getAdCallbackForClickCall(NativeExpressAdProvider.this).onAdClicked();
                        }
                        long end = System.currentTimeMillis();
                        long diff = end - start;
                        if (diff > 1716202012684L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Impressions are forwarded the same way, and the null check guards a provider
                    // created without a callback.
                    @Override
                    public void onAdShow(View view, int i) {
                        long start = System.currentTimeMillis();
                        if (getAdCallbackForShowCheck(NativeExpressAdProvider.this) != null) {
                            getAdCallbackForShow(NativeExpressAdProvider.this).onAdShow();
                        }
                        long end = System.currentTimeMillis();
                        long diff = end - start;
                        if (diff > 1716202012684L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A render failure is logged, recorded as "code, separator, msg", and then
                    // reported as a load failure. onAdLoaded is therefore never called for this
                    // ad.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long start = System.currentTimeMillis();
                        AppLogger.error(getRenderFailTag(NativeExpressAdProvider.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        reportRenderError(NativeExpressAdProvider.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        handleRenderError(NativeExpressAdProvider.this);
                        long end = System.currentTimeMillis();
                        long diff = end - start;
                        if (diff > 1716202012684L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // This is the only place onAdLoaded fires, so the app hears of a loaded ad
                    // only once a view exists. The SDK's float size goes through
                    // DensityUtils2.spToPx and is stored as ints that showAd later uses as layout
                    // params.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long start = System.currentTimeMillis();
                        setAdView(NativeExpressAdProvider.this, view);
                        setAdWidth(NativeExpressAdProvider.this, DensityUtils2.spToPx(width));
                        setAdHeight(NativeExpressAdProvider.this, DensityUtils2.spToPx(height));
                        AppLogger.info(getRenderSuccessTag(NativeExpressAdProvider.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForLoadCheck(NativeExpressAdProvider.this) != null) {
                            getAdCallbackForLoad(NativeExpressAdProvider.this).onAdLoaded();
                        }
                        long end = System.currentTimeMillis();
                        long diff = end - start;
                        if (diff > 1716202012684L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // 绑定监听器并渲染
                getExpressAd(NativeExpressAdProvider.this).setExpressInteractionListener(getExpressInteractionListener(NativeExpressAdProvider.this));
                // Starts rendering; nothing is added to the screen until showAd runs.
                getExpressAd(NativeExpressAdProvider.this).render();
                long end = System.currentTimeMillis();
                long diff = end - start;
                if (diff > 1716202012685L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The time measured here covers only building and sending the request, not the
        // asynchronous callbacks.
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same slot as a normal load and passes it with the fixed arguments true and 5 to
     * the SDK's getBiddingToken. The returned token is handed back unchanged.
     */
    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        AdSlot adSlot = buildAdSlot3();
        String bidToken = ttAdManager.getBiddingToken(adSlot, true, 5);
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (activity == null) {
            AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long diff = end - start;
            if (diff > 1716202012685L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置下载监听器
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadTracker(this));
        }

        // 设置广告交互监听器
        if (expressAd != null) {
            expressAd.setExpressInteractionListener(expressInteractionListener);
        }

        // 设置不喜欢回调
        if (expressAd != null) {
            // The dislike callback is bound to the showing activity, so it is set here and not at
            // load time.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    long diff = end - start;
                    if (diff > 1716202012685L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // When the user picks a dislike reason, the ad view is removed from its parent and
                // the app listener gets onAdClosed. onShow and onCancel take no action.
                @Override
                public void onSelected(int i, String s, boolean b) {
                    long start = System.currentTimeMillis();
                    if (getExpressAd(NativeExpressAdProvider.this) != null) {
                        ViewUtils.removeView2(getExpressAd(NativeExpressAdProvider.this).getExpressAdView());
                    }
                    if (getAdCallbackForCloseCheck(NativeExpressAdProvider.this) != null) {
                        getAdCallbackForClose(NativeExpressAdProvider.this).onAdClosed();
                    }
                    long end = System.currentTimeMillis();
                    long diff = end - start;
                    if (diff > 1716202012685L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    long diff = end - start;
                    if (diff > 1716202012685L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // 添加到父容器
        if (adView != null && adView.getParent() == null && slotState != null && slotState.getContainer() != null) {
            ViewGroup adContainer = slotState.getContainer();
            FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // A new wrapper FrameLayout spans the container width, wraps its height and is
            // centered, so the ad sits in the middle of the slot.
            FrameLayout frameLayout = new FrameLayout(activity);
            adLayoutParams.gravity = Gravity.CENTER;
            adContainer.addView(frameLayout, adLayoutParams);

            // Both sizes must be positive to use them. For example, a 300 by 150 render result
            // converted in onRenderSuccess fixes the view at that pixel size, centered; if either
            // value is 0, the view is added with the wrapper's default params.
            if (this.adWidth > 0 && this.adHeight > 0) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                layoutParams.gravity = Gravity.CENTER;
                frameLayout.addView(adView, layoutParams);
            } else {
                frameLayout.addView(adView);
            }
        }
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when the SDK returns no ads. It reports a failed load through the base class.
     */
    public static void handleNoAdLoaded(NativeExpressAdProvider provider) {
        long start = System.currentTimeMillis();
        provider.notifyLoadFailed();
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onRenderFail after the error has been recorded, and it uses the same failure
     * notification as a load error.
     */
    public static void handleRenderError(NativeExpressAdProvider provider) {
        long start = System.currentTimeMillis();
        provider.notifyLoadFailed();
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onError after recordError and the log, so the base class gets the message before
     * the failure notice.
     */
    public static void handleLoadError(NativeExpressAdProvider provider) {
        long start = System.currentTimeMillis();
        provider.notifyLoadFailed();
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot shared by onStartLoad and getBidToken. The express width defaults to
     * 320, and the height is passed as 0.
     */
    private AdSlot buildAdSlot3() {
        long start = System.currentTimeMillis();
        int expressViewWidth = 320;

        // 计算模板广告的渲染宽度
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup adContainer = slotState.getContainer();
            // Usable width is the container width minus its left and right padding. For example,
            // 1080 minus 24 minus 24 gives 1032, which DensityUtils2.dpToPx turns into the
            // requested express width.
            int feedWidthPx = adContainer.getWidth()
                    - adContainer.getPaddingLeft()
                    - adContainer.getPaddingRight();
            // A container that is not laid out yet reports width 0, and heavy padding can give a
            // negative value. In both cases the 320 default is kept.
            if (feedWidthPx > 0) {
                expressViewWidth = DensityUtils2.dpToPx(feedWidthPx);
            }
        }

        // One ad with deep links allowed, the computed express width, and an image size of 640 by
        // 320.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize(640, 320);

        // 设置竞价返回的广告数据
        if (!TextUtils.isEmpty(adMarkup)) {
            // When the base class holds bid markup from an earlier auction, it is attached so the
            // SDK serves that ad.
            builder.withBid(adMarkup);
        }

        // 设置竞价额外参数
        applyBidParams(builder);

        AdSlot adSlot = builder.build();
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Static read of the held ad for the SDK callbacks. It returns null before a load succeeds or
     * after destroy.
     */
    public static TTNativeExpressAd getExpressAd(NativeExpressAdProvider provider) {
        long start = System.currentTimeMillis();
        TTNativeExpressAd ad = provider.expressAd;
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Stores a load error message in the base class through recordError.
     */
    public static void reportLoadError(NativeExpressAdProvider provider, String msg) {
        long start = System.currentTimeMillis();
        provider.recordError(msg);
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the provider's log tag for error logs in the load callback.
     */
    public static String getErrorTag(NativeExpressAdProvider provider) {
        long start = System.currentTimeMillis();
        String r = provider.tag;
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Caches the rendered view for showAd and returns the same view.
     */
    public static View setAdView(NativeExpressAdProvider provider, View view) {
        long start = System.currentTimeMillis();
        provider.adView = view;
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Stores the rendered width in pixels and returns it unchanged.
     */
    public static int setAdWidth(NativeExpressAdProvider provider, int width) {
        long start = System.currentTimeMillis();
        provider.adWidth = width;
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Returns null when no ad is held. Otherwise it reads a field of the ad, then a field of that
     * object, then calls a no-argument method on the result with ReflectUtils, and casts the
     * returned value to JSONObject.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        if (expressAd == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716202012685L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing field or method makes ReflectUtils throw, and a result that is not a
        // JSONObject throws ClassCastException. Both reach getAdInfo's caller.
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Returns the stored interaction listener so the load callback can bind it to the ad before
     * render.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getExpressInteractionListener(NativeExpressAdProvider provider) {
        long start = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = provider.expressInteractionListener;
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1716202012685L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the log tag used for the render success log.
     */
    public static String getRenderSuccessTag(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        String tag = nativeExpressAdProvider.tag;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the app listener, which onRenderSuccess uses for the null check before calling
     * onAdLoaded.
     */
    public static AdListener5 getAdCallbackForLoadCheck(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        AdListener5 callback = nativeExpressAdProvider.listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Reads the same listener field again for the actual onAdLoaded call.
     */
    public static AdListener5 getAdCallbackForLoad(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        AdListener5 callback = nativeExpressAdProvider.listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Stores the interaction listener on the provider so showAd can bind it again later, and
     * returns it.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setExpressInteractionListener2(NativeExpressAdProvider nativeExpressAdProvider, TTNativeExpressAd.ExpressAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();

        nativeExpressAdProvider.expressInteractionListener = listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the log tag used when rendering fails.
     */
    public static String getRenderFailTag(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        String tag = nativeExpressAdProvider.tag;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records a render error message in the base class, in the same way as reportLoadError.
     */
    public static void reportRenderError(NativeExpressAdProvider nativeExpressAdProvider, String message) {
        long startTime = System.currentTimeMillis();

        nativeExpressAdProvider.recordError(message);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the held ad with the newly loaded one and returns it, so later getExpressAd calls
     * see this ad.
     */
    public static TTNativeExpressAd setExpressAd(NativeExpressAdProvider nativeExpressAdProvider, TTNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();

        nativeExpressAdProvider.expressAd = ad;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the log tag used when the load succeeds.
     */
    public static String getLoadSuccessTag(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        String tag = nativeExpressAdProvider.tag;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the app listener for the null check in onAdClicked.
     */
    public static AdListener5 getAdCallbackForClick(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        AdListener5 callback = nativeExpressAdProvider.listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Stores the rendered height in pixels and returns it unchanged.
     */
    public static int setAdHeight(NativeExpressAdProvider nativeExpressAdProvider, int height) {
        long startTime = System.currentTimeMillis();

        nativeExpressAdProvider.adHeight = height;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Returns the app listener for the onAdClicked call that follows the null check.
     */
    public static AdListener5 getAdCallbackForClickCall(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        AdListener5 callback = nativeExpressAdProvider.listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the app listener for the onAdShow call.
     */
    public static AdListener5 getAdCallbackForShow(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        AdListener5 callback = nativeExpressAdProvider.listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the app listener for the null check in onAdShow.
     */
    public static AdListener5 getAdCallbackForShowCheck(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        AdListener5 callback = nativeExpressAdProvider.listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the app listener for the null check in the dislike onSelected callback.
     */
    public static AdListener5 getAdCallbackForCloseCheck(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        AdListener5 callback = nativeExpressAdProvider.listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the app listener that receives onAdClosed after the ad view has been removed.
     */
    public static AdListener5 getAdCallbackForClose(NativeExpressAdProvider nativeExpressAdProvider) {
        long startTime = System.currentTimeMillis();

        AdListener5 callback = nativeExpressAdProvider.listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
}
