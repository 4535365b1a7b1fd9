package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * L1: the account module's WeChat sign-in (SessionManager.authThirdParty -> LoginManager) on a device without the
 * WeChat client ends in the error callback: no sign-in result, no cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void weChatSignInWithoutClientReportsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> outcome = new ArrayList<>();
        SessionManager.getInstance().authThirdParty(activity, new ResultCallback3() {
            @Override
            public void onResult(ResultData data) {
                outcome.add("result");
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
