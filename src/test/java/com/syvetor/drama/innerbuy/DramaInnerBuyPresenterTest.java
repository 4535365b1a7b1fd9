package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selsania.rlss.host.RouterHost;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DramaItem;
import unnamed.InnerBuyView;
import unnamed.UserProfile;

/**
 * B1: the buy page's route opens DramaInnerBuyActivity. The page itself stops at its buy fragment's route (a
 * hidden string), and the fragment at its customer web page's route, so the purchase runs here through the page's
 * presenter: paying goes to the billing side, which answers unpaid (no order server here): the order fails.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {

    /** Records what the presenter hands back to the page. */
    private static final class Page implements InnerBuyView {
        Boolean paid;
        String message;

        @Override public void goodsListCallback(List<UserProfile.MemberInfo.MemberGoods> goodsList) { }
        @Override public void carouselDramasCallback(List<DramaItem> dramaItemList, int centerPosition) { }
        @Override public void orderWithCommodityCallback(boolean success, String value) {
            paid = success;
            message = value;
        }
    }

    @Test
    public void payingStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        ARouter.getInstance().build("/Drama/DramaInnerBuyActivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DramaInnerBuyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the buy page is reached after the app's SDK start (SdkHost.launch), which sets up the ad layer whose
        // configuration signs the order request
        ComponentManager.getInstance().getMainBusinessService().initSdk();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Page page = new Page();
        new DramaInnerBuyPresenter(page).payOrder(host, "goods-1", UserProfile.MemberInfo.MemberGoods.PAY_TYPE_ONE);
        for (int i = 0; i < 100 && page.paid == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.FALSE, page.paid);
        assertNotNull(page.message);
    }
}
