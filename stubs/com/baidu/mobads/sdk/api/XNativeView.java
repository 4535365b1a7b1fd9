// Stand-in for the Baidu ad SDK: the view a native ad's video plays in (a blank ad has none to play).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightDp;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) { this.item = item; }

    public void setShowProgress(boolean v) { showProgress = v; }

    public void setProgressBarColor(int color) { progressBarColor = color; }

    public void setProgressBackgroundColor(int color) { progressBackgroundColor = color; }

    public void setProgressHeightInDp(int dp) { progressHeightDp = dp; }

    public void render() {
        setBackgroundColor(progressBackgroundColor);
    }
}
