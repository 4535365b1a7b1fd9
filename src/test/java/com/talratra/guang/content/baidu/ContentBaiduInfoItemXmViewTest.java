package com.talratra.guang.content.baidu;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TokenHolder;

/** The news list's ad item: its ad controller makes a position loader only under an activity. */
@RunWith(RobolectricTestRunner.class)
public class ContentBaiduInfoItemXmViewTest {

    /** Without an activity there is no loader: showing the item neither loads nor throws. */
    @Test
    public void showAdWithoutActivityLoadsNothing() {
        ContentBaiduInfoItemXmView view = new ContentBaiduInfoItemXmView(RuntimeEnvironment.getApplication());
        view.showAd(new TokenHolder("xm-1"));
        assertNull(view.getChildAt(0));
    }
}
