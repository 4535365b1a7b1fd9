// Stand-in for the CSJ (Pangle) ad SDK: the manager; bidding answers no bid (no token).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }

    public String getBiddingToken(AdSlot slot, boolean isExpress, int adType) { return ""; }
}
