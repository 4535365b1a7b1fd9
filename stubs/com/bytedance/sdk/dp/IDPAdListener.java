// Stand-in for the CSJ news and video (DP) SDK: the ad events of a content page (each does nothing until the app overrides
// it; the stand-in pages carry no ads).
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPAdListener {
    public void onDPAdRequest(Map<String, Object> map) { }

    public void onDPAdRequestSuccess(Map<String, Object> map) { }

    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) { }

    public void onDPAdFillFail(Map<String, Object> map) { }

    public void onDPAdShow(Map<String, Object> map) { }

    public void onDPAdPlayStart(Map<String, Object> map) { }

    public void onDPAdPlayPause(Map<String, Object> map) { }

    public void onDPAdPlayContinue(Map<String, Object> map) { }

    public void onDPAdPlayComplete(Map<String, Object> map) { }

    public void onDPAdClicked(Map<String, Object> map) { }
}
