/*
 * Lays out a RecyclerView one full page at a time by pairing a LinearLayoutManager with a
 * PagerSnapHelper, and reports page changes to a VideoAnswerController. onAttachedToWindow
 * attaches the snap helper and registers this object as the child-attach and recycler listener. It
 * also stores the RecyclerView that the later callbacks read. Each scroll records its last delta
 * in mDrift. When scrolling goes idle and the snapped child sits exactly in place, the adapter
 * position, direction and a near-end flag go to onPageSelected, while attaching the first child to
 * an empty layout triggers onInitComplete.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils3;
import unnamed.StringDecoder;
import unnamed.VideoAnswerController;

/**
 * 自定义LayoutManager
 */
public class ViewPagerLayoutManager extends LinearLayoutManager
        implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {
    /**
     * Created in the constructor and attached in onAttachedToWindow; it settles flings on one page
     * and also locates the current page when scrolling stops.
     */
    private PagerSnapHelper mPagerSnapHelper;
    private VideoAnswerController mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Holds the delta of the most recent scroll call; zero or positive is reported as forward in
     * onPageSelected.
     */
    private int mDrift;//位移，用来判断移动方向

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Keeps extra pixels laid out off screen, 200 before the start edge and the preload height
        // after the end edge, so upcoming pages are built before they scroll in.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DensityUtils3.getPreloadHeight();
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // Kept for the child callbacks and onScrollStateChanged, which resolve adapter positions
        // through it, so they rely on this attachment having happened first.
        mRecyclerView = recyclerView;
        mPagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(this);
        // This replaces any recycler listener previously set on the RecyclerView.
        recyclerView.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
        // A child count of exactly one means the first page has just been attached to an empty
        // layout.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View snapView = mPagerSnapHelper.findSnapView(this);
                if (snapView == null) {
                    return;
                }
                int targetPosition;
                // Distance from the snapped view to its resting spot; only the vertical component
                // is checked, and zero means the page has fully settled rather than still being
                // mid-snap.
                int[] distance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, snapView);
                if (null != distance) {
                    int dy = distance[1];
                    if (dy == 0) {
                        targetPosition = mRecyclerView.getChildAdapterPosition(snapView);
                        if (mOnViewPagerListener != null && targetPosition != RecyclerView.NO_POSITION) {
                            // Flags the last three positions: with 10 items the threshold is 10 -
                            // 1 - 2 = 7, so positions 7, 8 and 9 report isBottom true.
                            boolean isBottom = targetPosition >= getItemCount() - 1 - 2;
                            // mDrift >= 0 reports the last scroll as forward, toward higher
                            // positions in a non-reversed layout; a final delta of 0 also counts
                            // as forward.
                            mOnViewPagerListener.onPageSelected(mDrift >= 0, targetPosition, isBottom);
                        }
                    }
                }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{})
                + holder.getAdapterPosition();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Horizontal scrolls feed the same direction field as vertical ones.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * 记录竖直滑动的位移
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the last delta is kept, so direction reflects the final scroll step before idle,
        // not the whole gesture.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * Until a listener is set, page and init events are dropped.
     */
    public void setOnViewPagerListener(VideoAnswerController listener) {
        this.mOnViewPagerListener = listener;
    }
}
