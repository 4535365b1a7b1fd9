package unnamed;

/**
 * 扩展的广告事件监听：在 {@link AdListener5} 之上带有错误详情、广告信息和开始展示、激励、展示失败等细分事件。
 * 通用事件默认转到对应的细分事件上。
 */
public interface AdListener4 extends AdListener5 {

    @Override
    default void onAdShown() {
        onAdShowStart();
        onAdImpression((AdErrorInfo) null);
    }

    @Override
    default void onVideoFinished() {
        onAdCompleted();
    }

    @Override
    default void onRewardFinished() {
        onRewardEarned();
    }

    @Override
    default void onAdShowFailed() {
        onAdShowError(null);
    }

    @Override
    default void onAdClosing() {
        onAdDismissAction();
    }

    @Override
    default void onAdInfoUpdated(ValueHolder info) {
        onAdInfoLoaded(info);
    }

    /** 加载失败，带错误码 */
    default void onFailure(ValueHolder error) {
        onAdLoadError(error);
    }

    default void onAdFailed(AdErrorInfo error) {
        onAdFailed(error == null ? null : error.getMessage());
    }

    /** 播放出错 */
    default void onAdError(ValueHolder error) {
        onAdShowError(error);
    }

    default void onAdError(AdErrorInfo error) {
    }

    default void onAdShowStart() {
    }

    default void onAdImpression(AdErrorInfo info) {
    }

    default void onAdImpression() {
    }

    default void onAdCompleted() {
    }

    default void onRewardEarned() {
    }

    default void onAdShowError(ValueHolder error) {
    }

    default void onAdLoadError(ValueHolder error) {
    }

    default void onAdDismissAction() {
    }

    default void onAdInfoLoaded(ValueHolder info) {
    }

    default void onAdPlayStart() {
    }

    default void onAdRendered() {
    }

    default void onAdReady() {
    }

    /** 监听器组（AdListenerGroup）转发展示事件用的名字 */
    default void onAdStart() {
        onAdShown();
    }

    default void onAdStarted() {
    }

    default void onAdEnd() {
    }

    default void onAdReward() {
    }

    default void onAdEvent(Object event) {
    }

    default void onAdReceived(AdErrorInfo info) {
    }

    default void onAdRequested() {
    }

    default void onAdWarning(ValueHolder warning) {
    }
}
