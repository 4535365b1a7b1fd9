package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Video view of an episode of the own dramas, on the player the app configures for dkplayer.
 */
public class InnerVideoView extends BaseVideoView<AbstractPlayer> {

    public InnerVideoView(@NonNull Context context) {
        super(context);
    }

    public InnerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
