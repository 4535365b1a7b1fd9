package unnamed;

/**
 * 内容平台加载失败的回调；内容网页（百度 CPU 页）的展示与点击也报给它，不关心的实现方可不覆盖
 */
public interface LoadListener {

    void onLoadedError(String msg);

    /** 内容网页加载失败：按加载失败报出 */
    default void loadDataError(String errorInfo) {
        onLoadedError(errorInfo);
    }

    default void onAdClick() {
    }

    default void onAdImpression(String impressionId) {
    }

    default void onContentClick() {
    }

    default void onContentImpression(String impressionId) {
    }
}
