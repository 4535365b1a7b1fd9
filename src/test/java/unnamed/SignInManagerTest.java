package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selsania.rlss.host.RouterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R10: the daily sign-in records need the stored streak; the streak rule decides whether the reward rule is met. */
@RunWith(RobolectricTestRunner.class)
public class SignInManagerTest {

    @Test
    public void signInWithoutStoredStreakIsNotMet() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        assertFalse(SignInManager.recordSignIn(true));
        assertFalse(SignInManager.recordSignIn(false));
    }

    @Test
    public void streakRuleNeedsTheRecordedDays() {
        // rule (0,0): both counts past one day
        assertTrue(SignInManager.isStreakValid(0, 0, 2, 3));
        assertFalse(SignInManager.isStreakValid(0, 0, 2, 1));
        // rule (1,1): exactly the first day of both
        assertTrue(SignInManager.isStreakValid(1, 1, 1, 1));
        assertFalse(SignInManager.isStreakValid(1, 1, 2, 1));
        // rule (2,2): always met; an unknown rule never
        assertTrue(SignInManager.isStreakValid(2, 2, 0, 0));
        assertFalse(SignInManager.isStreakValid(3, 0, 5, 5));
    }
}
