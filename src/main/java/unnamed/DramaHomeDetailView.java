package unnamed;

import java.util.List;

/**
 * 主页推荐列表页：由 DramaHomeDetailPresenter 回填的数据
 */
public interface DramaHomeDetailView {

    void allDramaListByHeatTypeCallback(List<DramaListGroup> dramaList);

    /**
     * @param currentPageAdd true 时追加到当前页，false 时替换
     */
    void fillDramaByRecommend(List<DramaItem> dramaItem, boolean currentPageAdd);
}
