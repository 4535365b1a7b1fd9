package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * B1: the purchase callbacks are called under one name and written under another
 * (InnerPay calls onReceiveValue, the buy page overrides onResult).
 */
public class ValueCallback2Test {

    @Test
    public void callUnderAnyNameReachesTheOverriddenOne() {
        List<String> received = new ArrayList<>();
        ValueCallback2<String> callback = new ValueCallback2<String>() {
            @Override
            public void onResult(String value) {
                received.add(value);
            }
        };
        callback.onReceiveValue("order-1");
        callback.onCallback("order-2");
        callback.onValue("order-3");
        assertEquals(Arrays.asList("order-1", "order-2", "order-3"), received);
    }

    /** Nothing overridden: the names hand the call on once round and stop (no endless forwarding). */
    @Test
    public void callbackWithoutOverrideReturns() {
        new ValueCallback2<String>() {
        }.onReceiveValue("order-1");
    }
}
