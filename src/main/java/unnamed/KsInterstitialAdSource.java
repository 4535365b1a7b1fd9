/*
 * Wraps the KsAdSDK interstitial ad format in the app's ad-loader base class, so that one ad can
 * be loaded, reported and shown. onStartLoad defers requestAd until the SDK is ready; requestAd's
 * load callback either marks the load failed and notifies the caller, or stores the first returned
 * ad and builds an interaction listener that relays SDK events to the caller's AdListener5. The
 * interstitialAd and interactionListener fields are written in that callback and read later by
 * showAd and getAdInfo, so both of those depend on a successful load having happened first. The
 * static accessors let the anonymous callback classes read and write this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded interstitial at a time; each successful load overwrites both fields,
 * replacing any earlier ad and listener.
 */
public class KsInterstitialAdSource extends BaseAdLoader2 {
    /**
     * Built in the load callback and attached to the ad twice: once right after loading and again
     * in showAd.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * Null until a load succeeds; showAd checks it for null, while getAdInfo dereferences it
     * directly.
     */
    private KsInterstitialAd interstitialAd;

    /**
     * Passes every argument straight to the base loader, which keeps positionId, listener and the
     * other shared state that the callbacks below read.
     */
    public KsInterstitialAdSource(Context context, AdSlotBase ownerAdSlotBase,
            PositionConfigBean.PositionConfigItem config, AdListener5 listener,
            AdSlotState adSlotState, String positionId) {
        super(context, ownerAdSlotBase, config, listener, adSlotState, positionId);
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        // The request is handed to runWhenSdkReady rather than run directly, so this method can
        // return before any ad request has been sent; the outcome arrives later through
        // requestAd's callback.
        runWhenSdkReady(this::requestAd);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The ad is never the return value of this call; every outcome comes back through the
        // listener passed here as one of three callbacks: onError, onInterstitialAdLoad or
        // onRequestResult.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs under the slot's position id, followed by the SDK error code and message.
                AppLogger.error(getPositionIdOnError(KsInterstitialAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The loader is marked as failed first, and only then is the caller told, so any
                // code the caller runs on notification already sees the failed state.
                handleLoadError(KsInterstitialAdSource.this);
                // The failure text passed on is the numeric code, a separator string and the SDK
                // message, joined in that order; for code 40003 with message "no fill" it starts
                // with "40003" and ends with "no fill".
                reportLoadError(KsInterstitialAdSource.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716202012028L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ads) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getPositionIdOnLoad(KsInterstitialAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ads);

                // A null list and an empty list are both treated as a failed load and use the same
                // mark-then-notify pair as onError, so the caller never receives onAdLoaded
                // without an ad being stored.
                if (ads == null || ads.size() == 0) {
                    handleEmptyResult(KsInterstitialAdSource.this);
                    reportEmptyResult(KsInterstitialAdSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716202012028L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad in the list is kept; for a list of three ads, indices 1 and 2
                // are dropped and the stored ad is ads.get(0).
                setInterstitialAd(KsInterstitialAdSource.this, ads.get(0));
                // The SDK ad's media extra info is read back through the field that was just set
                // and handed to the base class.
                setExtraData(getInterstitialAd(KsInterstitialAdSource.this).getMediaExtraInfo());

                // The listener is stored in a field rather than only attached here because showAd
                // attaches the same instance again before showing.
                setInteractionListener(KsInterstitialAdSource.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPositionIdOnClick(KsInterstitialAdSource.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The caller's listener may be null; the check and the call below both
                        // read the same listener field, so no event is forwarded when none is set.
                        if (getListenerForClickCheck(KsInterstitialAdSource.this) != null) {
                            getListenerForClick(KsInterstitialAdSource.this).onAdClicked();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012028L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logs. Closing is reported to the caller through onPageDismiss below,
                    // which is the callback that invokes AdListener5.onAdClosed.
                    @Override
                    public void onAdClosed() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPositionIdOnClose(KsInterstitialAdSource.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012028L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPositionIdOnShow(KsInterstitialAdSource.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A show event from the SDK is passed on as onAdShowed.
                        if (getListenerForShowCheck(KsInterstitialAdSource.this) != null) {
                            getListenerForShow(KsInterstitialAdSource.this).onAdShowed();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012028L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPositionIdOnDismiss(KsInterstitialAdSource.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Page dismissal is what the caller sees as the ad closing.
                        if (getListenerForDismissCheck(KsInterstitialAdSource.this) != null) {
                            getListenerForDismiss(KsInterstitialAdSource.this).onAdClosed();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012028L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPositionIdOnSkip(KsInterstitialAdSource.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is passed on as onSkippedVideo.
                        if (getListenerForSkipCheck(KsInterstitialAdSource.this) != null) {
                            getListenerForSkip(KsInterstitialAdSource.this).onSkippedVideo();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012028L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The three video callbacks (end, error, start) only log and forward nothing
                    // to the caller.
                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPositionIdOnVideoEnd(KsInterstitialAdSource.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012028L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int errorCode, int extra) {
                        long startTime = System.currentTimeMillis();
                        // The video error code and extra value are both appended to the log
                        // message, each after a separator string.
                        AppLogger.info(getPositionIdOnVideoError(KsInterstitialAdSource.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012028L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPositionIdOnVideoStart(KsInterstitialAdSource.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012028L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // The listener is attached before the caller is told the ad loaded, so the ad
                // already has its event relay if the caller shows it from inside onAdLoaded.
                getInterstitialAd(KsInterstitialAdSource.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdSource.this));
                // onAdLoaded is reached only after the ad, its extra data and its listener are all
                // in place.
                if (getListenerForLoadCheck(KsInterstitialAdSource.this) != null) {
                    getListenerForLoad(KsInterstitialAdSource.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716202012028L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reports only the request's result code, and only to the log; load success and
            // failure are decided in the two callbacks above.
            @Override
            public void onRequestResult(int resultCode) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getPositionIdOnRequest(KsInterstitialAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716202012028L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716202012029L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each getPositionIdOn... method returns the same positionId field; the separate names exist
     * only so that each callback has its own accessor.
     */
    public static String getPositionIdOnError(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnLoad(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnRequest(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnClick(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnClose(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnShow(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnDismiss(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnSkip(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnVideoEnd(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnVideoError(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdOnVideoStart(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String positionId = source.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Every getListenerFor... method, including the ...Check variants, returns the same listener
     * field; in the callbacks a ...Check accessor does the null test and the matching plain
     * accessor fetches the listener to call.
     */
    public static AdListener5 getListenerForClickCheck(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForClick(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForShowCheck(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForShow(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForDismissCheck(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForDismiss(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForSkipCheck(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForSkip(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForLoadCheck(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getListenerForLoad(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = source.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the error path; it does the same markLoadFailed call as handleEmptyResult, so the
     * two failure paths leave the loader in the same state.
     */
    public static void handleLoadError(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        source.markLoadFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the already built failure text unchanged to notifyLoadFailed.
     */
    public static void reportLoadError(KsInterstitialAdSource source, String message) {
        long startTime = System.currentTimeMillis();
        source.notifyLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when the SDK reports success but returns no ads.
     */
    public static void handleEmptyResult(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        source.markLoadFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same notification as reportLoadError; the message here is a fixed decoded string instead of
     * a code and SDK message.
     */
    public static void reportEmptyResult(KsInterstitialAdSource source, String message) {
        long startTime = System.currentTimeMillis();
        source.notifyLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the anonymous callbacks read access to the private ad field; returns null before any
     * successful load.
     */
    public static KsInterstitialAd getInterstitialAd(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd interstitialAd = source.interstitialAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Returns the value that was passed in, not the previous one, so the result equals the
     * argument.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdSource source, KsInterstitialAd interstitialAd) {
        long startTime = System.currentTimeMillis();
        source.interstitialAd = interstitialAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Returns null until the load callback has built the listener.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener interactionListener = source.interactionListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Overwrites any earlier listener without detaching it from an earlier ad; the new listener is
     * attached only by the calls after this one.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdSource source,
            KsInterstitialAd.AdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        source.interactionListener = interactionListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716202012029L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012029L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // the ad template is read from a private field of the SDK's ad object
        Field field = interstitialAd.getClass().getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because the field is private; without it, field.get would throw
        // IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        // Only the first entry of adInfoList is returned; with a template holding two entries, the
        // result is adInfoList.get(0).
        AdInfo adInfo = (adTemplate != null && adTemplate.adInfoList.size() > 0)
                ? adTemplate.adInfoList.get(0)
                : null;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716202012029L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad or no activity, nothing is shown and no listener callback fires, so
        // the caller gets no signal that the show did not happen.
        if (interstitialAd != null && activity != null) {
            // A new default play config is built on every call, so a sound setting chosen for one
            // show does not carry over to the next.
            KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder().build();
            // The stored listener is attached again so that events from this show reach the relay
            // built at load time.
            interstitialAd.setAdInteractionListener(interactionListener);
            // soundMode 0 leaves the SDK's default sound setting; 1 turns sound off; any other
            // nonzero value, for example 2, turns sound on.
            if (soundMode != 0) {
                videoConfig.setVideoSoundEnable(!(soundMode == 1));
            }
            interstitialAd.showInterstitialAd(activity, videoConfig);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012029L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012029L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
