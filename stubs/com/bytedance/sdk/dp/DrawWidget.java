// Stand-in for the CSJ news and video (DP) SDK: a video feed: the catalogue's video news played one after another.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import contentstub.Catalogue;
import contentstub.EpisodePlayer;

class DrawWidget implements IDPWidget {
    private final EpisodePlayer player = new EpisodePlayer();
    private final List<JSONObject> videos = new ArrayList<>();

    DrawWidget(DPWidgetDrawParams params) {
        IDPDrawListener listener = params != null && params.listener != null ? params.listener : new IDPDrawListener() { };
        JSONArray episodes = new JSONArray();
        try {
            for (JSONObject n : Catalogue.news()) {
                if (!n.optBoolean("video") || n.optString("url").isEmpty()) continue;
                videos.add(n);
                episodes.put(new JSONObject().put("index", videos.size()).put("url", n.optString("url"))
                        .put("duration", n.optInt("duration")));
            }
        } catch (JSONException e) {
            videos.clear();
        }
        JSONObject feed = new JSONObject();
        try {
            feed.put("episodes", episodes).put("total", videos.size());
        } catch (JSONException ignored) {
            // plain keys
        }
        player.setup(feed, 1, new EpisodePlayer.Host() {
            private Map<String, Object> map(int index) { return NewsWidget.map(videos.get(index - 1)); }

            @Override
            public boolean canPlay(int index) {
                if (index > videos.size()) return false;
                listener.onDPPageChange(index - 1, map(index));
                return true;
            }

            @Override
            public void onStart(int index) { listener.onDPVideoPlay(map(index)); }

            @Override
            public void onPause(int index) { listener.onDPVideoPause(map(index)); }

            @Override
            public void onResume(int index) { listener.onDPVideoContinue(map(index)); }

            @Override
            public void onComplete(int index) {
                listener.onDPVideoCompletion(map(index));
                if (index >= videos.size()) listener.onDPVideoOver(map(index));
            }

            @Override
            public void onError(int index, int what, int extra) { listener.onDPVideoOver(map(index)); }
        });
        listener.onDPRefreshFinish();
    }

    @Override
    public Fragment getFragment() { return player; }

    @Override
    public void setCurrentPage(int page) { player.play(page + 1); }
}
