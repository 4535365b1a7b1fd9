// Stand-in for the Kuaishou short-drama (tube) SDK: the player page of one drama. Episodes past the free and unlocked ones
// are locked: the page stops on them (telling the page listener) until unlockEpisodes() lets more through.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;

import org.json.JSONObject;

import contentstub.Catalogue;
import contentstub.EpisodePlayer;

public class KsContentPage {
    private static KsContentPage current;
    private final KSTubeChannelData tube;
    private final EpisodePlayer player = new EpisodePlayer();
    private PageListener pageListener;
    private VideoListener videoListener;
    private int unlocked;

    KsContentPage(KSTubeChannelData tube) {
        this.tube = tube;
        player.setup(tube.getDrama(), 1, new EpisodePlayer.Host() {
            @Override
            public boolean canPlay(int index) {
                current = KsContentPage.this;
                if (pageListener != null) pageListener.onPageEnter(item(index));
                return !isLocked(index);
            }

            @Override
            public void onStart(int index) {
                if (videoListener != null) videoListener.onVideoPlayStart(item(index));
            }

            @Override
            public void onPause(int index) {
                if (videoListener != null) videoListener.onVideoPlayPaused(item(index));
                if (pageListener != null) pageListener.onPagePause(item(index));
            }

            @Override
            public void onResume(int index) {
                if (pageListener != null) pageListener.onPageResume(item(index));
                if (videoListener != null) videoListener.onVideoPlayResume(item(index));
            }

            @Override
            public void onComplete(int index) {
                if (videoListener != null) videoListener.onVideoPlayCompleted(item(index));
                if (pageListener != null) pageListener.onPageLeave(item(index));
            }

            @Override
            public void onError(int index, int what, int extra) {
                if (videoListener != null) videoListener.onVideoPlayError(item(index), what, extra);
            }
        });
    }

    static void pauseCurrent() {
        if (current != null) current.player.pause();
    }

    static void resumeCurrent() {
        if (current != null) current.player.resume();
    }

    private boolean isLocked(int index) {
        return index > tube.getFreeEpisodeCount() + unlocked;
    }

    private ContentItem item(int index) {
        JSONObject episode = Catalogue.episode(tube.getDrama(), index);
        long durationMs = episode == null ? 0 : episode.optLong("duration") * 1000;
        long id = episode == null ? index : episode.optLong("id", index);
        return new ContentItem(id, index - 1, durationMs, new KSTubeData(tube, index, isLocked(index)));
    }

    /** Unlocks the next {@code count} episodes and plays on if the page waits on one of them. */
    public void unlockEpisodes(int count) {
        unlocked += Math.max(0, count);
        player.play(player.getIndex());
    }

    public Fragment getFragment() { return player; }

    public void setPageListener(PageListener listener) { pageListener = listener; }

    public void setVideoListener(VideoListener listener) { videoListener = listener; }

    public static class ContentItem {
        public final long id;
        public final int position;
        public final long videoDuration;
        public final KSTubeData tubeData;

        ContentItem(long id, int position, long videoDuration, KSTubeData tubeData) {
            this.id = id;
            this.position = position;
            this.videoDuration = videoDuration;
            this.tubeData = tubeData;
        }
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
