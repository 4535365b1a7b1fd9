/*
 * Shows search history tags as text chips in a flow layout, newest first and capped at ten. The
 * strings in tags change at once when setTags or addTag is called. The matching TagTextView
 * children are built, inserted or removed later in posted runnables, which run in the order
 * posted. tagViews mirrors the children so addTag can find the oldest chip to evict, and each chip
 * keeps the click listener current when it was built and reports its own tag on tap.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtil;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {
    /**
     * 存储标签数据
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    /**
     * 存储标签 View 数据, 方便删除标签
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    /**
     * Read when each chip is built, so setting it after chips exist does not change their click
     * handling.
     */
    private OnTagClickListener tagClickListener;


    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加 tag 到开头
     */
    private void addTagView(String flowLayoutTag) {
        // New chips go to index 0 of both tagViews and the children, keeping the newest-first
        // order of tags.
        TagTextView tagTextView = new TagTextView(getContext(), flowLayoutTag, getTagClickListener());
        tagViews.add(0, tagTextView);
        addView(tagTextView, 0);
    }

    /**
     * 重新构建  tag 的View
     */
    private void rebuildTagViews() {
        // Drops every chip and builds one per current tag in list order, so the first tag is shown
        // first.
        tagViews.clear();
        removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            TagTextView tagTextView = new TagTextView(getContext(), tags.get(i), getTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    private void removeTagView(TagTextView view) {
        removeView(view);
    }

    public OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }

    public List<String> getTags() {
        // Returns the internal list itself, not a copy, so callers that change it change the
        // stored tags without rebuilding the chips.
        return tags;
    }

    public void setTags(List<String> flowLayoutTagList) {
        // A null list is ignored and keeps the current tags; an empty list clears them.
        if (flowLayoutTagList == null) return;

        tags.clear();
        tags.addAll(flowLayoutTagList);

        // The rebuild is posted, so the chips reflect the new tags only after the queued runnable
        // runs.
        post(this::rebuildTagViews);
    }

    public void setTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public boolean addTag(String flowLayoutTag) {
        //避免插入空数据
        if (TextUtils.isEmpty(flowLayoutTag) || flowLayoutTag.trim().length() == 0) return false;

        //查重
        for (String tag : tags) {
            // Duplicates are matched exactly by equals, so a change of case makes a tag distinct;
            // a duplicate returns false and leaves the order unchanged.
            if (flowLayoutTag.equals(tag)) {
                return false;
            }
        }


        //最多显示10个记录
        int maxCount = 10;
        int count = tags.size();
        // At ten tags the oldest, at the end, is evicted first: with tags a to j, adding k removes
        // j and leaves k followed by a to i.
        if (count >= maxCount) {
            //删除最后一个
            tags.remove(count - 1);
            // The view list is trimmed now, while the chip itself leaves the layout in a posted
            // step.
            TagTextView lastView = tagViews.remove(count - 1);
            if (lastView != null) {
                //删除界面的View
                post(() -> removeTagView(lastView));
            }
        }

        //插入到开头
        tags.add(0, flowLayoutTag);
        // Queued after any eviction, so the layout drops the old chip before the new one is added
        // at the front.
        post(() -> addTagView(flowLayoutTag));

        // True means the tag was stored; its chip appears once the posted step runs.
        return true;
    }

    /**
     * Chip for one tag; every constructor applies the same style through bind, and only the
     * three-argument one sets text and a click listener.
     */
    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context) {
            super(context);

            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            bind(null, null);
        }

        public TagTextView(@NonNull Context context, String flowLayoutTag,OnTagClickListener listener) {
            super(context);

            bind(flowLayoutTag, listener);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            bind(null, null);
        }

        private void initStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // 14 sp centered text, with horizontal padding from gz_dp_8 and vertical padding from
            // gz_dp_4, on a rounded background drawable.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(DimenUtil.dpToPx(R.dimen.gz_dp_8), DimenUtil.dpToPx(R.dimen.gz_dp_4), DimenUtil.dpToPx(R.dimen.gz_dp_8), DimenUtil.dpToPx(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bind(String flowLayoutTag, OnTagClickListener listener) {
            initStyle();

            // Without a listener the chip gets no click handler; with one, a tap passes the tag
            // string captured here and then reports the click to the analytics helper.
            if (listener != null) {
                setOnClickListener(v -> {
                    listener.onTagClick(flowLayoutTag);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }
    }

    /**
     * Receives the tag string of the chip that was tapped.
     */
    public interface OnTagClickListener {
        void onTagClick(String flowLayoutTag);
    }
}
