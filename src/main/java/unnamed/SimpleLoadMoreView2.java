/*
 * Load-more footer for a BaseViewHolder-based adapter, with its own layout and view ids and
 * caller-supplied no-more-data and failure texts. The setters only store the strings, which reach
 * the views the next time convert runs.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView2 extends LoadMoreFooterView {

    private String noMoreDataText2;
    private String failPrompt;

    @Override
    public void convert(BaseViewHolder holder) {
        // Null or empty text leaves whatever the layout already shows. The fail prompt also gets a
        // decoded suffix appended.
        if(!TextUtils.isEmpty(noMoreDataText2)){
            holder.setText(R.id.tv_no_more_data,noMoreDataText2);
        }
        if(!TextUtils.isEmpty(failPrompt)){
            holder.setText(R.id.tv_fail_prompt,failPrompt+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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
    public void setNoMoreDataText(String text) {
        this.noMoreDataText2 = text;
    }

    @Override
    public void setFailPromptText(String text) {
        this.failPrompt = text;
    }
}
