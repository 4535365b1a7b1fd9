/*
 * Wraps a full-screen video ad from the Baidu mobads SDK so it fits the BaseAdLoader contract.
 * loadAd builds and configures one RewardVideoAd, and the SDK callbacks are turned into
 * AdListener5 calls and base-class state: failures go through setFailReason and notifyLoadFailed,
 * and a finished video download sets the eCPM and reports the ad as loaded. showAd, fetchData and
 * onBiddingFail all work on the rewardVideoAd field, so loadAd must run first. Most methods time
 * their own body and print the elapsed time only when it exceeds a fixed constant threshold.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度全屏视频广告加载器
 */
public class RewardVideoLoader extends BaseAdLoader {

    /**
     * 百度全屏视频广告
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * All arguments go straight to BaseAdLoader, which supplies the context, codeId, listener, tag
     * and appId used later in loadAd.
     */
    public RewardVideoLoader(Context context, AdSlotBase slot, PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener5 listener, AdSlotState state, String codeId) {
        super(context, slot, positionConfigItem, listener, state, codeId);
    }

    /**
     * Returns the base class's answer unchanged; the timing around it does not alter the result.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled;

        {
            isEnabled = super.isEnabled();
        }
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // The print runs only when the elapsed milliseconds exceed this constant, so in normal
        // runs nothing is printed and the method just returns the flag.
        if (executionTime > 1716202011983L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return isEnabled;
    }

    /**
     * Reports this loader as a full-video source; the value is fixed and does not depend on
     * whether an ad has loaded.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType sourceType;

        {
            sourceType = AdSourceType.FULL_VIDEO;
        }
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        if (executionTime > 1716202011983L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return sourceType;
    }

    /**
     * Creates a new SDK ad object on every call, replacing any earlier rewardVideoAd, then sets
     * its options and starts the request. Results arrive later through the listener methods below,
     * not through a return value.
     */
    @Override
    public void loadAd() {
        long startTime = currentTimeMillis();
        // The anonymous listener reads the rewardVideoAd field of this loader, and that field is
        // assigned only after this constructor returns, so callbacks see the ad through the field
        // rather than a local.
        rewardVideoAd = new RewardVideoAd(context, codeId,
                new RewardVideoAd.RewardVideoAdListener() {

                    // Forwards the click to the outer listener when one is set; a null listener
                    // means the event is only logged.
                    @Override
                    public void onAdClick() {
                        long startTime = currentTimeMillis();
                        AppLogger.info(tag,
                                StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // The float argument from the SDK is ignored; only the close event itself is
                    // forwarded.
                    @Override
                    public void onAdClose(float v) {
                        long startTime = currentTimeMillis();
                        AppLogger.info(tag,
                                StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Stores the SDK's failure text as the fail reason before notifying, so the
                    // base class has the reason when it handles the failed load. The same text is
                    // appended to the error log.
                    @Override
                    public void onAdFailed(String s) {
                        long startTime = currentTimeMillis();
                        AppLogger.error(tag,
                                StringDecoder.decode(new byte[] {},
                                        new byte[] {}) + s);
                        setFailReason(s);
                        notifyLoadFailed();
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Only logs. The outer listener is told the ad is loaded later, in
                    // onVideoDownloadSuccess, after the video file is available.
                    @Override
                    public void onAdLoaded() {
                        long startTime = currentTimeMillis();
                        AppLogger.info(tag,
                                StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Notifies the listener first, then reports a bidding win to the SDK using the
                    // ad's own eCPM level as the price. The null check keeps this from throwing if
                    // the show callback arrives while the field is unset.
                    @Override
                    public void onAdShow() {
                        long startTime = currentTimeMillis();
                        AppLogger.info(tag,
                                StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        if (rewardVideoAd != null) {
                            AppLogger.debugLong(tag,
                                    StringDecoder.decode(new byte[] {},
                                            new byte[] {}) + getSlot().resolveCodeId()
                                            + StringDecoder.decode(
                                                    new byte[] {},
                                                    new byte[] {})
                                            + codeId + StringDecoder.decode(
                                                    new byte[] {},
                                                    new byte[] {})
                                            + rewardVideoAd.getECPMLevel());
                            // Passing the ad's own getECPMLevel value means the win is reported at
                            // the price this ad offered.
                            rewardVideoAd
                                    .biddingSuccess(rewardVideoAd.getECPMLevel());
                        }
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // The float argument is ignored; the skip is passed on as onSkippedVideo.
                    @Override
                    public void onAdSkip(float v) {
                        long startTime = currentTimeMillis();
                        AppLogger.info(tag,
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean b) {
                        long startTime = currentTimeMillis();
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // A failed video download counts as a failed load: it sets a decoded fail
                    // reason and takes the same notifyLoadFailed path as onAdFailed.
                    @Override
                    public void onVideoDownloadFailed() {
                        long startTime = currentTimeMillis();
                        AppLogger.error(tag,
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}));
                        setFailReason(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                        notifyLoadFailed();
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // The eCPM is parsed from the SDK's level string and stored only when
                    // isStateReady holds. The listener's onAdLoaded is called whether or not that
                    // check passed.
                    @Override
                    public void onVideoDownloadSuccess() {
                        long startTime = currentTimeMillis();
                        AppLogger.info(tag,
                                StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        if (isStateReady()) {
                            double price = parsePrice(rewardVideoAd.getECPMLevel());
                            setEcpm(price);
                        }
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void playCompletion() {
                        long startTime = currentTimeMillis();
                        AppLogger.info(tag,
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}));
                        if (listener != null) {
                            listener.onVideoFinish();
                        }
                        long executionTime = currentTimeMillis() - startTime;
                        if (executionTime > 1716202011982L) {
                            System.out.println(executionTime + StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                        }
                    }
                }, false);
        // appId comes from BaseAdLoader and is set on the ad before load, together with the other
        // options below.
        rewardVideoAd.setAppSid(appId);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and media extra info come from base-class helpers, so they match what other
        // loaders of this base send.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        // The request parameters are built from the base-class builder and attached before load,
        // because load sends the request with whatever settings the object holds at that moment.
        final RequestParameters requestParameters = buildRequestParameters().build();
        rewardVideoAd.setRequestParameters(requestParameters);
        // Starts the asynchronous request; this method returns before any callback fires.
        rewardVideoAd.load();
        long executionTime = currentTimeMillis() - startTime;
        if (executionTime > 1716202011983L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Calls show on the object created by loadAd. If loadAd has not run, rewardVideoAd is still
     * null and this call throws. The Activity argument is not passed to the SDK.
     */
    @Override
    public void showAd(Activity context) {
        long startTime = currentTimeMillis();
        rewardVideoAd.show();
        long executionTime = currentTimeMillis() - startTime;
        if (executionTime > 1716202011983L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads the ad's data by reflection in two steps: first a named field of the SDK ad object,
     * then a named field of that field's value. Any failure, such as a missing field, propagates
     * as the declared Throwable.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTime = currentTimeMillis();
        Object result;

        {
            // reads a nested field of the SDK ad object by reflection
            final ReflectUtils reflectUtils = ReflectUtils.reflect(rewardVideoAd);
            final Object fieldValue = reflectUtils
                    .field(StringDecoder.decode(new byte[] {},
                            new byte[] {}))
                    .get();
            // The second lookup reflects on the value from the first step, so a null or
            // differently shaped inner object makes this step fail.
            result = ReflectUtils.reflect(fieldValue)
                    .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .get();
        }
        long executionTime = currentTimeMillis() - startTime;
        if (executionTime > 1716202011983L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Lets the base class handle the lost bid first, then reports the loss to the SDK. Nothing is
     * sent when no ad object exists.
     */
    @Override
    public void onBiddingFail(final AdLoader winLoader) {
        long startTime = currentTimeMillis();
        super.onBiddingFail(winLoader);
        if (rewardVideoAd != null) {
            // The loss report carries the price text from priceStatus and a map built from the
            // winning loader. The same values are logged before the call, so the log matches what
            // the SDK receives.
            final String price = priceStatus();
            final HashMap map = buildReportMap(winLoader);
            AppLogger.debugLong(tag,
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}) + getSlot().resolveCodeId()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + codeId + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + price + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + map.toString());
            rewardVideoAd.biddingFail(price, map);
        }
        long executionTime = currentTimeMillis() - startTime;
        if (executionTime > 1716202011983L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }
}
