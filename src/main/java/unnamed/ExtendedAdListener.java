package unnamed;

/**
 * 带完整广告生命周期事件的监听：请求、配置、开始、暂停/恢复、刷新、参数与事件
 */
public interface ExtendedAdListener extends AdListener4 {

    void onAdRequest();

    void onAdConfigure(ValueHolder params);

    void onAdParams(ValueHolder params);

    void onAdLoaded();

    void onAdFailed(String code);

    void onAdStart();

    /** 平台报的展示在组里走 onAdStart */
    @Override
    default void onAdShown() {
        onAdStart();
    }

    void onAdPaused();

    void onAdResumed();

    void onAdRefresh();

    void onAdEvent(AdErrorInfo error);

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();
}
