package unnamed;

/**
 * 广告事件监听：加载器把广告的加载、展示、点击、关闭等事件通知给使用方。
 * 必须实现的是各种广告都有的五个事件，其余事件按需覆写；同一事件的别名都汇到一个方法上。
 */
public interface AdListener5 {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    /** 请求发出 */
    default void onAdRequest() {
    }

    /** 开始展示 / 播放 */
    default void onAdStart() {
    }

    /** 播放暂停、恢复 */
    default void onAdPaused() {
    }

    default void onAdResumed() {
    }

    /** 广告刷新 */
    default void onAdRefresh() {
    }

    /** 广告展示 */
    default void onAdShown() {
    }

    default void onAdShowed() {
        onAdShown();
    }

    default void onAdExposure() {
        onAdShown();
    }

    default void onAdExposed() {
        onAdShown();
    }

    /** 展示失败 */
    default void onAdShowFailed() {
    }

    /** 视频播放完成 */
    default void onVideoFinished() {
    }

    default void onVideoFinish() {
        onVideoFinished();
    }

    default void onAdComplete() {
        onVideoFinished();
    }

    /** 激励达成 */
    default void onRewardFinished() {
    }

    default void onRewardVerified() {
        onRewardFinished();
    }

    /** 关闭前（随后还有 onAdClosed） */
    default void onAdClosing() {
    }

    /** 广告事件（不带事件数据；要数据的监听实现 AdEventListener） */
    default void onAdEvent() {
    }

    /** 广告信息（价格、来源等）更新 */
    default void onAdInfoUpdated(ValueHolder info) {
    }

    default void onFailure(String msg) {
        onAdFailed(msg);
    }

    default void onFailure() {
        onAdFailed(null);
    }

    // 平台回调里同一事件的其他叫法

    default void onAdShow() {
        onAdShowed();
    }

    default void onShow() {
        onAdShown();
    }

    default void onExposure() {
        onAdShown();
    }

    default void onAdPresent() {
        onAdShown();
    }

    default void onComplete() {
        onVideoFinished();
    }

    default void onVideoComplete() {
        onVideoFinished();
    }

    default void onVideoEnd() {
        onVideoFinished();
    }

    default void onReward() {
        onRewardFinished();
    }

    default void onRewardGranted() {
        onRewardFinished();
    }

    /** 关闭按钮被点下（其后加载器另报 onAdClosed） */
    default void onAdClose() {
    }

    /** 广告页消失（其后加载器另报 onAdClosed） */
    default void onAdPageDismissed() {
    }

    default void beforeAdClosed() {
        onAdClosing();
    }

    default void onCloseHandled() {
        onAdClosing();
    }

    default void onCloseReport() {
        onAdClosing();
    }

    default void reportClose() {
        onAdClosing();
    }

    /** 视频开始播放 */
    default void onVideoStart() {
    }

    /** 开屏倒计时将尽 */
    default void onAdTick() {
    }
}
