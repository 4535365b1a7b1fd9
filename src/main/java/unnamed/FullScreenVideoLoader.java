/*
 * Loads one full-screen video ad through the KsAdSDK load manager and shows it in an activity,
 * forwarding load, click, play, skip and dismiss events to the single AdListener5 kept by the base
 * loader. onStartLoad hands requestAd to the base class's runWhenSdkReady, so no request is made
 * until that callback runs. The load callback stores the first ad of the result in fullScreenAd,
 * copies its media extra info and, when positive, its ECPM divided by 100 into the base class,
 * then calls onAdLoaded. showAd and getAdInfo both read the stored ad, so they belong after a
 * successful load. The static helpers read or write this instance's fields and base-class members,
 * and the anonymous SDK callbacks reach the loader only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Builds on BaseAdLoader2, which supplies the listener, logTag and soundMode fields and the
 * setEcpm, setExtraData, notifyLoadFailed, markLoadFailed, buildSceneBuilder and runWhenSdkReady
 * members used here; the constructor only forwards its arguments, and nothing loads until
 * onStartLoad.
 */
public class FullScreenVideoLoader extends BaseAdLoader2 {
    /**
     * Null until onFullScreenVideoAdLoad receives a list whose first element is non-null; each
     * later successful load replaces it, so showAd and getAdInfo always work on the most recent
     * ad.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes the failure text to the base notifyLoadFailed; onError calls it right after
     * handleLoadFailure, so the base state is already marked failed when the listener hears of the
     * failure.
     */
    public static void reportErrorMessage(FullScreenVideoLoader fullScreenVideoLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader.notifyLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every listener helper below, with or without the OrNull suffix, returns the same listener
     * field, so a callback's null check and the following call read one value unless the field
     * changes in between.
     */
    public static AdListener5 getPlayStartListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getPlayEndListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * All tag helpers in this class return the same logTag, so every log line written by the load
     * and interaction callbacks shares one tag whatever event it describes.
     */
    public static String getErrorTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getPageDismissListenerOrNull(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns the ad it just stored; onFullScreenVideoAdLoad ignores that value and reads the
     * field back through getFullScreenAd.
     */
    public static KsFullScreenVideoAd setFullScreenAd(FullScreenVideoLoader fullScreenVideoLoader, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader.fullScreenAd = ksFullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    public static AdListener5 getPlayEndListenerOrNull(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getSkipTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getSkipListenerOrNull(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getPlayStartListenerOrNull(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Marks the base loader as failed without a message; onError pairs it with reportErrorMessage,
     * which carries the error text.
     */
    public static void handleLoadFailure(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader.markLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDismissTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getSkipListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getPageDismissListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getClickListenerOrNull(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getClickListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getCloseListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getLoadListenerOrNull(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getPlayStartTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Receives a price that onFullScreenVideoAdLoad has already divided by 100, and only when the
     * SDK's ECPM was positive.
     */
    public static void setEcpmPrice(FullScreenVideoLoader fullScreenVideoLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader.setEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no load has succeeded yet; the load callback calls it only after
     * setFullScreenAd, so there it is non-null.
     */
    public static KsFullScreenVideoAd getFullScreenAd(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenVideoLoader.fullScreenAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    public static AdListener5 getLoadListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getClickTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same base call as handleLoadFailure; used on the empty-result path, followed by
     * reportEmptyResult with a fixed message.
     */
    public static void handleEmptyLoad(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader.markLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlayErrorTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same base notification as reportErrorMessage, kept apart for the path where the SDK answered
     * without a usable ad.
     */
    public static void reportEmptyResult(FullScreenVideoLoader fullScreenVideoLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader.notifyLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlayEndTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * All six arguments go to the base constructor unchanged; no SDK call happens here.
     */
    public FullScreenVideoLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        super(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
    }

    /**
     * Returns as soon as the request is queued; the outcome comes back only through the three
     * callbacks of the anonymous FullScreenVideoAdListener.
     */
    private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is built from the base class's scene builder, so slot settings come from
        // state set up in the constructor.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Logs the SDK error code and message under logTag before any state changes, so
                // the log shows the raw failure even if a listener call later throws.
                AppLogger.error(FullScreenVideoLoader.getErrorTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Marking failure first, then notifying, keeps the base state consistent for any
                // listener that inspects it from inside the failure callback.
                FullScreenVideoLoader.handleLoadFailure(FullScreenVideoLoader.this);
                // The reported text is the numeric code, a decoded separator and the SDK message,
                // so code 5 gives text beginning with "5".
                FullScreenVideoLoader.reportErrorMessage(FullScreenVideoLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716202012020L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // This callback does no work beyond the timing check; the ad is taken from
                // onFullScreenVideoAdLoad instead, so a change here has no effect on loading.
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716202012020L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.error(FullScreenVideoLoader.getLoadTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; a null list, an empty list or a null first element
                // all take the failure branch, and any further ads in the list are dropped.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    FullScreenVideoLoader.setFullScreenAd(FullScreenVideoLoader.this, list.get(0));
                    FullScreenVideoLoader fullScreenVideoLoader = FullScreenVideoLoader.this;
                    // The extra info is copied before the ECPM and before onAdLoaded, so a
                    // listener reacting to the load already finds both in the base class.
                    fullScreenVideoLoader.setExtraData(FullScreenVideoLoader.getFullScreenAd(fullScreenVideoLoader).getMediaExtraInfo());
                    // An ECPM of 0 or less leaves the base ECPM as it was; a positive value such
                    // as 1250 is divided by 100 and stored as 12.5.
                    if (FullScreenVideoLoader.getFullScreenAd(FullScreenVideoLoader.this).getECPM() > 0) {
                        FullScreenVideoLoader fullScreenVideoLoader2 = FullScreenVideoLoader.this;
                        FullScreenVideoLoader.setEcpmPrice(fullScreenVideoLoader2, Double.valueOf(FullScreenVideoLoader.getFullScreenAd(fullScreenVideoLoader2).getECPM() / 100.0d));
                    }
                    // A null listener still leaves the ad stored and the price set; the load
                    // simply goes unannounced.
                    if (FullScreenVideoLoader.getLoadListenerOrNull(FullScreenVideoLoader.this) != null) {
                        FullScreenVideoLoader.getLoadListener(FullScreenVideoLoader.this).onAdLoaded();
                    }
                } else {
                    // The empty-result path mirrors onError: state is marked failed first, then
                    // listeners get a fixed decoded message instead of an SDK code.
                    FullScreenVideoLoader.handleEmptyLoad(FullScreenVideoLoader.this);
                    FullScreenVideoLoader.reportEmptyResult(FullScreenVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716202012020L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps its AdInfo in a private field, read via reflection
        Field declaredField = this.fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so without setAccessible the following get would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.fullScreenAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // runWhenSdkReady runs the lambda later, so requestAd and every load callback happen after
        // this method has returned.
        runWhenSdkReady(() -> requestAd());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = this.fullScreenAd;
        if (ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable() && activity != null) {
            // A new interaction listener is attached on every showAd call, replacing any earlier
            // one, and it must be set before showFullScreenVideoAd so events from the first frame
            // are caught.
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Each interaction callback logs at info level before forwarding, so an event
                    // is recorded even when no listener is set.
                    AppLogger.info(FullScreenVideoLoader.getClickTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoLoader.getClickListenerOrNull(FullScreenVideoLoader.this) != null) {
                        FullScreenVideoLoader.getClickListener(FullScreenVideoLoader.this).onAdClicked();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716202012020L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AppLogger.info(FullScreenVideoLoader.getDismissTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A page dismiss produces two listener calls in order, onAdPageDismissed then
                    // onAdClosed; this is the only place onAdClosed is sent, and both are skipped
                    // when the listener is null.
                    if (FullScreenVideoLoader.getPageDismissListenerOrNull(FullScreenVideoLoader.this) != null) {
                        FullScreenVideoLoader.getPageDismissListener(FullScreenVideoLoader.this).onAdPageDismissed();
                        FullScreenVideoLoader.getCloseListener(FullScreenVideoLoader.this).onAdClosed();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716202012020L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AppLogger.info(FullScreenVideoLoader.getSkipTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoLoader.getSkipListenerOrNull(FullScreenVideoLoader.this) != null) {
                        // A skip is forwarded as its own event; it does not send onVideoFinish or
                        // onAdClosed, which arrive only if the SDK later reports play end or page
                        // dismiss.
                        FullScreenVideoLoader.getSkipListener(FullScreenVideoLoader.this).onSkippedVideo();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716202012021L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AppLogger.info(FullScreenVideoLoader.getPlayEndTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Play end maps to onVideoFinish, which is separate from closing; the close
                    // arrives later through onPageDismiss.
                    if (FullScreenVideoLoader.getPlayEndListenerOrNull(FullScreenVideoLoader.this) != null) {
                        FullScreenVideoLoader.getPlayEndListener(FullScreenVideoLoader.this).onVideoFinish();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716202012021L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Both SDK error codes are written to the log between decoded labels, and the
                    // error is not forwarded to the listener.
                    AppLogger.info(FullScreenVideoLoader.getPlayErrorTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716202012021L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AppLogger.info(FullScreenVideoLoader.getPlayStartTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Play start maps to onVideoStart on the same shared listener.
                    if (FullScreenVideoLoader.getPlayStartListenerOrNull(FullScreenVideoLoader.this) != null) {
                        FullScreenVideoLoader.getPlayStartListener(FullScreenVideoLoader.this).onVideoStart();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716202012021L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // showLandscape(false) asks the SDK to present the video in portrait; the same config
            // object is then adjusted for sound before use.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the SDK default, 1 mutes the video, any other value enables sound
            if (this.soundMode != 0) {
                // With soundMode 1 this passes false, and with soundMode 2 it passes true.
                build.setVideoSoundEnable(this.soundMode != 1);
            }
            // Called only after the interaction listener and config are ready, since the SDK
            // starts presenting right away and raises events through that listener.
            this.fullScreenAd.showFullScreenVideoAd(activity, build);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012021L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
