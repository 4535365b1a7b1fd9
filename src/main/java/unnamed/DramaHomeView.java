package unnamed;

import java.util.List;

/**
 * 短剧主页（A/B 两种样式）：由 DramaHomePresenter 回填的数据
 */
public interface DramaHomeView {

    void allDramaListByHeatTypeCallback(List<DramaListGroup> dramaTypeList);

    void balanceInfoCallback(UserProfile.BalanceInfo info);

    void userLevelCallback(int userLevel);

    void userModeCallback(String userMode);

    void userBindInfoCallback(String userIconUrl);

    void dramaListHistoryCallback(List<DramaItem> dramaList);
}
