package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selsania.rlss.host.RouterHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S10: the daily status check, reached through the service the app registers for it (ConfigConstants3). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusTest {

    /** No server answers here (the request's URL and keys are hidden strings): the check says false. */
    @Test
    public void networkErrorAnswersFalse() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        ConfigConstants3 status = ModuleRegistry.get(ConfigConstants3.class);
        List<Boolean> answers = new ArrayList<>();
        status.queryStatus(answers::add);
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(false), answers);
    }
}
