package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The player view of the own dramas: dkplayer's video view, with the playback state and the stop and
 * restart that the episode pager asks of it.
 */
public class BaseVideoView<P extends AbstractPlayer> extends xyz.doikki.videoplayer.player.BaseVideoView<P> {

    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True while a source is prepared (playing, paused, buffering or completed).
     */
    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    /**
     * Stops the playback and keeps the position, so that a restart goes on from there.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null && isInPlaybackState()) {
            saveProgress();
            mMediaPlayer.stop();
            setPlayState(STATE_IDLE);
        }
    }

    /**
     * Prepares the current source again and plays it from the kept position; a view that prepared none yet
     * starts it.
     */
    public void restart() {
        if (mMediaPlayer == null) {
            start();
            return;
        }
        replay(false);
    }
}
