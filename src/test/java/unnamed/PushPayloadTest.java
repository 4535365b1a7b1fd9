package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** N4: a push message map is parsed into its fields (field names are hidden strings, so they read as ""). */
@RunWith(RobolectricTestRunner.class)
public class PushPayloadTest {

    @Test
    public void messageFieldIsParsed() {
        Map<String, String> message = new HashMap<>();
        message.put("", "Episode 3 is out");
        message.put("unknown", "ignored");
        PushPayload payload = new PushPayload(message, true);
        assertEquals("Episode 3 is out", payload.getTitle());
        assertNull(payload.getImageUrl());
        assertNull(payload.getBackupUrl());
    }

    @Test
    public void missingMessageLeavesFieldsEmpty() {
        PushPayload payload = new PushPayload(null, false);
        assertNull(payload.getTitle());
        assertNull(payload.getImageUrl());
    }
}
