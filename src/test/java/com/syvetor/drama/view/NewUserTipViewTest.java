package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DramaItem;
import unnamed.UserProfile;

/**
 * The new user's tip: once both recommend requests have answered, each drama of the tip's list gets the item that
 * matches it, at its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserTipViewTest {

    @Test
    public void eachMatchedItemStaysAtItsDramasPage() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewUserTipView tip = new NewUserTipView(host);
        List<DramaItem> answered = new ArrayList<>();
        for (String id : new String[]{"a", "b", "c"}) {
            UserProfile.ConfigInfo.RecommendDrama drama = new UserProfile.ConfigInfo.RecommendDrama();
            drama.id = id;
            NewUserTipView.Companion.getDramaList(tip).add(drama);
            if (!id.equals("b")) {
                DramaItem item = new DramaItem();
                item.gzZpDrama = new UserProfile.ConfigInfo.TopDramaConfig();
                item.gzZpDrama.dramaId = id;
                answered.add(item);
            }
        }
        Ref.BooleanRef done = new Ref.BooleanRef();
        done.element = true;

        RequestDataLambda.Companion.checkDone(done, done, tip, 1, new ArrayList<>(answered), new ArrayList<>(answered));

        List<DramaItem> episodes = NewUserTipView.Companion.getEpisodeList(tip);
        assertEquals(3, episodes.size());
        assertEquals("a", episodes.get(0).getDramaId());
        assertNull(episodes.get(1));
        assertEquals("c", episodes.get(2).getDramaId());
    }
}
