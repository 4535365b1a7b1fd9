package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad request throttling: with the configured key, a full time window refuses the next request. */
@RunWith(RobolectricTestRunner.class)
public class RequestThrottlerTest {

    /** The configured key as the code reads it in this build. */
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void fullWindowThrottlesNextRequest() {
        RequestThrottler throttler = new RequestThrottler();
        throttler.configure(60, 1);
        throttler.logError("unit", "req-1", KEY);
        assertEquals(6, throttler.submitRecord("unit", "req-2", KEY, false, false));
    }
}
