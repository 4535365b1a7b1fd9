package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.selsania.rlss.host.RouterHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DramaItem;

/**
 * P5: the episode dialog as the player fragments open it. Its episode tabs colour their titles from hidden strings
 * ("": Color.parseColor throws), so the dialog is opened on a drama whose episode list has not come yet, and the
 * picks reach it the way its tab pages hand them on: an open episode plays, a locked one goes to unlock, cancelling
 * resumes the video.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectEpisodeDialogTest {

    @Test
    public void pickPlaysOrUnlocksAndCancelResumes() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaItem drama = new DramaItem();
        drama.episodes = new ArrayList<>();
        List<String> heard = new ArrayList<>();
        SelectEpisodeDialog dialog = SelectEpisodeDialog.Companion.show(host, drama,
                index -> { heard.add("play " + index); return kotlin.Unit.INSTANCE; },
                episode -> { heard.add("unlock " + episode.episodeIndex); return kotlin.Unit.INSTANCE; },
                () -> { heard.add("resume"); return kotlin.Unit.INSTANCE; });
        assertTrue(dialog.isShowing());

        dialog.getOnEpisodeClickListener().invoke(DramaItem.Episode.create(2, false));
        dialog.getOnEpisodeClickListener().invoke(DramaItem.Episode.create(3, true));
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("play 2", "unlock 3", "resume"), heard);
    }
}
