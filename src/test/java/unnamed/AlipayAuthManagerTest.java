package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * L2: the app start creates the Alipay module (AliPayService) in the module registry; the account module's Alipay
 * authorisation (SessionManager.authAlipay -> LoginManager -> AlipayLoginHelper) without the Alipay client ends in
 * the error callback, never in an account to bind.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayAuthManagerTest {

    @Test
    public void alipayAuthWithoutClientReportsError() {
        assertTrue(ModuleRegistry.get(AliPayService.class) instanceof AlipayAuthManager);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> outcome = new ArrayList<>();
        SessionManager.getInstance().authAlipay(activity, new AuthCallback<AlipayAuthBean>() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                outcome.add("bound");
            }

            @Override
            public void onCancel() {
                outcome.add("cancel");
            }

            @Override
            public void onError(String message) {
                outcome.add("error");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), outcome);
    }
}
