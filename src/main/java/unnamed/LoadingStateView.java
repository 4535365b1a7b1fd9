package unnamed;

/**
 * 内容页的加载状态显示：加载中视图与失败视图的可见性（View.VISIBLE / INVISIBLE / GONE）
 */
public interface LoadingStateView {

    void changeLoading(int visibility);

    void changeError(int visibility);
}
