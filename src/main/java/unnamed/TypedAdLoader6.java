/*
 * Loads and shows a Baidu reward-video ad for one ad slot, and passes the SDK's lifecycle
 * callbacks on to the inherited adListener. loadAd creates the RewardVideoAd with an anonymous
 * callback listener, configures it and starts the request. showAd, fetchData and the bidding
 * callbacks all act on the ad object that loadAd stored, so loadAd has to run first. When the ad
 * loads, its eCPM level is parsed into the loader's price. A failed load records the error and
 * hands over to the next source, and a lost bid is reported back to the SDK with a price status
 * and a report map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告实现
 */
public class TypedAdLoader6 extends BaseAdLoader {

    /**
     * Null until loadAd assigns it. The callbacks, showAd, fetchData and onBiddingFail all read
     * this field rather than a local copy.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Every argument goes unchanged to BaseAdLoader. The fields used below (context, placementId,
     * appId, tag, adListener) are inherited rather than declared here.
     */
    public TypedAdLoader6(Context activity, AdSlotBase cfg, PositionConfigBean.PositionConfigItem source, AdListener5 listener, AdSlotState state,
                          String tag) {
        super(activity, cfg, source, listener, state, tag);
    }

    @Override
    public boolean isReady() {
        long lm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - lm;
        if (l > 1716202011999L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isValid() {
        long lm = System.currentTimeMillis();
        // Validity is decided entirely by BaseAdLoader.
        boolean valid = super.isValid();
        long l = System.currentTimeMillis() - lm;
        if (l > 1716202011999L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long lm = System.currentTimeMillis();
        // This loader always reports the reward-video source type.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - lm;
        if (l > 1716202011999L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {

        long lm = System.currentTimeMillis();
        // The callbacks below reach the rewardVideoAd field through the enclosing instance. The
        // field holds the new object only after this constructor call returns.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long lm10 = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The null check covers a show callback arriving while the field is still unset.
                // When the ad is present, the SDK is told the bid succeeded at the ad's own eCPM
                // level, so the winning price reported equals the price the ad carried.
                if (rewardVideoAd != null) {
                    AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + TypedAdLoader6.this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long lm9 = System.currentTimeMillis() - lm10;
                if (lm9 > 1716202011998L) {
                    System.out.println(lm9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long lm8 = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lm7 = System.currentTimeMillis() - lm8;
                if (lm7 > 1716202011998L) {
                    System.out.println(lm7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long lm6 = System.currentTimeMillis();
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is recorded before loadNext moves on to another source, so the
                // failed state is already set when the next attempt begins.
                onLoadFailed(msg);
                loadNext();
                long lm5 = System.currentTimeMillis() - lm6;
                if (lm5 > 1716202011998L) {
                    System.out.println(lm5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long lm4 = System.currentTimeMillis();
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video download is handled like a load failure: the failure is recorded
                // and the next source is tried.
                onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long lm3 = System.currentTimeMillis() - lm4;
                if (lm3 > 1716202011998L) {
                    System.out.println(lm3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long lm2 = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long lm1 = System.currentTimeMillis() - lm2;
                if (lm1 > 1716202011998L) {
                    System.out.println(lm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float timeLeftRate) {
                long lm = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long lm0 = System.currentTimeMillis() - lm;
                if (lm0 > 1716202011998L) {
                    System.out.println(lm0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long lm13 = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The parsed eCPM is stored only when isStateReady holds. The listener is told the
                // ad loaded in either case.
                if (isStateReady()) {
                    double ecpm = parsePrice(rewardVideoAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                // The price is set before this notification, so a listener that reads the eCPM on
                // load sees the new value whenever it was stored.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long lm12 = System.currentTimeMillis() - lm13;
                if (lm12 > 1716202011998L) {
                    System.out.println(lm12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long lm11 = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Both close notifications fire for one SDK close event, always closing first
                    // and then closed. The playScale argument is not used.
                    adListener.onAdClosing();
                    adListener.onAdClosed();
                }
                long lm10 = System.currentTimeMillis() - lm11;
                if (lm10 > 1716202011998L) {
                    System.out.println(lm10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean arg0) {
                long lm9 = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arg0);
                if (adListener != null) {
                    // A verified reward goes to onRewardVerified. A failed verification casts
                    // adListener to RewardAdListener and passes a ValueHolder with code -500. That
                    // branch therefore needs the listener to implement RewardAdListener, or the
                    // cast throws ClassCastException.
                    if (arg0) {
                        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onRewardVerified();
                    } else {
                        ((RewardAdListener) adListener).onRewardVerifyFailed(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long lm8 = System.currentTimeMillis() - lm9;
                if (lm8 > 1716202011998L) {
                    System.out.println(lm8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long lm7 = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Full playback of the video is forwarded as onVideoFinish.
                    adListener.onVideoFinish();
                }
                long lm6 = System.currentTimeMillis() - lm7;
                if (lm6 > 1716202011998L) {
                    System.out.println(lm6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, false);
        // All of these settings are applied before load() is called. They fill in the app id, the
        // download-confirm policy, the user id, the extra media info and the request parameters
        // built by buildRequestParameters.
        rewardVideoAd.setAppSid(appId);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load() returns before the result is known. The outcome arrives later through onAdLoaded,
        // onAdFailed or onVideoDownloadFailed.
        rewardVideoAd.load();
        long l = System.currentTimeMillis() - lm;
        if (l > 1716202011999L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long lm3 = System.currentTimeMillis();
        // The activity argument is ignored and show() runs on the stored ad. Calling this before
        // loadAd would dereference a null field.
        rewardVideoAd.show();
        long lm2 = System.currentTimeMillis() - lm3;
        if (lm2 > 1716202011999L) {
            System.out.println(lm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long lm1 = System.currentTimeMillis();
        // Reads the SDK's internal response object through two private fields
        Object adResponseInfo = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Second reflective hop: a named field is read from the object fetched on the previous
        // line. Any reflection failure, including a null intermediate object, propagates out
        // through the declared throws Throwable.
        Object adResponse = ReflectUtils.reflect(adResponseInfo).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long lm0 = System.currentTimeMillis() - lm1;
        if (lm0 > 1716202011999L) {
            System.out.println(lm0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResponse;
    }

    @Override
    public void onBiddingFail(AdLoader failLoader) {
        long lm2 = System.currentTimeMillis();
        // The base class processes the failed bid first. The SDK report below is sent only if
        // loadAd has already created the ad.
        super.onBiddingFail(failLoader);
        if (rewardVideoAd != null) {
            // priceStatus gives the status string, and buildReportMap builds the details from the
            // losing loader. Both are logged and then passed to biddingFail in that order.
            String srcStr = priceStatus();
            HashMap reportMap = buildReportMap(failLoader);
            AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            rewardVideoAd.biddingFail(srcStr, reportMap);
        }
        long lm0 = System.currentTimeMillis() - lm2;
        if (lm0 > 1716202011999L) {
            System.out.println(lm0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
