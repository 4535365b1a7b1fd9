package unnamed;

/**
 * 带提示文字的"加载更多"视图（同 LoadMoreFooterView）
 */
public abstract class TextLoadMoreView extends LoadMoreFooterView {
}
