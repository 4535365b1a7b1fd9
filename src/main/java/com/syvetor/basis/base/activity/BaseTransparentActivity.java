package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Activity drawn over the page below it: the window takes activityBackgroundColor(), the content
 * layoutResID() takes backgroundColor(). initBeforeContentView() runs before the content is set,
 * initView() after.
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    @LayoutRes
    public abstract int layoutResID();

    /** Colour resource behind the content (usually a translucent black). */
    @ColorRes
    public abstract int backgroundColor();

    /** Colour resource of the window itself (usually transparent). */
    @ColorRes
    public abstract int activityBackgroundColor();

    public abstract void initView();

    public void initBeforeContentView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(this, activityBackgroundColor())));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        setContentView(layoutResID());
        ViewGroup content = findViewById(android.R.id.content);
        View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
        if (root != null) {
            root.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        }
        initView();
    }
}
