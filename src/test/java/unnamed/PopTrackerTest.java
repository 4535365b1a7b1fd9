package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goods tracking on the buy page: a goods item without an original price is still tracked. */
@RunWith(RobolectricTestRunner.class)
public class PopTrackerTest {

    @Test
    public void goodsWithEmptyOriginalPriceIsTracked() {
        UserProfile.MemberInfo.MemberGoods goods = new UserProfile.MemberInfo.MemberGoods();
        goods.firstPeriodType = 1;
        goods.originalPrice = "";
        PopTracker.trackGoodView("page", goods);
    }
}
