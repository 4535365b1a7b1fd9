package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部"加载更多"视图：可改"没有更多"与"加载失败"的提示文字
 */
public abstract class LoadMoreFooterView extends LoadMoreView {

    public abstract void setNoMoreDataText(String text);

    public abstract void setFailPromptText(String text);
}
