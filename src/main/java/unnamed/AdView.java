package unnamed;

/**
 * 自己显示加载状态的内容页：宿主把加载中/出错视图交给它
 */
public interface AdView {

    void setLoading(LoadingStateView loadingView);
}
