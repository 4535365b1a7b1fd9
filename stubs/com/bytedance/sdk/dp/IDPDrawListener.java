// Stand-in for the CSJ news and video (DP) SDK: the events of a video feed (each does nothing until the app overrides it).
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener extends IDPAdListener {
    public void onDPPageChange(int position, Map<String, Object> map) { }

    public void onDPVideoPlay(Map<String, Object> map) { }

    public void onDPVideoPause(Map<String, Object> map) { }

    public void onDPVideoContinue(Map<String, Object> map) { }

    public void onDPVideoCompletion(Map<String, Object> map) { }

    public void onDPVideoOver(Map<String, Object> map) { }

    public void onDPRefreshFinish() { }

    public void onDPClose() { }
}
