package unnamed;

/**
 * 内容页视图：由外部交给它加载状态视图，用来显示加载中/出错
 */
public interface AdView2 extends AdView {

    @Override
    void setLoading(LoadingStateView loadingView);
}
