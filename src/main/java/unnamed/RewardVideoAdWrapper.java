/*
 * Wraps the KsAdSDK rewarded-video ad for this ad layer by loading one ad through the SDK load
 * manager, keeping it, showing it in an Activity and turning SDK callbacks into calls on the
 * inherited listener and report config. onStartLoad hands loadAd to runWhenSdkReady, the load
 * callback stores the first returned ad and reports success or failure, and showAd installs an
 * interaction listener before starting playback. showAd registers a rule in the ActivityAdTracker
 * singleton under this instance's cacheKey, which the play-start and play-error callbacks later
 * remove. The many static accessors let the anonymous callbacks read the wrapper's tag, listener,
 * report config and ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits tag, listener, soundMode, getReportConfig and the load/notify helpers from
 * BaseAdLoader2, so the static accessors below only read or forward to that inherited state.
 */
public class RewardVideoAdWrapper extends BaseAdLoader2 {

    /**
     * Null until onRewardVideoAdLoad receives a non-empty list, so showAd's null check and
     * getAdInfo both depend on a load having succeeded first.
     */
    private KsRewardVideoAd rewardVideoAd;

    /**
     * Key under which showAd puts this instance's rule into ActivityAdTracker, and under which the
     * play-start and play-error callbacks remove it again.
     */
    private String cacheKey;

    /**
     * One-element list passed with cacheKey to ActivityAdTracker.putRule each time showAd starts
     * playback.
     */
    private ArrayList<String> cacheTags;

    public RewardVideoAdWrapper(Context context,
            AdSlotBase adpos,
            PositionConfigBean.PositionConfigItem config,
            AdListener5 callback,
            AdSlotState stateListener,
            String slotId) {
        // The superclass must be set up first because the key built next reads config and this
        // object's hashCode.
        super(context, adpos, config, callback, stateListener, slotId);
        // The key is a decoded prefix, then the position type from config, then this object's
        // hashCode, so two wrappers for the same position type get separate tracker rules as long
        // as their hash codes differ.
        this.cacheKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + config.getAdPositionType() + this.hashCode();
        this.cacheTags = new ArrayList<>();
        cacheTags.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Returns the inherited tag; onRewardVideoAdLoad uses it as the log tag for the load result.
     */
    public static String getSlotId(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns getReportConfig(); onVideoPlayStart sets its enabled state from whether the tracker
     * rule was still present.
     */
    public static AdPositionConfig getReporter(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig value = wrapper.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener; onVideoPlayEnd only checks it for null before sending the
     * end event.
     */
    public static AdListener5 getCallbackForPlay(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, used as the log tag when the SDK reports a playback error.
     */
    public static String getSlotIdForPlayError(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener, on which onVideoSkipToEnd calls onSkippedVideo.
     */
    public static AdListener5 getCallbackForSkip(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener; onExtraRewardVerify tests it with instanceof AdListener4
     * before casting.
     */
    public static AdListener5 getCallbackForReward(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns cacheKey so the play-start and play-error callbacks remove the same tracker rule
     * that showAd put.
     */
    public static String getCacheKey(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.cacheKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener; onVideoPlayStart checks it for null before sending
     * onVideoStart.
     */
    public static AdListener5 getCallbackForStartCheck(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards to the inherited onLoadFailed; called from the SDK onError callback before the
     * failure message is sent.
     */
    public static void closeAdOnError(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener, on which onVideoPlayEnd calls onVideoEnd after the null
     * check done through another accessor.
     */
    public static AdListener5 getCallbackForEnd(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener, on which onRewardVideoAdLoad calls onAdLoaded once an ad has
     * been stored.
     */
    public static AdListener5 getCallbackForLoad(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, used as the log tag when the video is skipped to its end.
     */
    public static String getSlotIdForSkip(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, used as the log tag when the video finishes playing.
     */
    public static String getSlotIdForPlay(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, used as the log tag when the video starts playing.
     */
    public static String getSlotIdForPlayStart(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener; onExtraRewardVerify checks it for null before the
     * AdListener4 test.
     */
    public static AdListener5 getCallbackForRewardCheck(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener; onVideoSkipToEnd checks it for null before sending the skip
     * event.
     */
    public static AdListener5 getCallbackForSkipCheck(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, used as the log tag when the ad page is dismissed.
     */
    public static String getSlotIdForDismiss(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards msg to the inherited notifyLoadFailed; the SDK onError path passes the code and
     * message joined by a decoded separator.
     */
    public static void showLoadError(RewardVideoAdWrapper wrapper, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.notifyLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener; onPageDismiss checks it for null before flagging, reporting
     * the close and sending onAdClosed.
     */
    public static AdListener5 getCallbackForDismiss(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener, on which onAdClicked calls onAdClicked after the report flag
     * has been set.
     */
    public static AdListener5 getCallbackForClick(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener; onAdClicked checks it for null so that no flag is set and no
     * event sent when nobody listens.
     */
    public static AdListener5 getCallbackForClickCheck(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener, on which onPageDismiss calls onAdClosed as the last step.
     */
    public static AdListener5 getCallbackForClose(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns getReportConfig(), which onAdClicked flags with ActivityAdTracker's isSameTouch
     * result before the click event goes out.
     */
    public static AdPositionConfig getReporterForClick(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig value = wrapper.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards to the inherited onLoadFailed; used when the SDK reports success but the list is
     * null, empty or starts with null.
     */
    public static void closeAdOnLoadFail(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getReportConfig(), which onPageDismiss flags with ActivityAdTracker's isSameTouch
     * result before the close is reported.
     */
    public static AdPositionConfig getReporterForDismiss(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig value = wrapper.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener, which onExtraRewardVerify casts to AdListener4; the
     * instanceof test runs on the same field through getCallbackForReward.
     */
    public static AdListener5 getCallbackForRewardVerify(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, used as the log tag when the SDK verifies the reward.
     */
    public static String getSlotIdForRewardVerify(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards msg to the inherited setShowFailMessage; onVideoPlayError passes the code and extra
     * value joined by a decoded separator.
     */
    public static void showPlayError(RewardVideoAdWrapper wrapper, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.setShowFailMessage(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards msg to the inherited notifyLoadFailed; used with a decoded message when the SDK
     * returns no usable ad.
     */
    public static void showLoadErrorMessage(RewardVideoAdWrapper wrapper, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.notifyLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener, on which onVideoPlayStart calls onVideoStart after both
     * tracker updates.
     */
    public static AdListener5 getCallbackForStart(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored SDK ad; onRewardVideoAdLoad reads it right after storing it to pass its
     * media extra info to setExtraData.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd value = wrapper.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns getReportConfig(), marked by onVideoPlayStart with whether addIfAbsent inserted a
     * new tracker entry.
     */
    public static AdPositionConfig getReporterForStart(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig value = wrapper.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener; onRewardVerify checks it for null before granting the
     * reward.
     */
    public static AdListener5 getCallbackForRewardCheck2(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener, not the report config; onPageDismiss calls reportClose on it
     * before onAdClosed.
     */
    public static AdListener5 getReporterForClose(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, used as the log tag for an ad click.
     */
    public static String getSlotIdForClick(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener, on which onRewardVerify calls onRewardGranted.
     */
    public static AdListener5 getCallbackForRewardStep(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the given ad in the wrapper and returns that same argument, letting the anonymous
     * load callback write the private field.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdWrapper wrapper, KsRewardVideoAd rewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.rewardVideoAd = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Returns the inherited tag, not cacheKey; used as the warning log tag for extra-reward types
     * other than 1.
     */
    public static String getCacheKeyForExtra2(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns getReportConfig(); onVideoPlayStart reads its position name as the value passed to
     * addIfAbsent.
     */
    public static AdPositionConfig getReporterForSkip(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig value = wrapper.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, not cacheKey; used as the info log tag when an extra reward is
     * verified.
     */
    public static String getCacheKeyForExtra(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited listener; onRewardVideoAdLoad checks it for null, so with no listener
     * a load still stores the ad but tells nobody.
     */
    public static AdListener5 getCallbackForLoadCheck(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 value = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited tag, used as the log tag in the SDK onError callback.
     */
    public static String getSlotIdForLoad(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012020L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Always returns true, so the base loader treats this ad type as preloadable.
     */
    @Override
    public boolean isPreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the ad's AdInfo from a private SDK field, so it must be called only after a load has
     * set rewardVideoAd, or getClass throws NullPointerException; a missing field gives
     * NoSuchFieldException and a field of another type ClassCastException, all passed up through
     * throws Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // the SDK keeps its AdInfo in a private field, read it via reflection
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // setAccessible is required because the field is private to the SDK class; without it get
        // throws IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Does not load at once but passes loadAd to the inherited runWhenSdkReady, so the request
     * goes through whatever gating that method applies.
     */
    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(this::loadAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from the inherited buildSceneBuilder and passes an anonymous listener
     * whose callbacks store the ad or report failure through the static accessors.
     */
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(),
                new KsLoadManager.RewardVideoAdListener() {
                    // On SDK failure the code and message are logged, the base loader is told
                    // through onLoadFailed, and only then is the joined message sent; for code
                    // 40003 and msg "x" the text is "40003", a decoded separator, then "x".
                    @Override
                    public void onError(int code, String msg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.error(getSlotIdForLoad(RewardVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + code
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + msg);
                        // onLoadFailed runs before notifyLoadFailed, so the base state is updated
                        // before the failure text goes out.
                        closeAdOnError(RewardVideoAdWrapper.this);
                        showLoadError(RewardVideoAdWrapper.this,
                                code + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716202012018L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Success handler: only the first list element is kept and any further ads are
                    // ignored.
                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.error(getSlotId(RewardVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        // Checked in this order so that list.get(0) is reached only when the list
                        // is non-null with size at least 1; a list like [null] is treated as a
                        // failed load.
                        if (list == null || list.size() <= 0 || list.get(0) == null) {
                            closeAdOnLoadFail(RewardVideoAdWrapper.this);
                            showLoadErrorMessage(RewardVideoAdWrapper.this,
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        } else {
                            // The ad is stored before setExtraData, because the following line
                            // reads the media extra info back through getRewardVideoAd.
                            setRewardVideoAd(RewardVideoAdWrapper.this, list.get(0));
                            setExtraData(getRewardVideoAd(RewardVideoAdWrapper.this).getMediaExtraInfo());
                            // onAdLoaded is sent only when a listener is set; otherwise the ad is
                            // still kept and can be shown later.
                            if (getCallbackForLoadCheck(RewardVideoAdWrapper.this) != null) {
                                getCallbackForLoad(RewardVideoAdWrapper.this).onAdLoaded();
                            }
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716202012018L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // No action is taken here; the ad used for showing comes only from
                    // onRewardVideoAdLoad.
                    @Override
                    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716202012018L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, declaring to the base loader that this ad type takes part in bidding.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Plays the stored ad only if it exists, the SDK reports it enabled and an Activity is given;
     * if any check fails the method returns with no callback and no tracker rule added.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is set before showRewardVideoAd so that no playback event
            // arrives without a handler.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                // The report config is flagged with isSameTouch before onAdClicked goes out, so
                // the listener sees the flag already set; with no listener neither step runs.
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getSlotIdForClick(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    if (getCallbackForClickCheck(RewardVideoAdWrapper.this) != null) {
                        getReporterForClick(RewardVideoAdWrapper.this)
                                .setFlag(ActivityAdTracker.getInstance().isSameTouch());
                        getCallbackForClick(RewardVideoAdWrapper.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // On dismiss the order is: flag the report config, call reportClose on the
                // listener, then send onAdClosed; all three are skipped when the listener is null.
                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getSlotIdForDismiss(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    if (getCallbackForDismiss(RewardVideoAdWrapper.this) != null) {
                        getReporterForDismiss(RewardVideoAdWrapper.this)
                                .setFlag(ActivityAdTracker.getInstance().isSameTouch());
                        getReporterForClose(RewardVideoAdWrapper.this).reportClose();
                        getCallbackForClose(RewardVideoAdWrapper.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // The null check uses getCallbackForPlay, the call uses getCallbackForEnd; both
                // read the same listener field.
                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getSlotIdForPlay(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    if (getCallbackForPlay(RewardVideoAdWrapper.this) != null) {
                        getCallbackForEnd(RewardVideoAdWrapper.this).onVideoEnd();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // The tracker rule is removed first so that a failed play does not leave this
                // instance's entry behind; then the failure is logged, stored with
                // setShowFailMessage and passed on through onPlayError.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ActivityAdTracker.getInstance().removeRule(getCacheKey(RewardVideoAdWrapper.this));
                    AppLogger.info(getSlotIdForPlayError(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + code
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + extra);
                    // For code 2 and extra 7 the stored message is "2", a decoded separator, then
                    // "7", while onPlayError gets code 2 and a decoded prefix followed by "7".
                    showPlayError(RewardVideoAdWrapper.this, code
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + extra);
                    onPlayError(code, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Reacts to playback start by updating the tracker and report config, then
                // notifying the listener.
                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getSlotIdForPlayStart(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    // removeRule succeeds only if the rule that showAd put under cacheKey is still
                    // there, so a start after a play error, or a second start without another
                    // showAd, leaves the reporter disabled.
                    boolean removed = ActivityAdTracker.getInstance().removeRule(getCacheKey(RewardVideoAdWrapper.this));
                    getReporter(RewardVideoAdWrapper.this).setEnabled(removed);
                    // addIfAbsent returns whether a new entry was inserted under a decoded key
                    // with this position's name; the reporter is flagged with that result, so a
                    // repeat for the same key gives false.
                    boolean added = ActivityAdTracker.getInstance().addIfAbsent(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            getReporterForSkip(RewardVideoAdWrapper.this).getPositionName());
                    getReporterForStart(RewardVideoAdWrapper.this).setFlagged(added);
                    if (getCallbackForStartCheck(RewardVideoAdWrapper.this) != null) {
                        getCallbackForStart(RewardVideoAdWrapper.this).onVideoStart();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // The skip position from the SDK is not used; only the skip event is logged and
                // passed on.
                @Override
                public void onVideoSkipToEnd(long position) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getSlotIdForSkip(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    if (getCallbackForSkipCheck(RewardVideoAdWrapper.this) != null) {
                        getCallbackForSkip(RewardVideoAdWrapper.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // A verified reward is logged and turned into onRewardGranted when a listener is
                // set.
                @Override
                public void onRewardVerify() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getSlotIdForRewardVerify(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    if (getCallbackForRewardCheck2(RewardVideoAdWrapper.this) != null) {
                        getCallbackForRewardStep(RewardVideoAdWrapper.this).onRewardGranted();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Step-verification events are received but not acted on.
                @Override
                public void onRewardStepVerify(int stepType, int stepStatus) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Only extra-reward type 1 reaches the listener, and only when the listener is an
                // AdListener4, which gets onAdFailed with a new AdErrorInfo; every other type is
                // only logged as a warning with its number.
                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getCacheKeyForExtra(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + extraRewardType);
                    if (extraRewardType == 1) {
                        if (getCallbackForRewardCheck(RewardVideoAdWrapper.this) != null
                                && getCallbackForReward(RewardVideoAdWrapper.this) instanceof AdListener4) {
                            ((AdListener4) getCallbackForRewardVerify(RewardVideoAdWrapper.this))
                                    .onAdFailed(new AdErrorInfo());
                        }
                    } else {
                        AppLogger.warn(getCacheKeyForExtra2(RewardVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + extraRewardType
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012019L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Playback is fixed to portrait by showLandscape(false).
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig config = builder.showLandscape(false).build();
            // soundMode 0 keeps the SDK's sound default, 1 turns sound off, and any other value
            // turns it on.
            if (soundMode != 0) {
                config.setVideoSoundEnable(!(soundMode == 1));
            }
            // The rule must be put before playback starts, since onVideoPlayStart and
            // onVideoPlayError remove it by the same cacheKey.
            ActivityAdTracker.getInstance().putRule(cacheKey, cacheTags);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a playback failure: an AdListener4 gets onAdError with the code and message wrapped
     * in a ValueHolder, any other listener only gets onFailure without details, and a null
     * listener gets nothing.
     */
    public void onPlayError(int errorCode, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdListener4) {
                AdListener4 lis = (AdListener4) listener;
                lis.onAdError(new ValueHolder(errorCode, msg));
            } else {
                listener.onFailure();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012019L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
