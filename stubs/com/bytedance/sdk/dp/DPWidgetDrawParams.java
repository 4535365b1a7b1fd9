// Stand-in for the CSJ news and video (DP) SDK: the settings of a video feed.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public boolean enableRefresh = true;
    public int progressBarStyle;
    public int drawContentType;
    public int drawChannelType;
    public boolean showGuide;
    public boolean hideFollow;
    public boolean hideChannelName;
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDPDrawListener listener;
    public IDPAdListener adListener;

    public static DPWidgetDrawParams obtain() { return new DPWidgetDrawParams(); }

    public DPWidgetDrawParams enableRefresh(boolean v) { enableRefresh = v; return this; }

    public DPWidgetDrawParams progressBarStyle(int v) { progressBarStyle = v; return this; }

    public DPWidgetDrawParams drawContentType(int v) { drawContentType = v; return this; }

    public DPWidgetDrawParams drawChannelType(int v) { drawChannelType = v; return this; }

    public DPWidgetDrawParams showGuide(boolean v) { showGuide = v; return this; }

    public DPWidgetDrawParams hideFollow(boolean v) { hideFollow = v; return this; }

    public DPWidgetDrawParams hideChannelName(boolean v) { hideChannelName = v; return this; }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener l) { hideClose = hide; closeListener = l; return this; }

    public DPWidgetDrawParams listener(IDPDrawListener v) { listener = v; return this; }

    public DPWidgetDrawParams adListener(IDPAdListener v) { adListener = v; return this; }
}
