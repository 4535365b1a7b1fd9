package unnamed;

import java.util.List;

/**
 * 搜索页：由 DramaSearchPresenter 回填的搜索记录、推荐与结果
 */
public interface DramaSearchView {

    void searchRecordListCallback(List<String> list);

    /** 大家都在看 */
    void allSeeDramaListCallback(List<DramaItem> list);

    /** 猜你喜欢 */
    void guestYouLikeDramaListCallback(List<DramaItem> list);

    /** 输入中的联想 */
    void searchDramaTipCallback(List<DramaItem> list);

    void searchDramaResultCallback(List<DramaItem> list);
}
