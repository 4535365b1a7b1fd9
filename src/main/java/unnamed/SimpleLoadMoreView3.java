/*
 * Load-more footer that supplies its own layout and view ids for the loading, failed and end
 * states, and fills their labels before the parent binds the view.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * 自定义加载更多view
 */
public class SimpleLoadMoreView3 extends TextLoadMoreView {
  private String noMoreDataText3;//无更多数据提示
  private String failPrompt;//加载失败提示
  
  @Override
  public int getLayoutId() {
    return R.layout.view_simple_load_more2;
  }
  
  @Override
  public int getLoadingViewId() {
    return R.id.load_more_loading_view;
  }
  
  @Override
  public int getLoadFailViewId() {
    return R.id.load_more_load_fail_view;
  }
  
  @Override
  public int getLoadEndViewId() {
    return R.id.load_more_load_end_view;
  }
  
  @Override
  public void convert(BaseViewHolder holder) {
    // Each label is first reset to a decrypted default and then replaced by the caller's text when
    // that is non-empty. A failure prompt also gets a decrypted suffix. super.convert runs last,
    // so the parent works on views whose text is already set.
    holder.setText(R.id.tv_no_more_data, IDecryptHandler.decrypt(new byte[]{}, new byte[]{}));
    if (!TextUtils.isEmpty(noMoreDataText3)){
      holder.setText(R.id.tv_no_more_data, noMoreDataText3);
    }
    holder.setText(R.id.tv_fail_prompt, IDecryptHandler.decrypt(new byte[]{},
            new byte[]{}));
    if (!TextUtils.isEmpty(failPrompt)){
      holder.setText(R.id.tv_fail_prompt, failPrompt + IDecryptHandler.decrypt(new byte[]{}, new byte[]{}));
    }
    holder.setText(R.id.loading_text, IDecryptHandler.decrypt(new byte[]{}, new byte[]{}));
    super.convert(holder);
  }
  
  @Override
  public void setNoMoreDataText(String noMoreDataText3) {
    this.noMoreDataText3 = noMoreDataText3;
  }
  
  @Override
  public void setFailPromptText(String failPrompt) {
    this.failPrompt = failPrompt;
  }
}
