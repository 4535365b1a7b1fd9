package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 包在广告 Activity 原有内容外层的容器（ActivityAdTracker 把 decorView 的子 View 移入其中）
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
