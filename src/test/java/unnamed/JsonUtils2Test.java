package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged request JSON is laid out one member a line. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtils2Test {

    @Test
    public void valueEndingInBackslashClosesItsQuote() {
        assertEquals("{\n\t\"dir\":\"C:\\\\\",\n\t\"n\":1\n}",
                JsonUtils2.formatJson("{\"dir\":\"C:\\\\\",\"n\":1}"));
    }
}
