package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C1 (the part that runs): review mode's page routes give the review pages, each a LayoutBaseFragment, the type
 * createTabFragment hands to the main page. The pages cannot be laid out here: each one's onViewCreated first
 * builds a tab's route (web page / mine) from a hidden string (""), which ARouter refuses ("Parameter is invalid").
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewFragmentTest {

    @Test
    public void reviewRoutesGiveTheReviewPages() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        Class<?>[] pages = {ReviewFragment.class, ReviewFragment2.class, ReviewFragment3.class, ReviewFragment4.class};
        String[] routes = {"/Drama/ReviewFragment", "/Drama/ReviewFragment2", "/Drama/ReviewFragment3",
                "/Drama/ReviewFragment4"};
        for (int i = 0; i < routes.length; i++) {
            Object page = ARouter.getInstance().build(routes[i]).navigation();
            assertEquals(pages[i], page.getClass());
            assertTrue(page instanceof LayoutBaseFragment);
        }
    }
}
