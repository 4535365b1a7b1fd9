/*
 * A LinearLayout that nests a ListView inside a SwipeRefreshLayout and adds a footer row that
 * shows either a loading indicator or a retry prompt. A pull-to-refresh gesture is passed to
 * LoadMoreListener.onRefresh. onScroll records how far the list reaches, and when scrolling stops
 * at the end, onScrollStateChanged sets isLoading, shows the loading row and calls onLoadMore. The
 * caller ends a load with finishLoadMore, or with refreshFooterState, which turns a load that is
 * still pending into the retry row. Tapping the retry row runs the end-of-list check again, and
 * isLoading is the flag that stops a second onLoadMore while one is pending.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DensityUtils2;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {
    // 加载更多监听器
    private LoadMoreListener loadListener;
    /**
     * Held by this view for its whole life and returned as-is by getListView.
     */
    private ListView listView;
    /**
     * Holds both footer rows stacked on top of each other, and its own visibility shows or hides
     * the whole footer.
     */
    private ViewGroup footerContainer;
    private View loadingLayout;
    private View retryLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Count of rows up to and including the last visible one, set in onScroll and compared with
     * totalItemCount to detect the end of the list.
     */
    private int lastVisibleItem;
    /**
     * Row count reported by the list; because the footer is added as a footer view, it is counted
     * as well.
     */
    private int totalItemCount;
    /**
     * Set when onLoadMore fires and cleared by finishLoadMore or refreshFooterState; while it is
     * set, further end-of-list events are ignored.
     */
    private boolean isLoading = false;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so all view fields are non-null once construction returns.
     */
    private void initView(Context context) {
        long startTime = System.currentTimeMillis();
        // 加载中容器
        LinearLayout loadingContainer = new LinearLayout(context);

        // 加载中图标
        ProgressBar loadingProgress = new ProgressBar(context);
        // 加载中提示文字
        TextView loadingText = new TextView(context);
        // 加载重试提示
        TextView loadingRetry = new TextView(context);

        // 加载重试容器
        LinearLayout retryContainer = new LinearLayout(context);

        // 滑动刷新
        this.swipeRefreshLayout = new SwipeRefreshLayout(context);
        // 列表控件
        this.listView = new ListView(context);

        // 底部控件容器
        this.footerContainer = new FrameLayout(context);

        // The fields point at the row containers rather than their children, so one visibility
        // change hides or shows a whole row.
        this.loadingLayout = loadingContainer;
        this.retryLayout = retryContainer;

        // 初始化颜色变量
        String colorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a color
        // string, and that would abort construction; the same color is used for both prompts.
        int color = Color.parseColor(colorStr);

        // 配置一下正在加载的控件
        loadingText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingText.setTextColor(color);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

        // 配置一下加载重试的控件
        loadingRetry.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingRetry.setTextColor(color);
        loadingRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);


        loadingContainer.setOrientation(LinearLayout.HORIZONTAL);
        loadingContainer.setGravity(Gravity.CENTER);
        // Both rows start hidden, so the footer takes no height until a load begins.
        loadingContainer.setVisibility(View.GONE);

        retryContainer.setOrientation(LinearLayout.HORIZONTAL);
        retryContainer.setGravity(Gravity.CENTER);
        retryContainer.setVisibility(View.GONE);

        // 配置一下正在加载的item进度条
        LinearLayout.LayoutParams loadingWrapLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 配置一下正在加载的item文字
        LinearLayout.LayoutParams loadingLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 配置一下加载错误的item文字
        LinearLayout.LayoutParams retryLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 配置一下下拉刷新在自身布局中的宽高
        LayoutParams viewRootLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // 配置一下列表在下拉刷新那儿
        ViewGroup.LayoutParams listLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 底部加载贞的容器宽高配置
        FrameLayout.LayoutParams footerLoadingLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 底部错误的容器宽高配置
        FrameLayout.LayoutParams footerRetryLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The 6 sp value is converted to pixels once and used as the retry text's margin on all
        // four sides; the loading row gets no margin.
        int padding = DensityUtils2.spToPx(6.0F);
        retryLayoutParams.setMargins(padding, padding, padding, padding);

        loadingContainer.addView(loadingProgress, loadingWrapLayoutParams);
        loadingContainer.addView(loadingText, loadingLayoutParams);
        retryContainer.addView(loadingRetry, retryLayoutParams);
        // Both rows sit in the same FrameLayout, and the code keeps only one of them visible at a
        // time.
        footerContainer.addView(retryContainer, footerRetryLayoutParams);
        footerContainer.addView(loadingContainer, footerLoadingLayoutParams);
        // 将底部控件置于列表底部
        listView.addFooterView(footerContainer);

        // 设置交互用的刷新布局
        swipeRefreshLayout.addView(listView, listLayoutParams);
        // 将刷新容器置于自身这个布局容器
        addView(swipeRefreshLayout, viewRootLayoutParams);

        // 设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long startTime = System.currentTimeMillis();
                // With no listener the gesture does nothing, but the spinner keeps showing until
                // setRefreshing(false) is called.
                if (loadListener != null) {
                    // 通知控制器开始刷新
                    loadListener.onRefresh();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // 给ListView设置一下滑动监听事件
        listView.setOnScrollListener(this);

        retryContainer.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                // Acts as if scrolling had just stopped. It starts a new load only if the list is
                // still at its end and a listener is set, and this works because
                // refreshFooterState has already cleared isLoading.
                onScrollStateChanged(getListView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 耗时日志，阈值实际上不会达到
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否处于刷新中的状态
     *
     * @param refresh true为显示刷新条
     */
    public void setRefreshing(boolean refresh) {
        long startTime = System.currentTimeMillis();
        swipeRefreshLayout.setRefreshing(refresh);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查看是否处于刷新状态
     *
     * @return true为正在刷新
     */
    public boolean isRefreshing() {
        long startTime = System.currentTimeMillis();
        boolean refreshing = swipeRefreshLayout.isRefreshing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * 完成自动加载
     */
    public void finishLoadMore() {
        long startTime = System.currentTimeMillis();
        // Also stops the pull spinner, so one call ends either kind of load.
        setRefreshing(false);
        isLoading = false;
        // Hides the whole footer; the next end-of-list event makes it visible again.
        footerContainer.setVisibility(View.GONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否允许下拉刷新
     *
     * @param enable 是否允许，为true允许
     */
    public void setSwipeEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        // Turns off only the pull gesture; scrolling and end-of-list loading still work.
        swipeRefreshLayout.setEnabled(enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取自己的ListView
     *
     * @return 里面的ListView对象
     */
    public ListView getListView() {
        long startTime = System.currentTimeMillis();
        ListView listView = this.listView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * 设置加载更多监听
     *
     * @param loadListener 监听对象
     */
    public void setLoadListener(LoadMoreListener loadListener) {
        long startTime = System.currentTimeMillis();
        this.loadListener = loadListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新一下底部的组件状态
     */
    public void refreshFooterState() {
        long startTime = System.currentTimeMillis();
        // A load that is still pending when this runs is treated as failed, and the footer
        // switches to the retry row.
        if (isLoading) {
            footerContainer.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            // With no pending load the footer is hidden and any pull spinner is stopped.
            footerContainer.setVisibility(View.GONE);
            setRefreshing(false);
        }

        // Cleared in both branches so that a tap on the retry row can start a new load.
        isLoading = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long startTime = System.currentTimeMillis();
        // Example: with the first visible row at 10 and 5 rows visible, this is 15, which equals a
        // totalItemCount of 15 when the last row is on screen.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long startTime = System.currentTimeMillis();
        // 最后一个可见项的位置正好是总项目的位置时，说明滚动到底了
        if (totalItemCount == lastVisibleItem
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && loadListener != null) {
            // 设置片尾的状态为加载状态
            if (!isLoading) {
                // Set before the listener is called so that a re-entrant idle event during
                // onLoadMore cannot trigger a second load.
                isLoading = true;
                // 展示加载中控件
                footerContainer.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                retryLayout.setVisibility(View.GONE);
                // 通知监听器，要加载更多了
                loadListener.onLoadMore();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载更多的监听
     */
    public interface LoadMoreListener {

        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * 刷新
         */
        void onRefresh();
    }
}
