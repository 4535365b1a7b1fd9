package unnamed;

/**
 * 主页上承载短剧数据的 tab 页：加载提示，及剧集区域顶部的位置（供新用户引导定位）
 */
public interface DramaDataFragment {

    /** 剧集区域顶部在窗口中的 y 坐标，未布局时为 0 */
    int getDramaDataTop();

    void showLoading();

    void hideLoading();
}
