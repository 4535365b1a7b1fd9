// Stand-in for the CSJ short-drama (DJX) SDK: the events of a drama page (each does nothing until the app overrides it).
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    public View createCustomView(ViewGroup parent, Map<String, Object> param) { return null; }

    public void onDJXPageChange(int position, Map<String, Object> param) { }

    public void onDJXVideoPlay(Map<String, Object> param) { }

    public void onDJXVideoPause(Map<String, Object> param) { }

    public void onDJXVideoContinue(Map<String, Object> param) { }

    public void onDJXVideoCompletion(Map<String, Object> param) { }

    public void onDJXVideoOver(Map<String, Object> param) { }

    public void onDJXSeekTo(int position, long time) { }

    public void onDurationChange(long duration) { }

    public void onDJXRequestStart(Map<String, Object> param) { }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) { }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> param) { }

    public void onDJXClose() { }

    public void onDramaSwitch(Map<String, Object> param) { }

    public void onDramaGalleryShow(Map<String, Object> param) { }

    public void onDramaGalleryClick(Map<String, Object> param) { }

    public void onRewardDialogShow(Map<String, Object> param) { }

    public void onUnlockDialogAction(String action, Map<String, Object> param) { }

    public void onAdStarted() { }

    public void onAdFinished() { }
}
