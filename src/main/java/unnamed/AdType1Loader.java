package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 穿山甲激励视频广告：加载、展示，并把展示、点击、跳过、播放完成、激励达成和关闭交给广告回调
 */
public class AdType1Loader extends BiddingAd {

    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    public AdType1Loader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem configItem,
                         AdListener5 adListener, AdSlotState slotState, String placementId) {
        super(context, adSlotBase, configItem, adListener, slotState, placementId);
    }

    @Override
    public boolean supportsBidding2() {
        return true;
    }

    @Override
    public Object getBiddingResult() throws Throwable {
        return parseBiddingResult();
    }

    @Override
    public String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildRewardSlot(), true, 7);
    }

    @Override
    public void onStartLoad() {
        createAdNative2().loadRewardVideoAd(buildRewardSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.error(logTag, AdType1Loader.this + " " + adId + " " + codeId + " " + code + " " + message);
                release();
                notifyError(code + "-" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AppLogger.info(logTag, AdType1Loader.this + " " + adId + " " + codeId);
                rewardVideoAd = ad;
                setMediaExtraInfo(ad.getMediaExtraInfo());
                ad.setDownloadListener(new AppDownloadTracker(AdType1Loader.this));
                interactionListener = new RewardListener();
                ad.setRewardAdInteractionListener(interactionListener);
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setDownloadListener(new AppDownloadTracker(this));
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    private AdSlot buildRewardSlot() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyBidParams(builder);
        return builder.build();
    }

    /** 激励视频的播放事件 */
    private final class RewardListener implements TTRewardVideoAd.RewardAdInteractionListener {

        @Override
        public void onAdShow() {
            if (adCallback != null) {
                adCallback.onAdShowed();
            }
            AdShowRecorder.getInstance(application).recordShow(adId != null ? adId : "");
        }

        @Override
        public void onAdVideoBarClick() {
            if (adCallback != null) {
                adCallback.onAdClicked();
            }
        }

        @Override
        public void onAdClose() {
            if (adCallback != null) {
                adCallback.onAdClosing();
                adCallback.onAdClosed();
            }
        }

        @Override
        public void onVideoComplete() {
            if (adCallback != null) {
                adCallback.onVideoFinish();
            }
            AdShowRecorder.getInstance(application).recordVideoComplete();
        }

        @Override
        public void onVideoError() {
            if (adCallback != null) {
                adCallback.onAdShowFailed();
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            if (rewardVerify && adCallback != null) {
                adCallback.onRewardFinished();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (adCallback != null) {
                adCallback.onSkippedVideo();
            }
        }
    }
}
