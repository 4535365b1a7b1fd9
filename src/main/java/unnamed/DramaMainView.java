package unnamed;

import java.util.List;

/**
 * 主页（tab 容器）：由 DramaMainPresenter 及新用户红包流程驱动的界面
 */
public interface DramaMainView {

    void showTabPage(List<FragmentState> tabList);

    void showNewUserRedPocketLoadingView();

    void dismissNewUserRedPocketLoadingView();

    void showNewUserRedPocketLoadingView2();

    void dismissNewUserRedPocketLoadingView2();

    boolean newUserRedPocketDialogIsDismiss();

    void startNewUserRedPocketDialogOpenTimber();

    void showNewUserRedPocketDialog(boolean enableOpenTimber);

    void pauseNewUserRedPocketDialogOpenTimber();

    void resumeNewUserRedPocketDialogOpenTimber();

    /** @param isClose 用户关闭了红包弹窗 */
    void receiveAward(boolean isClose, AwardResult awardBean);

    void showFloatWindow();

    void showNewUserTip(boolean show);

    void showNewUserUnLockSuccessTip();

    void goToInnerBuyPage(boolean isNewUser);
}
