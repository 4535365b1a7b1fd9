// Stand-in for the Baidu content (CPU) SDK: the content list of a channel, served a page at a time from the catalogue's
// news whose "channel" is the channel id.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contentstub.Catalogue;

public class NativeCPUManager {
    private final CPUAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int pageSize = 10;
    private int timeoutMillis;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) { this.pageSize = Math.max(1, pageSize); }

    public void setRequestTimeoutMillis(int millis) { timeoutMillis = millis; }

    public void setRequestParameter(CPUAdRequest request) { this.request = request; }

    static List<IBasicCPUData> channel(int channelId) {
        List<IBasicCPUData> out = new ArrayList<>();
        for (JSONObject n : Catalogue.news()) {
            if (String.valueOf(channelId).equals(n.optString("channel"))) out.add(new IBasicCPUData(n));
        }
        return out;
    }

    /** Page {@code pageIndex} (from 1) of the channel. */
    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        List<IBasicCPUData> page = Catalogue.page(channel(channelId), pageIndex, pageSize);
        main.post(() -> listener.onAdLoaded(page));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBack);
    }

    public interface DataPostBackListener {
        void postback(JSONObject data);
    }
}
