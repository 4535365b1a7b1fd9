/*
 * Bottom control bar for on-demand playback that plugs into the player's control wrapper through
 * attach. Playback state codes decide whether the bar is shown, and whether periodic progress
 * updates are started or stopped. Those updates move the seek bar and time labels. A user drag
 * pauses the updates and previews the target time, and release converts the bar position into a
 * seek. Two fields coordinate this: the tracking flag blocks updates during a drag, and the last
 * progress value keeps the thumb from stepping backwards. Attach must run before any state that
 * calls the wrapper or any touch, because the wrapper is used without a null check.
 */
package com.syvetor.drama.play.inner.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播底部控制栏
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + VodControlView.class.getSimpleName();
    private final SeekBar seekBar;
    private final View timeLayout;
    private final TextView totalTimeView, currTimeView;
    /**
     * Null until attach is called.
     */
    public ControlWrapper controlWrapper;

    /**
     * 记录最后一次进度，控制seekBar不回退
     */
    private int lastProgress;

    /**
     * 是否正在拖动进度条
     */
    private boolean isTracking;

    public VodControlView(@NonNull Context context) {
        super(context);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        // The time labels stay hidden until a drag begins.
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                lastProgress = 0;
                setVisibility(GONE);
                break;
            // Case 0 has no break and falls through into case 5, so both codes hide the bar and
            // also clear the primary and secondary progress.
            case 0:
                lastProgress = 0;
            case 5:
                setVisibility(GONE);
                lastProgress = 0;
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // Code 3 shows the bar and starts updates, 6 stops them, and 7 restarts them. Any
            // other code leaves the bar unchanged.
            case 3:
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case 6:
                controlWrapper.stopProgress();
                break;
            case 7:
                controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the preview time; progress set from code is ignored here.
        if (!fromUser) {
            return;
        }
        // The multiplication happens before the division so the fraction isn't truncated. For
        // example, with a duration of 120000 ms, progress 250 and a max of 1000, the result is
        // 30000 ms.
        long newPosition = (controlWrapper.getDuration() * progress) / this.seekBar.getMax();
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping updates keeps setProgress from moving the thumb under the finger while the user
        // drags.
        isTracking = true;
        controlWrapper.stopProgress();
        timeLayout.setVisibility(VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Clearing lastProgress lets a backward seek show its lower position instead of being held
        // at the earlier value.
        lastProgress = 0;
        long newPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo(newPosition);
        isTracking = false;
        controlWrapper.startProgress();
        timeLayout.setVisibility(INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Updates are skipped while dragging so the user's chosen position isn't overwritten.
        if (isTracking) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // For example, position 30000, duration 120000 and a max of 1000 give 250.
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                // A computed position below the last one keeps the bar at its previous value, so
                // it only moves forward until a state change or a seek resets lastProgress.
                if (pos < lastProgress) {
                    seekBar.setProgress(lastProgress);
                } else {
                    seekBar.setProgress(pos);
                    lastProgress = pos;
                }
            } else {
                // A duration of zero or less disables dragging, since no time could be derived
                // from the bar.
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // A buffer of 95% or more fills the secondary bar completely. Below that, the
            // percentage is multiplied by ten, so 40% gives a secondary progress of 400.
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTimeView != null) {
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        }
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }

    /**
     * Each constructor inflates this layout before looking up views, so an overriding layout must
     * provide the same view ids.
     */
    public int getLayoutId() {
        return R.layout.gz_drama_video_vod_control_view;
    }

}
