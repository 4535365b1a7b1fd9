// Stand-in for the Kuaishou short-drama (tube) SDK: one drama of the catalogue; free and unlock counts come from the page's
// settings where they set them, else from the catalogue (no "free" there: every episode is free).
package com.kwad.sdk.api.tube;

import org.json.JSONObject;

public class KSTubeChannelData {
    private final JSONObject drama;
    private final KSTubeParam param;

    public KSTubeChannelData(JSONObject drama, KSTubeParam param) {
        this.drama = drama;
        this.param = param == null ? KSTubeParam.obtain() : param;
    }

    public JSONObject getDrama() { return drama; }

    public long getTubeId() { return drama.optLong("id"); }

    public String getTubeName() { return drama.optString("title"); }

    public long getAuthorId() { return drama.optLong("authorId"); }

    public String getAuthorName() { return drama.optString("author"); }

    public String getCoverUrl() { return drama.optString("cover"); }

    public int getTotalEpisodeCount() {
        return drama.optInt("total", drama.optJSONArray("episodes") == null ? 0 : drama.optJSONArray("episodes").length());
    }

    public boolean isFinished() { return drama.optBoolean("finished"); }

    public long getPlayCount() { return drama.optLong("plays"); }

    public int getFreeEpisodeCount() {
        return param.getFreeEpisodeCount() > 0 ? param.getFreeEpisodeCount() : drama.optInt("free", getTotalEpisodeCount());
    }

    public int getUnlockEpisodeCount() {
        return param.getUnlockEpisodeCount() > 0 ? param.getUnlockEpisodeCount() : drama.optInt("unlock");
    }
}
