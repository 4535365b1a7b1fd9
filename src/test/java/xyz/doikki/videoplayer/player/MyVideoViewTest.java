package xyz.doikki.videoplayer.player;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/** C5: a feed video whose cached copy fails is played from its original address; without one the error stands. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoViewTest {

    private static final String CACHE = "file:///cache/episode.mp4";
    private static final String ORIGIN = "https://example.com/episode.mp4";

    private static DataSource source(Context context, String url) {
        return DataSource.toDataSource(context, Uri.parse(url), null);
    }

    @Test
    public void failedCacheFallsBackToOrigin() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addException(source(context, CACHE), new IOException("no cached copy"));
        ShadowMediaPlayer.addMediaInfo(source(context, ORIGIN), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MyVideoView<AbstractPlayer> view = new MyVideoView<>(context);
        view.setUrl(CACHE);
        view.setOriginUrl(ORIGIN);
        view.start();
        assertEquals(ORIGIN, view.mUrl);
        assertEquals(BaseVideoView.STATE_PREPARING, view.getCurrentPlayState());
    }

    @Test
    public void errorWithoutOriginStands() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(source(context, CACHE), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MyVideoView<AbstractPlayer> view = new MyVideoView<>(context);
        view.setUrl(CACHE);
        view.start();
        view.onError();
        assertEquals(CACHE, view.mUrl);
        assertEquals(BaseVideoView.STATE_ERROR, view.getCurrentPlayState());
    }
}
