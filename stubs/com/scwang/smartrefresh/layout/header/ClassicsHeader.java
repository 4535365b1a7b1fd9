// Stand-in for SmartRefreshLayout 1.x: the header shown above the content while pulling and refreshing
// (a spinner).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ClassicsHeader extends FrameLayout {
    public ClassicsHeader(Context context) {
        super(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }
}
