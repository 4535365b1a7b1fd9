/*
 * Pauses and resumes a BaseVideoView as Android audio focus changes. requestFocus asks
 * AudioManager for full gain on the music stream, and the system then calls onAudioFocusChange.
 * That callback drops a change equal to the last recorded state and posts the rest to the main
 * looper. There, handleFocusChange pauses playback on loss and restarts it on gain. The view is
 * held weakly, so once it is collected every later callback does nothing.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

/**
 * 音频焦点管理
 * 监听音频焦点变化, 拿到焦点之后执行播放, 失去焦点之后暂停播放
 */

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<BaseVideoView> videoViewRef;
    private AudioManager audioManager;
    private boolean resumeOnFocus = false;

    public AudioFocusHelper(@NonNull BaseVideoView videoView) {
        videoViewRef = new WeakReference<>(videoView);
        // The service name comes from StringDecoder; if this yields null, requestFocus and
        // abandonFocus return without acting.
        audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // focusState is also written by requestFocus and abandonFocus, so after a refused request
        // or an abandon the next change always gets through.
        if (this.focusState == focusChange) {
            return;
        }
        // The view is started and paused only on the main thread, whatever thread delivered the
        // callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchFocusChange(AudioFocusHelper.this, focusChange);
            }
        });
        this.focusState = focusChange;
    }

    public static void dispatchFocusChange(AudioFocusHelper helper, int focusChange) {
        helper.handleFocusChange(focusChange);
    }

    private boolean pausedByFocusLoss = false;

    private void handleFocusChange(int focusChange) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }
        switch (focusChange) {
            // 重新获得焦点
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Either flag causes a restart: resumeOnFocus comes from a refused request,
                // pausedByFocusLoss from a loss that paused playback. Both are cleared so a second
                // gain does not restart again.
                if (resumeOnFocus || pausedByFocusLoss) { // 恢复 By LoseFocus
                    videoView.start();
                    resumeOnFocus = false;
                    pausedByFocusLoss = false;
                }
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 短暂性丢失焦点
            case AudioManager.AUDIOFOCUS_LOSS: // 长时间丢失焦点
                // Only a playing video is marked, so one the user had paused stays paused when
                // focus returns.
                if (videoView.isPlaying()) {
                    pausedByFocusLoss = true;
                    // 暂停
                    videoView.pause();
                }
                break;
        }
    }

    private int focusState = AudioManager.AUDIOFOCUS_NONE;

    public void requestFocus() {
        if (this.focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) return;
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            this.focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // A refused request leaves focusState unchanged and arranges for the next gain
            // callback to start playback.
            resumeOnFocus = true;
        }
    }

    public void abandonFocus() {
        if (audioManager == null) return;
        // Resetting focusState to NONE makes the next requestFocus go to AudioManager again
        // instead of returning early.
        resumeOnFocus = false;
        focusState = AudioManager.AUDIOFOCUS_NONE;
        audioManager.abandonAudioFocus(this);
    }
}
