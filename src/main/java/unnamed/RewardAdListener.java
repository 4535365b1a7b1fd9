package unnamed;

/**
 * 激励视频的事件监听：另有奖励校验失败的通知
 */
public interface RewardAdListener extends AdListener4 {

    void onRewardVerifyFailed(ValueHolder error);
}
