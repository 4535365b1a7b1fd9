package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 短剧详情组件（穿山甲短剧 SDK 的剧集播放页）交给播放页的样子：页面 fragment、当前集、跳转与刷新、返回与销毁
 */
public interface DpWidgetDetail {

    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    /** 跳到第 index 集的 position 毫秒处 */
    void seekTo2(int index, long position);

    void refresh();

    void backRefresh();

    void scrollToTop();

    boolean canBackPress();

    void destroy();
}
