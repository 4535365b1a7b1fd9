/*
 * Loads and shows one Pangle full-screen video ad for a configured code id, as a bidding-capable
 * source built on BiddingAd. getBidToken and onStartLoad both build their AdSlot through
 * buildAdSlot8, so the bid token and the later load describe the same slot. The load callback
 * stores the returned ad, attaches a download tracker and a freshly built interaction listener,
 * then signals onAdLoaded; showAd only displays once that ad is stored. Interaction events are
 * forwarded to the base class's AdListener5 after a null check, and show and completion also call
 * into a Singleton obtained from the Application. The many static accessors give the anonymous
 * callback classes read and write access to adapter fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class PangleFullScreenVideoAdapter extends BiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad stores the ad. Until then showAd does nothing, and
     * readMediaExtraInfo has no object to reflect on. Each successful load replaces it with the
     * newest ad.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built inside the load callback, one new instance per successful load. It is attached to the
     * ad right away and attached again in showAd, so the ad shown always reports to this adapter's
     * listener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BiddingAd. The base class keeps codeId, adMarkup,
     * listener, slotState, tag, logTag and appContext, which this class only reads. The Context
     * given here must be an Application, because getApplication and getApplicationForVideoClick
     * cast appContext to that type.
     */
    public PangleFullScreenVideoAdapter(Context application, AdSlotBase adSlotBase,
                                        PositionConfigBean.PositionConfigItem adConfigBean, AdListener5 listener, AdSlotState bidInfo,
                                        String slotTag) {
        super(application, adSlotBase, adConfigBean, listener, bidInfo, slotTag);
    }

    /**
     * Builds the AdSlot shared by token requests and loads: the code id, a fixed 500 by 500
     * accepted express size, deep links on, and vertical orientation.
     */
    private AdSlot buildAdSlot8() {
        long timeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告代码位ID
                .setCodeId(codeId)
                // 设置广告的接受尺寸
                .setExpressViewAcceptedSize(500, 500)
                //设置是否支持DeepLink。
                .setSupportDeepLink(true)
                // 设置广告方向
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty is true for both null and "". In either case withBid is skipped and
        // the slot carries no bid payload; only a non-empty adMarkup is attached.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings and just before build, so whatever applyBidParams puts on
        // the builder becomes part of the built slot.
        applyBidParams(builder);
        AdSlot build = builder.build();
        long duration = System.currentTimeMillis() - timeMillis;
        // The elapsed milliseconds are compared with a fixed constant and printed only when they
        // exceed it. The built slot is returned either way, and every method here repeats this
        // pattern without it affecting the result.
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Despite its name, this only calls release() on the given adapter. onError uses it to free
     * the adapter before the load failure is reported.
     */
    public static void loadAdTimed(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        pangleFullScreenVideoAdapter.release();
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This accessor and every other getAdListener... variant read the same listener field. The
     * callbacks can null-check through one variant and invoke through another, and both see the
     * same object.
     */
    public static AdListener5 getAdListener(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns logTag, which the show and error log lines use; the getTag... variants return the
     * separate tag field.
     */
    public static String getSlotTag(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.logTag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getAdListenerForClose(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = pangleFullScreenVideoAdapter.interactionListener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * The cast requires appContext to be an Application instance. Any other Context, such as an
     * Activity, throws ClassCastException when onAdShow calls this.
     */
    public static Application getApplication(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        Application application = (Application) pangleFullScreenVideoAdapter.appContext;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Same cast as getApplication, used by onVideoComplete so that the report made on show and the
     * reset made on completion go to the Singleton for the same Application.
     */
    public static Application getApplicationForVideoClick(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        Application application = (Application) pangleFullScreenVideoAdapter.appContext;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns tag, the first argument to AppLogger calls in the error and interaction callbacks.
     */
    public static String getTag(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.tag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getAdListenerForLoaded(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getSlotTagForError(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.logTag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, the same value buildAdSlot8 passes to setCodeId. Logging it ties a log line
     * to the slot that was requested.
     */
    public static String getCodeId(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.codeId;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getAdListenerForAdClose(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getTagForShow(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.tag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the listener on the adapter and returns the value it was given, so a caller can
     * assign and use it in one expression.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long timeMillis = System.currentTimeMillis();
        pangleFullScreenVideoAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Passes the message to the base class's reportError unchanged; onError builds that message
     * from the SDK error code and text.
     */
    public static void reportLoadError(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter, String str) {
        long timeMillis = System.currentTimeMillis();
        pangleFullScreenVideoAdapter.reportError(str);
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForSkip(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.tag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotTagForShow(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.logTag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getAdListenerForSkip(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Stores the loaded ad and returns it. Later reads through getFullScreenVideoAd then see this
     * ad.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long timeMillis = System.currentTimeMillis();
        pangleFullScreenVideoAdapter.fullScreenVideoAd = tTFullScreenVideoAd;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    public static AdListener5 getAdListenerForShow(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getTagForCached(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.tag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCodeIdForShow(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.codeId;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTagForComplete(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.tag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getAdListenerForClick(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getTagForLoad(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.tag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTagForClick(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.tag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getAdListenerForSkipped(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns slotState, the AdSlotState given to the constructor as bidInfo. onAdShow null-checks
     * it before reading the placement id.
     */
    public static AdSlotState getBidInfo(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdSlotState adSlotState = pangleFullScreenVideoAdapter.slotState;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    public static String getCodeIdForError(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.codeId;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads the stored ad. The load callback calls it right after setFullScreenVideoAd, so it is
     * non-null there.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = pangleFullScreenVideoAdapter.fullScreenVideoAd;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    public static AdListener5 getAdListenerForClicked(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getAdListenerForSkippedVideo(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getAdListenerForComplete(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Reads the same slotState field as getBidInfo. onAdShow uses this variant for its null test
     * and getBidInfo for the read.
     */
    public static AdSlotState getBidInfoForShow(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdSlotState adSlotState = pangleFullScreenVideoAdapter.slotState;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    public static String getTagForAdClose(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        String str = pangleFullScreenVideoAdapter.tag;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getAdListenerForLoadCheck(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getAdListenerForVideoComplete(PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter) {
        long timeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = pangleFullScreenVideoAdapter.listener;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns true for every instance, declaring this adapter a bidding source whose token comes
     * from getBidToken.
     */
    @Override
    public boolean supportsBidding() {
        long timeMillis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSONObject from readMediaExtraInfo. Any Throwable from the reflection passes
     * straight through to the caller, and it should only be called after a load has stored
     * fullScreenVideoAd.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long timeMillis = System.currentTimeMillis();
        JSONObject readMediaExtraInfo = readMediaExtraInfo();
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readMediaExtraInfo;
    }

    @Override
    public String getBidToken() {
        long timeMillis = System.currentTimeMillis();
        // Builds a fresh slot with buildAdSlot8, the same settings onStartLoad uses, and asks the
        // SDK ad manager for a bidding token for it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Builds the slot, then asks the AdNative from createAdNative2 to load it. The result arrives
     * later through exactly the callbacks defined below, and this method returns before any of
     * them runs.
     */
    @Override
    public void onStartLoad() {
        long timeMillis = System.currentTimeMillis();
        AdSlot buildAdSlot8 = buildAdSlot8();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot8, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long timeMillis2 = System.currentTimeMillis();
                // The unqualified toString() here resolves to the anonymous listener object, not
                // the adapter. The line logs that, the logTag, the codeId, the error code and the
                // SDK message.
                AppLogger.error(PangleFullScreenVideoAdapter.getTag(PangleFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAdapter.getSlotTagForError(PangleFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAdapter.getCodeIdForError(PangleFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // release runs before reportError, so the adapter is already released when the
                // failure is reported. For example, code 40001 with message "x" reaches
                // reportError as "40001", then a decoded string, then "x".
                PangleFullScreenVideoAdapter.loadAdTimed(PangleFullScreenVideoAdapter.this);
                PangleFullScreenVideoAdapter.reportLoadError(PangleFullScreenVideoAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long timeMillis3 = System.currentTimeMillis() - timeMillis2;
                if (timeMillis3 > 1716202012692L) {
                    System.out.println(timeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long timeMillis2 = System.currentTimeMillis();
                // Logs the load with the listener's toString(), the logTag and the codeId before
                // anything is stored.
                AppLogger.info(PangleFullScreenVideoAdapter.getTagForLoad(PangleFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAdapter.getSlotTagForShow(PangleFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAdapter.getCodeIdForShow(PangleFullScreenVideoAdapter.this));
                // The ad must be stored before the next lines, since each of them reads it back
                // through getFullScreenVideoAd.
                PangleFullScreenVideoAdapter.setFullScreenVideoAd(PangleFullScreenVideoAdapter.this, tTFullScreenVideoAd);
                PangleFullScreenVideoAdapter pangleFullScreenVideoAdapter = PangleFullScreenVideoAdapter.this;
                // The SDK's getMediaExtraInfo result is handed to the base class's handleExtras as
                // soon as the ad is stored.
                pangleFullScreenVideoAdapter.handleExtras(PangleFullScreenVideoAdapter.getFullScreenVideoAd(pangleFullScreenVideoAdapter).getMediaExtraInfo());
                // Attaches a download tracker bound to this adapter; showAd attaches a new tracker
                // again before displaying.
                PangleFullScreenVideoAdapter.getFullScreenVideoAd(PangleFullScreenVideoAdapter.this).setDownloadListener(new AppDownloadTracker(PangleFullScreenVideoAdapter.this));
                // Builds the listener that turns SDK playback events into AdListener5 calls and
                // stores it in interactionListener for showAd to reuse.
                PangleFullScreenVideoAdapter.setInteractionListener(PangleFullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long timeMillis3 = System.currentTimeMillis();
                        AppLogger.info(PangleFullScreenVideoAdapter.getTagForAdClose(PangleFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // One null check guards two calls on the same listener, onAdClose followed
                        // by onAdClosed. When the listener is null, both are skipped and only the
                        // log line runs.
                        if (PangleFullScreenVideoAdapter.getAdListenerForAdClose(PangleFullScreenVideoAdapter.this) != null) {
                            PangleFullScreenVideoAdapter.getAdListenerForClose(PangleFullScreenVideoAdapter.this).onAdClose();
                            PangleFullScreenVideoAdapter.getAdListenerForSkip(PangleFullScreenVideoAdapter.this).onAdClosed();
                        }
                        long timeMillis4 = System.currentTimeMillis() - timeMillis3;
                        if (timeMillis4 > 1716202012692L) {
                            System.out.println(timeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long timeMillis3 = System.currentTimeMillis();
                        // Logs the show with the logTag and codeId before the listener is
                        // notified.
                        AppLogger.info(PangleFullScreenVideoAdapter.getTagForShow(PangleFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAdapter.getSlotTag(PangleFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAdapter.getCodeId(PangleFullScreenVideoAdapter.this));
                        if (PangleFullScreenVideoAdapter.getAdListener(PangleFullScreenVideoAdapter.this) != null) {
                            PangleFullScreenVideoAdapter.getAdListenerForShow(PangleFullScreenVideoAdapter.this).onAdShow();
                        }
                        // Reports to the Application-scoped Singleton the placement id from
                        // slotState, or "" when slotState is null. The report happens whether or
                        // not a listener is set.
                        Singleton.getInstance(PangleFullScreenVideoAdapter.getApplication(PangleFullScreenVideoAdapter.this)).report(PangleFullScreenVideoAdapter.getBidInfoForShow(PangleFullScreenVideoAdapter.this) != null ? PangleFullScreenVideoAdapter.getBidInfo(PangleFullScreenVideoAdapter.this).getPlacementId() : "");
                        long timeMillis4 = System.currentTimeMillis() - timeMillis3;
                        if (timeMillis4 > 1716202012692L) {
                            System.out.println(timeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long timeMillis3 = System.currentTimeMillis();
                        // A tap on the video bar is forwarded as onAdClicked; no other click path
                        // exists in this listener.
                        AppLogger.info(PangleFullScreenVideoAdapter.getTagForClick(PangleFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideoAdapter.getAdListenerForClick(PangleFullScreenVideoAdapter.this) != null) {
                            PangleFullScreenVideoAdapter.getAdListenerForClicked(PangleFullScreenVideoAdapter.this).onAdClicked();
                        }
                        long timeMillis4 = System.currentTimeMillis() - timeMillis3;
                        if (timeMillis4 > 1716202012692L) {
                            System.out.println(timeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long timeMillis3 = System.currentTimeMillis();
                        // Forwards a skip as onSkippedVideo. A skipped video does not trigger
                        // onVideoComplete, so the reset in that callback does not run for it.
                        AppLogger.info(PangleFullScreenVideoAdapter.getTagForSkip(PangleFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideoAdapter.getAdListenerForSkipped(PangleFullScreenVideoAdapter.this) != null) {
                            PangleFullScreenVideoAdapter.getAdListenerForSkippedVideo(PangleFullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long timeMillis4 = System.currentTimeMillis() - timeMillis3;
                        if (timeMillis4 > 1716202012692L) {
                            System.out.println(timeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long timeMillis3 = System.currentTimeMillis();
                        // Logs completion, forwards onVideoComplete when a listener exists, then
                        // resets the Singleton that onAdShow reported to.
                        AppLogger.info(PangleFullScreenVideoAdapter.getTagForComplete(PangleFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideoAdapter.getAdListenerForComplete(PangleFullScreenVideoAdapter.this) != null) {
                            PangleFullScreenVideoAdapter.getAdListenerForVideoComplete(PangleFullScreenVideoAdapter.this).onVideoComplete();
                        }
                        // The reset runs even when the listener is null, so the Singleton is reset
                        // after every completed video.
                        Singleton.getInstance(PangleFullScreenVideoAdapter.getApplicationForVideoClick(PangleFullScreenVideoAdapter.this)).reset();
                        long timeMillis4 = System.currentTimeMillis() - timeMillis3;
                        if (timeMillis4 > 1716202012692L) {
                            System.out.println(timeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the stored listener to the ad now, so events fired before showAd runs
                // still reach this adapter.
                PangleFullScreenVideoAdapter.getFullScreenVideoAd(PangleFullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(PangleFullScreenVideoAdapter.getInteractionListener(PangleFullScreenVideoAdapter.this));
                // onAdLoaded is signalled only after the ad, extras, download tracker and
                // interaction listener are all in place. A listener that reacts by calling showAd
                // finds everything ready.
                if (PangleFullScreenVideoAdapter.getAdListenerForLoadCheck(PangleFullScreenVideoAdapter.this) != null) {
                    PangleFullScreenVideoAdapter.getAdListenerForLoaded(PangleFullScreenVideoAdapter.this).onAdLoaded();
                }
                long timeMillis3 = System.currentTimeMillis() - timeMillis2;
                if (timeMillis3 > 1716202012692L) {
                    System.out.println(timeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long timeMillis2 = System.currentTimeMillis();
                // Logs that the video finished caching. The ad was already stored on load, so
                // nothing else is needed here.
                AppLogger.info(PangleFullScreenVideoAdapter.getTagForCached(PangleFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeMillis3 = System.currentTimeMillis() - timeMillis2;
                if (timeMillis3 > 1716202012692L) {
                    System.out.println(timeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long timeMillis2 = System.currentTimeMillis();
                long timeMillis3 = System.currentTimeMillis() - timeMillis2;
                if (timeMillis3 > 1716202012692L) {
                    System.out.println(timeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeMillis2 = System.currentTimeMillis() - timeMillis;
        if (timeMillis2 > 1716202012693L) {
            System.out.println(timeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns REWARD_VIDEO for every instance, although the SDK calls used here are the
     * full-screen video ones.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long timeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long timeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Attaches a new download tracker and the stored interaction listener again before
            // showing, so they are current at display time.
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad in the given activity using the GAME_GIFT_BONUS scene constant and a
            // null scene string.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the loaded ad's extra info through two nested SDK fields and a getter, all looked up by name
    public JSONObject readMediaExtraInfo() throws Throwable {
        // Each reflect step wraps the previous result: read a field of the ad, read a field of
        // that value, then call a no-argument method on it. The final value is cast to JSONObject;
        // a null result passes the cast, while any other type throws ClassCastException.
        long timeMillis = System.currentTimeMillis();
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1716202012693L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
