package unnamed;

/**
 * 快手短剧主页：由 DramaKSHomePresenter 回填的余额
 */
public interface DramaKSHomeView {

    void balanceInfoCallback(UserProfile.BalanceInfo balanceInfo);
}
