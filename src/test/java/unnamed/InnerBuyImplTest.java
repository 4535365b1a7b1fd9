package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.selsania.rlss.host.RouterHost;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B4: a user whose purchase is known answers the status query at once with the expiry, without asking the server. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyImplTest {

    @Test
    public void purchasedUserGetsExpiry() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        InnerBuyImpl innerBuy = new InnerBuyImpl(RuntimeEnvironment.getApplication());
        long expire = System.currentTimeMillis() + 86_400_000L;
        InnerBuyImpl.setExpireTime(innerBuy, expire); // test code sets the purchase

        AtomicReference<PurchaseInfo> result = new AtomicReference<>();
        innerBuy.queryPurchaseInfo(result::set);

        assertNotNull(result.get());
        assertEquals(expire, result.get().getExpireTime());
    }
}
