// Stand-in support for the short-drama stand-ins (CSJ drama detail, Kuaishou content page): a fragment that
// plays a catalogue drama's episodes one after another in a VideoView, asking its host before each episode
// whether it may play (a locked one waits until the host calls play() again).
package contentstub;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class EpisodePlayer extends Fragment {
    public interface Host {
        /** Whether episode {@code index} may play now; if not, the host unlocks it and calls play(index). */
        boolean canPlay(int index);

        void onStart(int index);

        void onPause(int index);

        void onResume(int index);

        void onComplete(int index);

        void onError(int index, int what, int extra);
    }

    private JSONObject drama;
    private Host host;
    private VideoView video;
    private int index = 1;
    private int pendingSeekMs = -1;
    private boolean started;

    public EpisodePlayer setup(JSONObject drama, int startIndex, Host host) {
        this.drama = drama;
        this.index = Math.max(1, startIndex);
        this.host = host;
        return this;
    }

    public int total() {
        if (drama == null) return 0;
        int listed = drama.optJSONArray("episodes") == null ? 0 : drama.optJSONArray("episodes").length();
        return drama.optInt("total", listed);
    }

    public int getIndex() { return index; }

    public boolean isPlaying() { return video != null && video.isPlaying(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        video = new VideoView(inflater.getContext());
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(v -> {
            if (video.isPlaying()) pause();
            else resume();
        });
        video.setOnPreparedListener(mp -> {
            if (pendingSeekMs >= 0) video.seekTo(pendingSeekMs);
            pendingSeekMs = -1;
        });
        video.setOnCompletionListener(mp -> {
            if (host != null) host.onComplete(index);
            if (index < total()) play(index + 1);
        });
        video.setOnErrorListener((mp, what, extra) -> {
            if (host != null) host.onError(index, what, extra);
            return true;
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        play(index);
    }

    /** Goes to episode {@code i} (from 1) and plays it if the host lets it. */
    public void play(int i) {
        if (drama == null || i < 1 || (total() > 0 && i > total())) return;
        index = i;
        started = false;
        if (video == null) return;
        video.stopPlayback();
        if (host != null && !host.canPlay(i)) return;
        JSONObject episode = Catalogue.episode(drama, i);
        String url = episode == null ? "" : episode.optString("url");
        if (url.isEmpty()) {
            if (host != null) host.onError(i, -1, 0);
            return;
        }
        video.setVideoURI(Uri.parse(url));
        video.start();
        started = true;
        if (host != null) host.onStart(i);
    }

    public void seekTo(long ms) {
        if (video != null && started) video.seekTo((int) ms);
        else pendingSeekMs = (int) ms;
    }

    public void pause() {
        if (video != null && video.isPlaying()) {
            video.pause();
            if (host != null) host.onPause(index);
        }
    }

    public void resume() {
        if (video != null && started && !video.isPlaying()) {
            video.start();
            if (host != null) host.onResume(index);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (video != null) video.stopPlayback();
        video = null;
    }
}
