package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * 竖版视频流（draw）组件对页面的回调：准备、造卡片视图、绑定、曝光、出错、刷新结果、回收
 */
public interface DrawFeedListener {

    void onFeedPrepared(Map<String, Object> params);

    View createFeedView(ViewGroup parent);

    void onFeedBound(View feedView, List<String> materialIds, int position, int pitch, FeedState state,
                     Map<String, Object> params);

    void onFeedError(int code, Map<String, Object> params);

    void onFeedResult(Map<String, Object> params);

    void onFeedExposed(Map<String, Object> params);

    void onFeedRecycled();

    /** 卡片绑定时所处的状态 */
    enum FeedState {
    }

    /** 建好的视频流：页面用它翻页、暂停与恢复 */
    interface DrawWidgetResult {

        void resume();

        void pause();

        void nextPage();

        void previousPage();
    }
}
