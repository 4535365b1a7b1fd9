// Stand-in for the CSJ short-drama (DJX) SDK: a drama page. It plays the catalogue drama's episodes from the
// asked index; an episode past the free ones and those unlocked so far runs the unlock flow: unlockFlowStart,
// the app's onConfirm (how many episodes one unlock opens), in MODE_SPECIFIC showCustomAd and the app's
// onRewardVerify; a verified reward unlocks, then unlockFlowEnd, and the episode plays.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contentstub.Catalogue;
import contentstub.EpisodePlayer;

class DramaDetailWidget implements IDJXWidget {
    private final JSONObject drama;
    private final DJXDramaDetailConfig config;
    private final EpisodePlayer player = new EpisodePlayer();
    private int unlocked;
    private int unlocking = -1;

    DramaDetailWidget(DJXWidgetDramaDetailParams params) {
        JSONObject d = Catalogue.drama(params.id);
        drama = d == null ? new JSONObject() : d;
        config = params.config;
        player.setup(drama, params.index, new EpisodePlayer.Host() {
            @Override
            public boolean canPlay(int index) {
                listener().onDJXPageChange(index - 1, param(index));
                if (isFree(index)) return true;
                startUnlock(index);
                return false;
            }

            @Override
            public void onStart(int index) {
                JSONObject e = Catalogue.episode(drama, index);
                if (e != null) listener().onDurationChange(e.optLong("duration") * 1000);
                listener().onDJXVideoPlay(param(index));
            }

            @Override
            public void onPause(int index) { listener().onDJXVideoPause(param(index)); }

            @Override
            public void onResume(int index) { listener().onDJXVideoContinue(param(index)); }

            @Override
            public void onComplete(int index) {
                listener().onDJXVideoCompletion(param(index));
                if (index >= player.total()) listener().onDJXVideoOver(param(index));
            }

            @Override
            public void onError(int index, int what, int extra) {
                listener().onDJXRequestFail(what, "episode " + index + " cannot play", param(index));
            }
        });
        if (params.currentDuration > 0) player.seekTo(params.currentDuration);
        listener().onDJXRequestStart(param(params.index));
        List<Map<String, Object>> episodes = new ArrayList<>();
        for (int i = 1; i <= player.total(); i++) episodes.add(param(i));
        listener().onDJXRequestSuccess(episodes);
    }

    private IDJXDramaListener listener() {
        return config != null && config.listener != null ? config.listener : new IDJXDramaListener() { };
    }

    private boolean isFree(int index) {
        return config == null || config.unlockListener == null || index <= config.freeSet + unlocked;
    }

    private Map<String, Object> param(int index) {
        Map<String, Object> p = new HashMap<>();
        p.put("drama_id", drama.optLong("id"));
        p.put("title", drama.optString("title"));
        p.put("index", index);
        p.put("total", player.total());
        return p;
    }

    private void startUnlock(int index) {
        if (unlocking == index) return;
        unlocking = index;
        IDJXDramaUnlockListener l = config.unlockListener;
        DJXDrama target = DJXDrama.of(drama, index);
        l.unlockFlowStart(target, info -> {
            if (info == null || info.cancel) {
                unlocking = -1;
                l.unlockFlowEnd(target, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL, param(index));
                return;
            }
            if (config.adMode != DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                finishUnlock(target, info, index);
                return;
            }
            l.showCustomAd(target, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String adId) {
                    listener().onRewardDialogShow(param(index));
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (result != null && result.isVerify()) {
                        finishUnlock(target, info, index);
                    } else {
                        unlocking = -1;
                        l.unlockFlowEnd(target, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, param(index));
                    }
                }
            });
        }, param(index));
    }

    private void finishUnlock(DJXDrama target, DJXDramaUnlockInfo info, int index) {
        if (isFree(index)) return;
        unlocked = Math.max(unlocked, index - config.freeSet - 1) + Math.max(1, info.lockSet);
        unlocking = -1;
        config.unlockListener.unlockFlowEnd(target, null, param(index));
        player.play(index);
    }

    @Override
    public Fragment getFragment() { return player; }

    @Override
    public int getCurrentDramaIndex() { return player.getIndex(); }

    @Override
    public void setCurrentDramaIndex(int index) { player.play(index); }

    @Override
    public void seekTo(long ms) {
        player.seekTo(ms);
        listener().onDJXSeekTo(player.getIndex() - 1, ms);
    }

    @Override
    public boolean canBackPress() { return true; }

    @Override
    public void backRefresh() { player.play(player.getIndex()); }

    @Override
    public void refresh() { player.play(player.getIndex()); }

    @Override
    public void scrollToTop() { player.play(1); }

    @Override
    public void destroy() {
        player.pause();
        listener().onDJXClose();
    }
}
