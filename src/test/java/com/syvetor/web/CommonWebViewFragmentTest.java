package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H6/R7 host side: the web page route gives the H5 page fragment, which loads the url the route hands in. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewFragmentTest {

    private CommonWebViewFragment open(String url) throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        Object page = ARouter.getInstance().build("/web/CommonWebViewFragment")
                .withString(CommonWebViewFragment.KEY_URL, url)
                .navigation();
        assertTrue(page instanceof CommonWebViewFragment);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) page).commitNow();
        return (CommonWebViewFragment) page;
    }

    @Test
    public void routeLoadsTheHandedUrl() throws Exception {
        CommonWebViewFragment page = open("https://h5.example.test/fuli");
        assertEquals("https://h5.example.test/fuli",
                shadowOf(page.mQuanWebView.getWebView()).getLastLoadedUrl());
        assertFalse(page.mQuanWebView.needsReload());
    }

    @Test
    public void pageWithoutUrlAsksForReload() throws Exception {
        CommonWebViewFragment page = open(null);
        assertTrue(page.mQuanWebView.needsReload());
    }
}
