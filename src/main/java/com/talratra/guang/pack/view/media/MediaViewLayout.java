package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包住广告媒体视图（图片 / 视频）的容器
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        this(context, null);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 其中的媒体视图；为空时就是容器本身 */
    public View getMediaView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
