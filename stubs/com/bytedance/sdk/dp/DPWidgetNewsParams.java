// Stand-in for the CSJ news and video (DP) SDK: the settings of a news page (channelCategory: only that channel).
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public String channelCategory;
    public boolean showRefreshAnim;
    public IDPNewsListener listener;
    public IDPAdListener adListener;

    public static DPWidgetNewsParams obtain() { return new DPWidgetNewsParams(); }

    public DPWidgetNewsParams channelCategory(String v) { channelCategory = v; return this; }

    public DPWidgetNewsParams showRefreshAnim(boolean v) { showRefreshAnim = v; return this; }

    public DPWidgetNewsParams listener(IDPNewsListener v) { listener = v; return this; }

    public DPWidgetNewsParams adListener(IDPAdListener v) { adListener = v; return this; }
}
