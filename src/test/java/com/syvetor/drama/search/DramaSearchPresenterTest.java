package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selsania.rlss.host.RouterHost;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DramaItem;
import unnamed.DramaSearchView;

/**
 * Q1/Q2: the search page's presenter. The page itself (DramaSearchActivity.initView) cannot start here: it parses
 * its colours from hidden strings, which are "".
 */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {

    /** Records what the presenter hands back to the page. */
    private static final class Page implements DramaSearchView {
        List<String> records;
        List<DramaItem> results;

        @Override public void searchRecordListCallback(List<String> list) { records = list; }
        @Override public void allSeeDramaListCallback(List<DramaItem> list) { }
        @Override public void guestYouLikeDramaListCallback(List<DramaItem> list) { }
        @Override public void searchDramaTipCallback(List<DramaItem> list) { }
        @Override public void searchDramaResultCallback(List<DramaItem> list) { results = list; }
    }

    private static List<String> loadRecords() throws InterruptedException {
        Page page = new Page();
        new DramaSearchPresenter(page).loadRecordList();
        for (int i = 0; i < 100 && page.records == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page.records;
    }

    /** Q2: saved keywords come back to a new search page; clearing them leaves none. */
    @Test
    public void keywordRecordsPersistAndClear() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        DramaSearchPresenter presenter = new DramaSearchPresenter(new Page());
        presenter.saveRecords(Arrays.asList("love", "city"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("love", "city"), loadRecords());

        presenter.clearRecords();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadRecords().isEmpty());
    }

    /** Q1: a blank keyword answers no result at once; a keyword is matched against the drama catalogue, which waits
     * for the content SDK to be ready (the stand-in here never is), so no result comes yet. */
    @Test
    public void searchAnswersFromTheCatalogue() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        Page page = new Page();
        DramaSearchPresenter presenter = new DramaSearchPresenter(page);
        presenter.searchDramaResult("  ", "input");
        assertNotNull(page.results);
        assertTrue(page.results.isEmpty());

        page.results = null;
        presenter.searchDramaResult("love", "input");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(page.results);
    }
}
