package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The video view of the vertical feed: tells its listener when the first frame is rendered, and plays the
 * original address when the cached copy it was given cannot be played.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    public interface OnInfoListener {
        /** The first video frame is on screen. */
        void onInfoRenderingStart();
    }

    private OnInfoListener onInfoListener;

    private String originUrl;

    public MyVideoView(@NonNull Context context) {
        super(context);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    /**
     * The address the played url (a cached copy) was made from.
     */
    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }

    @Override
    public void onError() {
        if (!TextUtils.isEmpty(originUrl) && !originUrl.equals(mUrl)) {
            // the cached copy failed: play the original address from the same position
            mUrl = originUrl;
            replay(false);
            return;
        }
        super.onError();
    }
}
