package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a linear list: startSpace before the first item, itemSpace between items, endSpace after the last
 * (along the list's orientation).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int startSpace;
    private final int itemSpace;
    private final int endSpace;

    public SpaceItemDecoration(int startSpace, int itemSpace, int endSpace) {
        this.startSpace = startSpace;
        this.itemSpace = itemSpace;
        this.endSpace = endSpace;
    }

    public SpaceItemDecoration(float startSpace, float itemSpace, float endSpace) {
        this(Math.round(startSpace), Math.round(itemSpace), Math.round(endSpace));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 ? startSpace : itemSpace;
        int after = position == count - 1 ? endSpace : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean vertical = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
